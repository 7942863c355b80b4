package app.home.tab;

import android.database.Cursor;
import android.text.TextUtils;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.HotSearchModel;
import com.obleza.main.present.SearchPresenter;

import app.db.convert.HotSearchListType;
import app.db.dao.HotSearchDaoImpl;
import app.net.callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Two-argument function whose String argument is ignored. True always fetches the mobile config.
 * False tries the stored hot words first.
 */
public final class SearchHotWordsLoadAction extends Lambda implements s.p.b.p_2<Boolean, String, Unit> {
    public final SearchPresenter this$0;
    public final ResultCallback $callback;

    @Override
    public Object a(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if the flag is null.
        boolean booleanValue = (Boolean) obj;
        if (booleanValue) {
            SearchPresenter.fetchMobileConfig(this.this$0, this.$callback);
        } else {
            HotSearchDaoImpl hotSearchDao = (HotSearchDaoImpl) RoomDatabaseUtils.Companion.getInstance().getDao6();
            ArrayList arrayList = null;
            Object hotSearchModel = null;
            m.w.k_2 query = m.w.k_2.g("SELECT * FROM hotSearchTable", 0);
            hotSearchDao.db.b();
            Cursor cursor = m.w.q.b.a(hotSearchDao.db, query, false, null);
            try {
                int idIndex = l.a.b.b.a.D(cursor, "_id");
                int dataIndex = l.a.b.b.a.D(cursor, "data");
                // Only the first row is read. Any further rows are ignored.
                if (cursor.moveToFirst()) {
                    HotSearchModel model = new HotSearchModel();
                    model._id = cursor.getLong(idIndex);
                    String string = cursor.getString(dataIndex);
                    // the hot words are stored as a JSON list
                    if (!TextUtils.isEmpty(string)) {
                        Type type = new HotSearchListType().b;
                        arrayList = (ArrayList) new n.f.d.j().c(string, type);
                    }
                    // Null or empty stored data leaves data null, yet the model still counts as
                    // found and goes to onSuccess.
                    model.data = arrayList;
                    hotSearchModel = model;
                }
            } finally {
                cursor.close();
                query.l();
            }
            // Only an empty table falls back to fetching the mobile config.
            if (hotSearchModel == null) {
                SearchPresenter.fetchMobileConfig(this.this$0, this.$callback);
            } else {
                this.$callback.onSuccess(hotSearchModel);
            }
        }
        return Unit.INSTANCE;
    }

    public SearchHotWordsLoadAction(SearchPresenter searchPresenter, ResultCallback resultCallback) {
        super(2);
        this.this$0 = searchPresenter;
        this.$callback = resultCallback;
    }
}
