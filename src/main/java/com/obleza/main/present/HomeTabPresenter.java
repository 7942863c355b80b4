/*
 * Loads data for one home tab. It goes through the presenter's subscribeSafely, so the request
 * runs off the main thread and is cancelled when the presenter is destroyed.
 */
package com.obleza.main.present;

import app.util.ChannelUtilsKt;
import app.api.HomeService;
import app.home.tab.HomeTabSaveAction;
import app.home.tab.ReportErrorAction;
import app.net.ServiceFactory;
import app.net.callback.ResultCallback;

public final class HomeTabPresenter extends BasePresenter {
    /**
     * Static and takes the presenter explicitly. HomeTabSaveAction gets the reply and
     * ReportErrorAction gets any failure, both sharing the same ResultCallback.
     */
    public static final void loadTabPage(HomeTabPresenter presenter,
                                         int tabIndex,
                                         ResultCallback ref) {
        presenter.subscribeSafely(ServiceFactory.instance.createService(HomeService.class)
                .getTabData(tabIndex, "mobile-android", ChannelUtilsKt.getChannel()),
                new HomeTabSaveAction(presenter, ref), new ReportErrorAction(ref));
    }
}
