/*
 * Starts two network requests for the main screen, home data and upgrade information. Both go
 * through subscribeSafely, so they inherit main-thread delivery and disposal on destroy from
 * BasePresenter.
 */
package com.obleza.main.present;

import app.util.ChannelUtilsKt;
import com.obleza.db.RoomDatabaseUtils;
import app.db.dao.HomeTabDaoImpl;
import com.obleza.db.entity.HomeModel;
import app.api.HomeService;
import app.home.tab.ErrorCallbackForwarder;
import app.home.tab.HomeModelHandler;
import com.obleza.main.model.UpdategradeBean;
import app.net.ServiceFactory;
import app.net.callback.ResultCallback;

public final class MainPresenter extends BasePresenter {

    /**
     * Requests home data through getHomeData, not upgrade information. It first reads the stored
     * home row synchronously and sends its getAoe() value, or null when no row exists. The reply
     * goes to HomeModelHandler and errors go to ErrorCallbackForwarder.
     */
    public static final void fetchUpgradeInfo(MainPresenter presenter, ResultCallback callback) {
        HomeModel homeModel = ((HomeTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHomeTabDao()).findHome();
        presenter.subscribeSafely(ServiceFactory.instance.
                createService(HomeService.class).getHomeData("mobile-android",
                homeModel != null ? homeModel.getAoe() : null, ChannelUtilsKt.getChannel()),
                new HomeModelHandler(callback), new ErrorCallbackForwarder(callback));
    }

    public final void checkUpdate(ResultCallback callback) {
        // Asks for upgrade info in "json" form; UpgradeCallback decides whether the reply counts
        // as a newer version.
        this.subscribeSafely(ServiceFactory.instance.createService(HomeService.class).getUpgradeInfo("json",
                "mobile-android", ChannelUtilsKt.getChannel()),
                new UpgradeCallback(callback), new UpgradeErrorCallback(callback));
    }
}
