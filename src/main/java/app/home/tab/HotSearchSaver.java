package app.home.tab;

import app.db.dao.HotSearchDaoImpl;
import app.net.callback.ResultCallback;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.HotSearchModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import m.w.n_2;
import m.y.a.f.f;

/**
 * Saves a hot search model and then reports it. Calls the database directly, so it runs on
 * whichever thread invokes it.
 */
public final class HotSearchSaver extends Lambda<Unit> implements Function1<HotSearchModel, Unit> {
  public final ResultCallback $onSaved;

  public HotSearchSaver(ResultCallback resultCallback) {
    super(1);
    this.$onSaved = resultCallback;
  }

  // Runs the dao's shared statement, inserts the model and passes it on to the callback.
  @Override
  public Unit invoke(HotSearchModel hotSearchModel) {
    HotSearchDaoImpl hotSearchDaoImpl = (HotSearchDaoImpl) RoomDatabaseUtils.companion.getInstance().hotSearchDao();
    hotSearchDaoImpl.database.b();
    f statement = hotSearchDaoImpl.clearStatement.a();
    hotSearchDaoImpl.database.c();
    try {
      statement.a();
      hotSearchDaoImpl.database.i();
    } catch (Throwable th) {
      // The cleanup calls run before the throwable is rethrown, so a failing first step skips the
      // insert and the callback.
      hotSearchDaoImpl.database.e();
      hotSearchDaoImpl.clearStatement.c(statement);
      throw th;
    }
    hotSearchDaoImpl.database.e();
    n_2 clearStatement = hotSearchDaoImpl.clearStatement;
    if (statement == clearStatement.c) {
      clearStatement.a.set(false);
    }
    // The insert is a separate second block that starts only after the first step has finished. An
    // exception from it propagates through the finally.
    hotSearchDaoImpl.database.b();
    hotSearchDaoImpl.database.c();
    try {
      hotSearchDaoImpl.insertionAdapter.e(hotSearchModel);
      hotSearchDaoImpl.database.i();
    } finally {
      hotSearchDaoImpl.database.e();
    }
    // Reached only when both steps returned without throwing.
    this.$onSaved.onResult(hotSearchModel);
    return Unit.INSTANCE;
  }
}
