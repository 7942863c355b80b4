/*
 * Kotlin two-argument function that supplies an UnlockMoreModel either from the network or from
 * the local unlockMore table. With a true flag it calls UnlockMorePresenter.requestUnlock with the
 * given version string. Otherwise it reads the first cached row, parses its data JSON with Gson
 * and passes the model to callback.onSuccess. When the table is empty, it falls back to
 * requestUnlock.
 */
package app.home.tab;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.db.convert.LockingMoreListType;
import app.db.dao.UnlockMoreDao;
import app.net.callback.ResultCallback;
import com.google.gson.Gson;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.UnlockMoreModel;
import com.obleza.main.present.UnlockMorePresenter;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UnlockMoreCacheAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final UnlockMorePresenter presenter;
    public final ResultCallback callback;

    @Override
    public Unit invoke(Boolean aBoolean, String version) {
        // The version argument reaches requestUnlock on both the direct path and the fallback
        // path.
        if (aBoolean) {
            UnlockMorePresenter.requestUnlock(presenter, version, callback);
        } else {
            UnlockMoreDao dao = (UnlockMoreDao) RoomDatabaseUtils.Companion.getInstance().getBaseDao();
            UnlockMoreModel adapterModel = null;
            // There are no placeholders, so every row is returned and only the first is read; the
            // finally block releases the query even if a column lookup throws.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM unlockMore", 0);
            dao.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                if (cursor.moveToFirst()) {
                    adapterModel = new UnlockMoreModel();
                    adapterModel._id = cursor.getLong(idIndex);
                    String dataJson = cursor.getString(dataIndex);
                    List data = null;
                    // A null or empty data column leaves data null; LockingMoreListType gives Gson
                    // the element type of the list.
                    if (!TextUtils.isEmpty(dataJson)) {
                        Type type = new LockingMoreListType().getType();
                        data = (List) new Gson().fromJson(dataJson, type);
                    }
                    adapterModel.data = data;
                }
            } finally {
                cursor.close();
                query.release();
            }
            // No cached row: this makes the same request as the true-flag branch, so the callback
            // is answered by one path or the other.
            if (adapterModel == null) {
                UnlockMorePresenter.requestUnlock(presenter, version, callback);
            } else {
                callback.onSuccess(adapterModel);
            }
        }
        return Unit.INSTANCE;
    }

    public UnlockMoreCacheAction(UnlockMorePresenter presenter, ResultCallback callback) {
        super(2);
        this.presenter = presenter;
        this.callback = callback;
    }
}
