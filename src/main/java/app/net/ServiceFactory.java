package app.net;

import kotlin.Lazy;

import n.f.c.r.j;

import retrofit2.Retrofit;

import t.e0;

public final class ServiceFactory {
  /**
   * Defaults, sent until the app assigns real values.
   */
  public static int appVersionCode = 1;
  public static String channel = "unknown";
  /**
   * Must be set before the first createService. The Retrofit is built once and keeps the client it
   * saw then.
   */
  public static e0 httpClient;
  public static final ServiceFactory instance = new ServiceFactory();

  public static final Lazy retrofitLazy = j.J0(RetrofitCreator.INSTANCE);

  public final <T> T createService(Class<T> service) {
    return ((Retrofit) retrofitLazy.getValue()).create(service);
  }
}
