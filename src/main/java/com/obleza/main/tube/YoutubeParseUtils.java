/*
 * Builds a fresh Retrofit client for the parse host on every call, sharing
 * ServiceFactory.httpClient, and fetches the info for one video id as raw text.
 * ScalarsConverterFactory is what lets getParse return the body as a String, and
 * RxJava2CallAdapterFactory is what lets it return an Observable. PlayerResponseHandler then
 * checks the body and calls the callback, while ParseErrorHandler takes any failure of the request
 * itself.
 */
package com.obleza.main.tube;

import app.net.ServiceFactory;
import app.net.callback.ResultCallback;

import com.obleza.main.model.SimpleYoutubeResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class YoutubeParseUtils {
  public static final YoutubeParseUtils INSTANCE = new YoutubeParseUtils();

  public final void parseTubeVideo(String videoId, ResultCallback<SimpleYoutubeResponse> callback) {
    ServiceFactory factory = ServiceFactory.instance;

    Object createService = new Retrofit.Builder()
        .baseUrl("https://video-parse.example/")
        .client(ServiceFactory.httpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(YoutubeParseApi.class);

    // The request runs on Schedulers.io(). The callback is reached on the main thread, through
    // either the response handler or the error handler.
    Disposable disposable = ((YoutubeParseApi) createService).getParse(videoId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PlayerResponseHandler(callback, "youtube -> "),
            new ParseErrorHandler(callback));
    disposable.isDisposed();
  }

}
