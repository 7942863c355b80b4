/*
 * Observable body that replaces the cached home data with the given HomeModel. It clears the
 * home-tab table with the DAO's prepared clear statement, inserts the model, then emits 1. The
 * clear and the insert run in separate transactions, so a failed insert leaves the table empty
 * until the next save.
 */
package app.home.tab;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.dao.HomeTabDaoImpl;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.HomeModel;
import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeSaveEmitter extends Lambda implements Function1 {
    /**
     * Captured at construction and written by every invoke, so invoking the same emitter twice
     * stores the same model again.
     */
    public final HomeModel model;

    public HomeSaveEmitter(HomeModel homeModel) {
        super(1);
        this.model = homeModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ObservableEmitter observableEmitter = (ObservableEmitter) obj;
        Intrinsics.checkNotNullParameter(observableEmitter, "it");
        HomeTabDaoImpl homeTabDaoImpl = (HomeTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHomeTabDao();
        homeTabDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = homeTabDaoImpl.clearStatement.acquire();
        homeTabDaoImpl.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            homeTabDaoImpl.database.setTransactionSuccessful();
        } finally {
            homeTabDaoImpl.database.endTransaction();
            // Releasing in finally hands the clear statement back even if the delete throws.
            homeTabDaoImpl.clearStatement.release(acquire);
        }
        HomeModel homeModel = this.model;
        homeTabDaoImpl.database.assertNotSuspendingTransaction();
        homeTabDaoImpl.database.beginTransaction();
        try {
            homeTabDaoImpl.insertionAdapter.insert(homeModel);
            homeTabDaoImpl.database.setTransactionSuccessful();
        } finally {
            homeTabDaoImpl.database.endTransaction();
        }
        if (!observableEmitter.isDisposed()) {
            // Emits only while the subscriber is still attached; the table has already been
            // rewritten either way.
            observableEmitter.onNext(1);
        }
        return Unit.INSTANCE;
    }
}
