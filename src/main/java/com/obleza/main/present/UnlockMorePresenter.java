package com.obleza.main.present;

import app.api.UnlockMoreService;
import app.home.tab.UnlockMoreAction;
import app.home.tab.FetchErrorHandler;
import app.net.ServiceFactory;
import app.net.callback.ResultCallback;
import app.util.ChannelUtilsKt;

public final class UnlockMorePresenter extends BasePresenter {
  /**
   * This is static and takes the presenter, so the request is tied to that presenter's
   * subscribeSafely. The same callback receives both the success and the error results.
   */
  public static final void requestUnlock(UnlockMorePresenter presenter, String id, ResultCallback callback) {
    ServiceFactory factory = ServiceFactory.instance;
    Object createService = factory.createService(UnlockMoreService.class);

    UnlockMoreAction successHandler = new UnlockMoreAction(callback);
    FetchErrorHandler errorHandler = new FetchErrorHandler(callback);

    presenter.subscribeSafely(((UnlockMoreService) createService)
        .fetchUnlockNav(id, "mobile-android", ChannelUtilsKt.getChannel()), successHandler, errorHandler);
  }
}
