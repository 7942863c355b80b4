package com.obleza.main.api;

import com.obleza.main.model.ApiVersionModel;
import com.obleza.main.model.ApiVersionRequest;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiVersionService {
    /**
     * The server's version of one kind of data (ApiVersionRequest.apiType); "-1" means it has none.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("doCheckApiVersion.do")
    Observable<ApiVersionModel> checkApiVersion(@Body ApiVersionRequest request);
}
