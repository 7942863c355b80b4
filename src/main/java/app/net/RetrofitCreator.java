/*
 * Builds the Retrofit used by ServiceFactory's lazy holder. It takes the base URL from the
 * api.base.url system property, falling back to a default. It uses ServiceFactory.httpClient as
 * the client and adds Gson conversion and RxJava2 call adapters.
 */
package app.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetrofitCreator extends Lambda<Retrofit> implements Function0<Retrofit> {
  public static final RetrofitCreator INSTANCE = new RetrofitCreator();

  public RetrofitCreator() {
    // Arity 0, since invoke takes no arguments.
    super(0);
  }

  @Override
  public final Retrofit invoke() {
    Retrofit.Builder addCallAdapterFactory = new Retrofit.Builder()
        .baseUrl(System.getProperty("api.base.url", "http://api.example/")).client(ServiceFactory.httpClient).addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    Retrofit build = addCallAdapterFactory.build();
    return build;
  }
}
