package app.net;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import t.a0;
import t.b0;
import t.e;
import t.g0;
import t.j0;
import t.k0;
import t.z;

/*
 * Sends requests that carry a cache control with an overridden Cache-Control header and
 * sends the original request again when the response isn't a 200 or is too old for it.
 */
public final class NetworkCacheInterceptor implements b0 {
  @Override
  public k0 a(b0.a chain) {
    e cacheControl = chain.request().a();
    // Requests whose cache control prints as empty pass through unchanged.
    if (TextUtils.isEmpty(cacheControl.toString())) {
      return chain.a(chain.request());
    }

    g0 request = chain.request();

    new LinkedHashMap();

    a0 url = request.b;
    String method = request.c_3;
    j0 body = request.e_3;
    Map tagMap = request.f_3;

    LinkedHashMap tags = tagMap.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(tagMap);
    z.a headersBuilder = request.d.e();
    headersBuilder.f("Pragma");
    e overrideCacheControl = e.n;
    String cacheControlValue = overrideCacheControl.toString();
    boolean empty;
    if (cacheControlValue.length() == 0) {
      empty = true;
    } else {
      empty = false;
    }
    if (empty) {
      headersBuilder.f("Cache-Control");
    } else {
      headersBuilder.g("Cache-Control", cacheControlValue);
    }
    if (url != null) {
      g0 request2 = new g0(url, method, headersBuilder.d(), body, t.o0.c.E(tags));

      k0 response = chain.a(request2);
      k0 response2;

      if (response.e_3 == 200) {
        // Example: if c_3 is 60, the 200 response is kept only when under 60000 ms have passed
        // since its m value.
        if (System.currentTimeMillis() - response.m < 1000 * cacheControl.c_3) {
          response2 = response;
        } else {
          // The unmodified original request is sent. A stale or non-200 response therefore costs
          // two calls down the chain.
          response2 = chain.a(chain.request());
        }
      } else {
        response2 = chain.a(chain.request());
      }
      return response2;
    } else {
      throw new IllegalStateException("url == null".toString());
    }
  }
}
