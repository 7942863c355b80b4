package app.home.tab;

import app.db.dao.UnlockMoreDaoImpl;
import app.net.callback.ResultCallback;
import app.text.TextHelper;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.UnlockMoreModel;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnlockMoreAction extends Lambda implements Function1 {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        UnlockMoreModel unlockMoreModel = (UnlockMoreModel) p1;
        Collection data = unlockMoreModel.data;
        // An empty or missing list is reported without touching the stored entries, so the earlier
        // ones remain.
        if (data == null || data.isEmpty()) {
            TextHelper.reportNullPointer(this.this$0);
        } else {
            UnlockMoreDaoImpl unlockMoreDao = (UnlockMoreDaoImpl) RoomDatabaseUtils.Companion.getInstance().getDao10();

            // clear the stored entries before saving the new ones
            unlockMoreDao.db.b();
            m.y.a.f.f statement = unlockMoreDao.clearStatement.a();
            unlockMoreDao.db.c();
            try {
                statement.a();
                unlockMoreDao.db.i();
            } catch (Throwable e) {
                unlockMoreDao.db.e();
                unlockMoreDao.clearStatement.c(statement);
                throw e;
            }
            unlockMoreDao.db.e();
            m.w.n_2 clearStatement = unlockMoreDao.clearStatement;
            if (statement == clearStatement.c) {
                clearStatement.a.set(false);
            }

            // The clear above and this insert sit in separate try blocks, so a failed insert
            // happens after the clear has already run.
            unlockMoreDao.db.b();
            unlockMoreDao.db.c();
            try {
                unlockMoreDao.insertAdapter.e(unlockMoreModel);
                unlockMoreDao.db.i();
            } finally {
                unlockMoreDao.db.e();
            }
            // Reached only after both the clear and the insert finish without throwing.
            this.this$0.onSuccess(unlockMoreModel);
        }
        return Unit.INSTANCE;
    }

    public UnlockMoreAction(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
