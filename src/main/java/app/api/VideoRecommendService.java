/*
 * Declares one Retrofit GET endpoint for the videos related to a given id. The path fixes
 * format=json, and the header accepts a response up to a week old.
 */
package app.api;

import com.obleza.db.entity.VideoRecommendModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoRecommendService {
    @GET("related/{videoId}/?format=json")
    @Headers({"Cache-Control:max-age=604800"})
    Observable<VideoRecommendModel> fetchRelatedVideos(@Path("videoId") long videoId, @Query("platform") String platform, @Query("channel") String channel);
}
