/*
 * Handles an UnlockMoreModel result. A null or empty data collection goes to
 * TextHelper.reportNullPointer. Otherwise the stored unlock entries are cleared and replaced by
 * this model inside one outer database transaction, and the model is then reported to the wrapped
 * ResultCallback's onSuccess. The clear and the insert each open a nested transaction inside the
 * outer one.
 */
package app.home.tab;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.dao.UnlockMoreDao;
import app.net.callback.ResultCallback;
import app.text.TextHelper;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.UnlockMoreModel;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnlockMoreAction extends Lambda<Unit> implements Function1<UnlockMoreModel, Unit> {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(UnlockMoreModel p1) {
        UnlockMoreModel unlockMoreModel = (UnlockMoreModel) p1;
        Collection data = unlockMoreModel.data;
        if (data == null || data.isEmpty()) {
            TextHelper.reportNullPointer(this.this$0);
        } else {
            // Casts the base DAO to UnlockMoreDao, which fails with ClassCastException if
            // getBaseDao returns another type.
            UnlockMoreDao unlockMoreDao = (UnlockMoreDao) RoomDatabaseUtils.Companion.getInstance().getBaseDao();

            // clear the stored entries before saving the new ones
            unlockMoreDao.database.beginTransaction();
            try {
            unlockMoreDao.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = unlockMoreDao.clearStatement.acquire();
            unlockMoreDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                unlockMoreDao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                unlockMoreDao.database.endTransaction();
                unlockMoreDao.clearStatement.release(statement);
                throw e;
            }
            // On the normal path the inner transaction ends and the statement is released here,
            // after the try, rather than in a finally block.
            unlockMoreDao.database.endTransaction();
            SharedSQLiteStatement clearStatement = unlockMoreDao.clearStatement;
            clearStatement.release(statement);

            // The clear above and this insert sit in separate try blocks inside one outer
            // transaction, so a failed insert also undoes the clear.
            unlockMoreDao.database.assertNotSuspendingTransaction();
            unlockMoreDao.database.beginTransaction();
            try {
                unlockMoreDao.insertionAdapter.insert(unlockMoreModel);
                unlockMoreDao.database.setTransactionSuccessful();
            } finally {
                unlockMoreDao.database.endTransaction();
            }
            // Marked only after both nested blocks have returned, so the endTransaction in finally
            // commits the clear and the insert together.
            unlockMoreDao.database.setTransactionSuccessful();
            } finally {
                unlockMoreDao.database.endTransaction();
            }
            // Called only after the outer transaction has committed; an exception in either write
            // skips it and propagates.
            this.this$0.onSuccess(unlockMoreModel);
        }
        return Unit.INSTANCE;
    }

    public UnlockMoreAction(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
