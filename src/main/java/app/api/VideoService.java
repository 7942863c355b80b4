/*
 * Declares Retrofit endpoints that fetch video details by id through GET and send a version update
 * as a POST body; both return RxJava Observables.
 */
package app.api;

import com.obleza.db.entity.VideoDetailModel;
import com.obleza.main.model.VideoVersionModel;
import com.obleza.main.model.VideoVersionRequest;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoService {
    @GET("album_detial/v2/{videoId}/")
    Observable<VideoDetailModel> fetchVideoDetail(@Path("videoId") long videoId, @Query("platform") String platform, @Query("channel") String channel);

    /**
     * The headers mark the body as JSON and ask for a JSON reply. Retrofit's configured converter
     * serializes the request object into the body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("doUpdateVodVersion.do")
    Observable<VideoVersionModel> updateVideoVersion(@Body VideoVersionRequest videoVersionRequest);
}
