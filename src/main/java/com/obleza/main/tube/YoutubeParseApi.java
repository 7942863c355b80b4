/*
 * Retrofit endpoints that return the raw response body as a String Observable, either from a fixed
 * info path or from any URL.
 */
package com.obleza.main.tube;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface YoutubeParseApi {
    @GET("get_video_info?hl=en&el=embedded")
    Observable<String> getParse(@Query("video_id") String videoId);

    @GET
    Observable<String> getParseByUrl(@Url String url);
}
