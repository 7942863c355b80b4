/*
 * Declares Retrofit GET endpoints for the home screen, its per-genre tabs and upgrade information,
 * each returning an RxJava Observable.
 */
package app.api;

import com.obleza.db.entity.HomeModel;
import com.obleza.main.model.HomeTabModel;
import com.obleza.main.model.UpgradeResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeService {
    @GET("home/")
    Observable<HomeModel> getHomeData(@Query("platform") String platform, @Query("aoe") String aoe, @Query("channel") String channel);

    @GET("homechannel/v2/{genreId}/")
    Observable<HomeTabModel> getTabData(@Path("genreId") int genreId, @Query("platform") String platform, @Query("channel") String channel);

    /**
     * The leading slash makes this path resolve from the host root, while the other two paths are
     * appended to the base URL's path.
     */
    @GET("/upgrade/")
    Observable<UpgradeResponse> getUpgradeInfo(@Query("format") String format, @Query("platform") String platform, @Query("channel") String channel);
}
