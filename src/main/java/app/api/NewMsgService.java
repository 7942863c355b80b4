/*
 * Declares one Retrofit GET endpoint that asks whether a device has new messages, and it accepts a
 * response up to four hours (14400 seconds) old.
 */
package app.api;

import com.obleza.main.model.NewMsgModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface NewMsgService {
    @GET("hasnewmsg")
    @Headers({"Cache-Control:max-age=14400"})
    Observable<NewMsgModel> fetchNewMsg(@Query("device_id") String deviceId, @Query("platform") String platform, @Query("channel") String channel);
}
