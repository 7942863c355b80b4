/*
 * Declares one Retrofit GET endpoint that fetches ad data for a version string placed into the
 * path, returned as an RxJava Observable.
 */
package app.api;

import com.obleza.db.entity.NewAdEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewAdService {
    @GET("doGetNewAd/{version}.do")
    Observable<NewAdEntity> fetchNewAd(@Path("version") String version, @Query("platform") String platform, @Query("channel") String channel);
}
