/*
 * Declares Retrofit POST endpoints for member check-in and login; both send a LoginRequest as the
 * serialized body and return the login model through an RxJava Observable.
 */
package app.api;

import com.obleza.common.bean.LoginModel;
import com.obleza.main.model.LoginRequest;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginService {
    @POST("member/checkIn/{token}.do")
    Observable<LoginModel> checkIn(@Path("token") String token, @Body LoginRequest loginRequest);

    @POST("member/doLogin.do")
    Observable<LoginModel> login(@Body LoginRequest loginRequest);
}
