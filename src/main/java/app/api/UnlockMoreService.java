/*
 * Declares one Retrofit GET endpoint for navigation data keyed by a navVersion query value, and it
 * accepts a response up to a week (604800 seconds) old.
 */
package app.api;

import com.obleza.db.entity.UnlockMoreModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UnlockMoreService {
    @GET("doUnlockNav.do")
    @Headers({"Cache-Control:max-age=604800"})
    Observable<UnlockMoreModel> fetchUnlockNav(@Query("navVersion") String navVersion, @Query("platform") String platform, @Query("channel") String channel);
}
