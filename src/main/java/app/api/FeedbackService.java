/*
 * Declares Retrofit GET endpoints for feedback data; both are parsed into the same response type
 * and delivered as RxJava Observables.
 */
package app.api;

import com.obleza.main.model.FeedbackInfoResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FeedbackService {
    @GET("/feedbackInfo")
    Observable<FeedbackInfoResponse> fetchFeedbackInfo(@Query("device_id") String deviceId, @Query("platform") String platform, @Query("random") long random, @Query("channel") String channel);

    /**
     * Each map entry is sent as one query parameter, so the caller chooses the names and values.
     */
    @GET("/feedbacks/")
    Observable<FeedbackInfoResponse> fetchFeedbacks(@QueryMap Map<String, String> params);
}
