/*
 * Holds app-wide network settings in static fields and creates Retrofit service implementations
 * from one lazily built Retrofit.
 */
package app.net;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServiceFactory {
  public static int appVersionCode = 1;
  public static String channel = "unknown";
  public static OkHttpClient httpClient;
  public static final ServiceFactory instance = new ServiceFactory();

  /**
   * Built on the first createService call and then reused, so later changes to httpClient do not
   * reach it.
   */
  public static final Lazy retrofitLazy = LazyKt.lazy(RetrofitCreator.INSTANCE);

  public final <T> T createService(Class<T> service) {
    return ((Retrofit) retrofitLazy.getValue()).create(service);
  }
}
