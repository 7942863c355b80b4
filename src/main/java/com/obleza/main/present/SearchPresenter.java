package com.obleza.main.present;

import android.text.TextUtils;

import app.api.SearchService;
import app.home.tab.FeedbackErrorHandler;
import app.home.tab.HotSearchSaver;
import app.net.ServiceFactory;
import app.net.callback.ResultCallback;
import app.util.ChannelUtilsKt;
import app.util.RxHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * Keyword loading always answers through the callback: loaded keywords go to onSuccess, and load
 * failures and an empty history go to onError.
 */
public final class SearchPresenter extends BasePresenter {
  public final void loadSearchKeywords(ResultCallback callback) {
    KeywordLoader loader = KeywordLoader.INSTANCE;
    KeywordSuccessHandler success = new KeywordSuccessHandler(callback);
    KeywordErrorHandler error = new KeywordErrorHandler(callback);

    // The database work in KeywordLoader runs on Schedulers.single(), one load after another (two
    // loads at once would both trim the surplus), and both handlers are called on the main thread.
    subscribeSafely(Observable.create(new app.util.SafeEmitter<ArrayList<String>>(loader))
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread()),
        success, error);
  }

  /**
   * This is static and takes the presenter, so the request is tied to that presenter's
   * subscribeSafely. The platform string is fixed and the channel is read on each call.
   */
  public static final void fetchMobileConfig(SearchPresenter presenter, ResultCallback callback) {
    ServiceFactory factory = ServiceFactory.instance;
    Object createService = factory.createService(SearchService.class);
    HotSearchSaver hotSearchSaver = new HotSearchSaver(callback);

    FeedbackErrorHandler errorHandler =
        new FeedbackErrorHandler(callback);

    presenter.subscribeSafely(((SearchService) createService)
            .fetchHots("mobile-android", ChannelUtilsKt.getChannel()), hotSearchSaver,
        errorHandler);
  }

  /**
   * Blank input is dropped before any database work. The blank check runs on StringsKt.trim of
   * content, but the unmodified content is what gets stored.
   */
  public final void saveSearchKeyword(String content) {
    boolean isError;
    String trim = StringsKt.trim(content).toString();
    if (TextUtils.isEmpty(trim)) {
      isError = true;
    } else {
      isError = false;
    }
    if ((isError)) {
      return;
    }

    RxHelper.subscribeDefault(new KeywordSaver(content));
  }
}
