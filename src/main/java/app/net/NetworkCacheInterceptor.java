package app.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
 * Sends requests that carry a cache control with an overridden Cache-Control header and
 * sends the original request again when the response isn't a 200 or is too old for it.
 */
public final class NetworkCacheInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    CacheControl cacheControl = chain.request().cacheControl();
    // Requests whose cache control prints as empty pass through unchanged.
    if (TextUtils.isEmpty(cacheControl.toString())) {
      return chain.proceed(chain.request());
    }

    Request request = chain.request();

    HttpUrl url = request.url();

    Headers.Builder headersBuilder = request.headers().newBuilder();
    headersBuilder.removeAll("Pragma");
    CacheControl overrideCacheControl = CacheControl.FORCE_CACHE;
    String cacheControlValue = overrideCacheControl.toString();
    if (cacheControlValue.length() == 0) {
      headersBuilder.removeAll("Cache-Control");
    } else {
      headersBuilder.set("Cache-Control", cacheControlValue);
    }
    if (url != null) {
      Request request2 = request.newBuilder().headers(headersBuilder.build()).build();

      Response response = chain.proceed(request2);
      Response response2;

      if (response.code() == 200) {
        // Example: if max-age is 60, the 200 response is kept only when under 60000 ms have passed
        // since it was received.
        if (System.currentTimeMillis() - response.receivedResponseAtMillis() < 1000 * cacheControl.maxAgeSeconds()) {
          response2 = response;
        } else {
          // The unmodified original request is sent. A stale or non-200 response therefore costs
          // two calls down the chain.
          response.close();
          response2 = chain.proceed(chain.request());
        }
      } else {
        response.close();
        response2 = chain.proceed(chain.request());
      }
      return response2;
    } else {
      throw new IllegalStateException("url == null");
    }
  }
}
