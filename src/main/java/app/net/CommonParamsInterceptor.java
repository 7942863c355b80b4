/*
 * OkHttp interceptor that copies the request's headers and appends three values: the version code
 * and channel from ServiceFactory's static fields, plus a fixed platform string. It then continues
 * the chain with the rebuilt request.
 */
package app.net;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Adds the version, channel and platform headers to every request.
public final class CommonParamsInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    new LinkedHashMap();
    HttpUrl url = request.url();
    String method = request.method();
    RequestBody body = request.body();
    // The builder starts with the existing headers, and add appends rather than replaces, so an
    // existing header of the same name is kept beside the new one.
    Headers.Builder headersBuilder = request.headers().newBuilder();

    // Read on every call, so a changed appVersionCode or channel applies to later requests.
    String version = String.valueOf(ServiceFactory.appVersionCode);

    headersBuilder.add("version", version);
    headersBuilder.add("channel", ServiceFactory.channel);
    headersBuilder.add("platform", "mobile-android");

    if (url != null) {
      return chain.proceed(request.newBuilder().headers(headersBuilder.build()).build());
    }
    throw new IllegalStateException("url == null".toString());
  }
}
