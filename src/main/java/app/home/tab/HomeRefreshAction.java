/*
 * Two-argument callback that decides where home data comes from. When the flag is true it calls
 * MainPresenter.fetchUpgradeInfo. When it is false it first tries the cached HomeModel from the
 * home-tab DAO, and calls fetchUpgradeInfo only if nothing is stored. The string argument must be
 * non-null but is otherwise ignored.
 */
package app.home.tab;

import app.db.dao.HomeTabDaoImpl;
import app.net.callback.ResultCallback;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.HomeModel;
import com.obleza.main.present.MainPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeRefreshAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final ResultCallback errorCallback;
    public final MainPresenter presenter;

    public HomeRefreshAction(MainPresenter mainPresenter, ResultCallback resultCallback) {
        super(2);
        this.presenter = mainPresenter;
        this.errorCallback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Boolean obj, String obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter((String) obj2, "<anonymous parameter 1>");
        if (booleanValue) {
            MainPresenter.fetchUpgradeInfo(this.presenter, this.errorCallback);
        } else {
            // findHome runs on the calling thread; a null result means no home data is cached.
            HomeModel findHome = ((HomeTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHomeTabDao()).findHome();
            if (findHome == null) {
                MainPresenter.fetchUpgradeInfo(this.presenter, this.errorCallback);
            } else {
                // A cached model goes straight to onSuccess, and no network work is started.
                this.errorCallback.onSuccess(findHome);
            }
        }
        return Unit.INSTANCE;
    }
}
