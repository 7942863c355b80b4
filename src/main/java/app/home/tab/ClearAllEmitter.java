package app.home.tab;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.dao.SearchKeywordsDaoImpl;
import com.obleza.db.RoomDatabaseUtils;
import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Deletes all stored search keywords in one transaction, then emits 1 if the subscriber has not
 * disposed.
 */
public final class ClearAllEmitter extends Lambda implements Function1 {
    public static final ClearAllEmitter INSTANCE = new ClearAllEmitter();

    public ClearAllEmitter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ObservableEmitter observableEmitter = (ObservableEmitter) obj;
        Intrinsics.checkNotNullParameter(observableEmitter, "it");
        SearchKeywordsDaoImpl searchKeywordsDaoImpl = (SearchKeywordsDaoImpl) RoomDatabaseUtils.Companion.getInstance().searchKeywordsDao();
        searchKeywordsDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = searchKeywordsDaoImpl.clearStatement.acquire();
        searchKeywordsDaoImpl.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            searchKeywordsDaoImpl.database.setTransactionSuccessful();
        } finally {
            searchKeywordsDaoImpl.database.endTransaction();
            // The statement is released even if the delete throws.
            searchKeywordsDaoImpl.clearStatement.release(acquire);
        }
        if (!observableEmitter.isDisposed()) {
            observableEmitter.onNext(1);
        }
        return Unit.INSTANCE;
    }
}
