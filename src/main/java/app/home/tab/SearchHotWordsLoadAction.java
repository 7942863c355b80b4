/*
 * Chooses where the hot search words come from, based on a boolean flag. True goes straight to
 * SearchPresenter.fetchMobileConfig. False reads the first row of the hot-search table, decodes
 * its JSON data with Gson into a list and returns that HotSearchModel through the callback's
 * onSuccess. An empty table also falls back to fetchMobileConfig. The String argument is never
 * read.
 */
package app.home.tab;

import android.database.Cursor;
import android.text.TextUtils;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.HotSearchModel;
import com.obleza.main.present.SearchPresenter;

import app.db.convert.HotSearchListType;
import app.db.dao.HotSearchDaoImpl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import app.net.callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class SearchHotWordsLoadAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final SearchPresenter this$0;
    /**
     * Receives the cached model on success, and is passed to fetchMobileConfig on both remote
     * paths.
     */
    public final ResultCallback $callback;

    @Override
    public Unit invoke(Boolean obj, String obj2) {
        // Unboxing a null Boolean throws NullPointerException before any branch runs.
        boolean booleanValue = (Boolean) obj;
        if (booleanValue) {
            SearchPresenter.fetchMobileConfig(this.this$0, this.$callback);
        } else {
            HotSearchDaoImpl hotSearchDao = (HotSearchDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHotSearchDao();
            ArrayList arrayList = null;
            Object hotSearchModel = null;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM hotSearchTable", 0);
            hotSearchDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(hotSearchDao.database, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                // Only the first row is mapped, and any later rows are ignored; with no rows
                // hotSearchModel stays null.
                if (cursor.moveToFirst()) {
                    HotSearchModel model = new HotSearchModel();
                    model._id = cursor.getLong(idIndex);
                    // A null or empty data column leaves model.data null rather than an empty
                    // list, yet the model still counts as found.
                    String string = cursor.getString(dataIndex);
                    // the hot words are stored as a JSON list
                    if (!TextUtils.isEmpty(string)) {
                        Type type = new HotSearchListType().getType();
                        // Malformed JSON makes Gson throw JsonSyntaxException; the finally block
                        // still closes the cursor, but neither callback nor fetch is reached.
                        arrayList = (ArrayList) new Gson().fromJson(string, type);
                    }
                    model.data = arrayList;
                    hotSearchModel = model;
                }
            } finally {
                cursor.close();
                query.release();
            }
            // Null here means the table had no rows, so an empty cache triggers the remote fetch
            // instead of a success with no data.
            if (hotSearchModel == null) {
                SearchPresenter.fetchMobileConfig(this.this$0, this.$callback);
            } else {
                this.$callback.onSuccess(hotSearchModel);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches the Boolean and String parameters of invoke.
     */
    public SearchHotWordsLoadAction(SearchPresenter searchPresenter, ResultCallback resultCallback) {
        super(2);
        this.this$0 = searchPresenter;
        this.$callback = resultCallback;
    }
}
