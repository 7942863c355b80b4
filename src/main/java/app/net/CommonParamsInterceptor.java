package app.net;

import java.util.LinkedHashMap;

import t.a0;
import t.b0;
import t.g0;
import t.j0;
import t.k0;
import t.z;

// Adds the version, channel and platform headers to every request.
public final class CommonParamsInterceptor implements b0 {
  @Override
  public k0 a(b0.a chain) {
    g0 request = chain.request();
    new LinkedHashMap();
    a0 url = request.b;
    String method = request.c_3;
    j0 body = request.e_3;
    // Tags go into a new map, so the rebuilt request doesn't share the original's map.
    LinkedHashMap tags = request.f_3.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.f_3);
    z.a headersBuilder = request.d.e();

    // Read on every request, so a later change to appVersionCode applies to the following
    // requests.
    String version = String.valueOf(ServiceFactory.appVersionCode);

    headersBuilder.a("version", version);
    headersBuilder.a("channel", ServiceFactory.channel);
    headersBuilder.a("platform", "mobile-android");

    // Rebuilding needs a url. Without one it throws IllegalStateException.
    if (url != null) {
      return chain.a(new g0(url, method, headersBuilder.d(), body, t.o0.c.E(tags)));
    }
    throw new IllegalStateException("url == null".toString());
  }
}
