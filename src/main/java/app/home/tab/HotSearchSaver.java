/*
 * Replaces the stored hot-search entry with the given model and then reports it to the callback.
 * The dao's clearStatement runs in one transaction and the insert runs in a second. The callback
 * runs only after both succeed.
 */
package app.home.tab;

import app.db.dao.HotSearchDaoImpl;
import app.net.callback.ResultCallback;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.HotSearchModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HotSearchSaver extends Lambda<Unit> implements Function1<HotSearchModel, Unit> {
  public final ResultCallback $onSaved;

  public HotSearchSaver(ResultCallback resultCallback) {
    // Arity 1 for the Kotlin Lambda base, matching the single invoke parameter.
    super(1);
    this.$onSaved = resultCallback;
  }

  // Runs the dao's shared statement, inserts the model and passes it on to the callback.
  @Override
  public Unit invoke(HotSearchModel hotSearchModel) {
    HotSearchDaoImpl hotSearchDaoImpl = (HotSearchDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHotSearchDao();
    // Room's guard against running blocking queries inside a suspending transaction.
    hotSearchDaoImpl.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = hotSearchDaoImpl.clearStatement.acquire();
    hotSearchDaoImpl.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      hotSearchDaoImpl.database.setTransactionSuccessful();
    } catch (Throwable th) {
      hotSearchDaoImpl.database.endTransaction();
      hotSearchDaoImpl.clearStatement.release(statement);
      throw th;
    }
    hotSearchDaoImpl.database.endTransaction();
    SharedSQLiteStatement clearStatement = hotSearchDaoImpl.clearStatement;
    // Returns the statement to the dao's shared pool so later calls can reuse it.
    clearStatement.release(statement);
    hotSearchDaoImpl.database.assertNotSuspendingTransaction();
    hotSearchDaoImpl.database.beginTransaction();
    try {
      // This runs in its own transaction, so a failed insert leaves the earlier clear committed.
      hotSearchDaoImpl.insertionAdapter.insert(hotSearchModel);
      hotSearchDaoImpl.database.setTransactionSuccessful();
    } finally {
      hotSearchDaoImpl.database.endTransaction();
    }
    // Reached only if nothing above threw; on an exception onSuccess is never called.
    this.$onSaved.onSuccess(hotSearchModel);
    return Unit.INSTANCE;
  }
}
