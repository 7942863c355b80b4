/*
 * Kotlin two-argument function that supplies a home tab model either from the network or from the
 * local Room table recommendTab. When the Boolean argument is true it goes straight to
 * HomeTabPresenter.loadTabPage. Otherwise it reads the first cached row, rebuilds a
 * HomeTabAdapterModel by parsing each JSON column with Gson, and hands it to callback.onSuccess.
 * If the table has no rows, the cache path also falls back to loadTabPage, so the callback is
 * answered by one of the two paths.
 */
package app.home.tab;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.db.convert.CarouselListType;
import app.db.convert.HomeItemListType;
import app.db.convert.HomeItemMapType;
import app.db.convert.NoticeType;
import app.db.dao.RecommendTabDaoImpl;
import app.net.callback.ResultCallback;
import com.google.gson.Gson;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.HomeTabAdapterModel;
import com.obleza.db.entity.Notice;
import com.obleza.main.present.HomeTabPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HomeTabCacheAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final HomeTabPresenter presenter;
    public final int tabId;
    public final ResultCallback callback;

    @Override
    public Unit invoke(Boolean aBoolean, String s) {
        // A true flag skips the cache entirely and leaves loading to the presenter, with the same
        // tab id and callback.
        if (aBoolean) {
            HomeTabPresenter.loadTabPage(presenter, tabId, callback);
        } else {
            RecommendTabDaoImpl dao =
                    (RecommendTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getRecommendTabDao();
            HomeTabAdapterModel adapterModel = null;
            // The query has no placeholders, so the bind count is zero; it returns every row, and
            // only the first is read below.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recommendTab", 0);
            dao.database.assertNotSuspendingTransaction();
            // The assertion above is Room's guard against a blocking query inside a suspending
            // transaction; false asks DBUtil not to copy the cursor into memory.
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                // Each index lookup throws if the column is missing; the finally block still
                // closes the cursor and releases the query in that case.
                int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int datasIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "datas");
                int refreshsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "refreshs");
                int carouselIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "carousel");
                int noticeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notice");
                // Only the first row is used; with no row, adapterModel stays null, which triggers
                // the network fallback below.
                if (cursor.moveToFirst()) {
                    adapterModel = new HomeTabAdapterModel();
                    adapterModel.set_id(cursor.getLong(idIndex));
                    String datasJson = cursor.getString(datasIndex);
                    ArrayList datas;
                    // A null or empty column leaves the field null rather than calling Gson; the
                    // same rule applies to refreshs, carousel and notice. HomeItemListType
                    // supplies the generic list type Gson needs to build typed elements.
                    if (TextUtils.isEmpty(datasJson)) {
                        datas = null;
                    } else {
                        Type type = new HomeItemListType().getType();
                        datas = (ArrayList) new Gson().fromJson(datasJson, type);
                    }
                    adapterModel.setDatas(datas);
                    String refreshsJson = cursor.getString(refreshsIndex);
                    Map refreshs;
                    if (TextUtils.isEmpty(refreshsJson)) {
                        refreshs = null;
                    } else {
                        Type type = new HomeItemMapType().getType();
                        refreshs = (Map) new Gson().fromJson(refreshsJson, type);
                    }
                    adapterModel.setRefreshs(refreshs);
                    String carouselJson = cursor.getString(carouselIndex);
                    ArrayList carousel;
                    if (TextUtils.isEmpty(carouselJson)) {
                        carousel = null;
                    } else {
                        Type type = new CarouselListType().getType();
                        carousel = (ArrayList) new Gson().fromJson(carouselJson, type);
                    }
                    adapterModel.setCarousel(carousel);
                    String noticeJson = cursor.getString(noticeIndex);
                    Notice notice = null;
                    if (!TextUtils.isEmpty(noticeJson)) {
                        Type type = new NoticeType().getType();
                        notice = (Notice) new Gson().fromJson(noticeJson, type);
                    }
                    adapterModel.setNotice(notice);
                }
            } finally {
                // Closing the cursor and releasing the pooled RoomSQLiteQuery both happen even
                // when parsing throws.
                cursor.close();
                query.release();
            }
            // Cache miss: this makes the same call as the true-flag branch.
            if (adapterModel == null) {
                HomeTabPresenter.loadTabPage(presenter, tabId, callback);
            } else {
                callback.onSuccess(adapterModel);
            }
        }
        return Unit.INSTANCE;
    }

    public HomeTabCacheAction(HomeTabPresenter presenter, int tabId, ResultCallback callback) {
        // The 2 passed to Lambda is the function's arity, matching Function2.
        super(2);
        this.presenter = presenter;
        this.tabId = tabId;
        this.callback = callback;
    }
}
