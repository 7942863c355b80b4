/*
 * Declares one Retrofit GET endpoint for limit data, whose Cache-Control header accepts a response
 * up to one hour (3600 seconds) old.
 */
package app.api;

import com.obleza.main.model.LimitModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface LimitService {
    @GET("api/limit.do")
    @Headers({"Cache-Control:max-age=3600"})
    Observable<LimitModel> getLimit(@Query("platform") String platform, @Query("channel") String channel);
}
