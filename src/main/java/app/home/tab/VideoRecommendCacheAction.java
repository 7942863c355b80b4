/*
 * Kotlin two-argument function that supplies the recommendation list for one genre, either through
 * VideoDetailPresenter.fetchPlayInfo or from the videoRecommend table via the DAO passed in. On
 * the cache path it reads the first row whose genreId matches, parses its data JSON into a list
 * with Gson, and passes the VideoRecommendModel to callback.onSuccess. With no matching row, it
 * falls back to fetchPlayInfo with the same genre, DAO and callback.
 */
package app.home.tab;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.db.convert.CommonModelListType;
import app.db.dao.VideoRecommendDao;
import app.db.dao.VideoRecommendDaoImpl;
import app.net.callback.ResultCallback;
import com.google.gson.Gson;
import com.obleza.db.entity.VideoRecommendModel;
import com.obleza.main.present.VideoDetailPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VideoRecommendCacheAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final VideoDetailPresenter presenter;
    public final long genreId;
    public final VideoRecommendDao dao;
    public final ResultCallback callback;

    @Override
    public Unit invoke(Boolean aBoolean, String s) {
        // A true flag bypasses the cache and fetches using the stored genre id.
        if (aBoolean) {
            VideoDetailPresenter.fetchPlayInfo(presenter, genreId, dao, callback);
        } else {
            // The DAO must be a VideoRecommendDaoImpl; the cast gives access to its database
            // object.
            VideoRecommendDaoImpl recommendDao = (VideoRecommendDaoImpl) this.dao;
            VideoRecommendModel adapterModel = null;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM videoRecommend WHERE genreId=?", 1);
            // Binds genreId to the single placeholder; the index starts at 1, matching the count
            // of 1 passed to acquire.
            query.bindLong(1, genreId);
            recommendDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(recommendDao.database, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genreId");
                int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                // Only the first matching row is read; with no match, adapterModel stays null.
                if (cursor.moveToFirst()) {
                    adapterModel = new VideoRecommendModel();
                    adapterModel._id = cursor.getLong(idIndex);
                    adapterModel.genreId = cursor.getLong(genreIdIndex);
                    String dataJson = cursor.getString(dataIndex);
                    ArrayList data = null;
                    // A null or empty data column leaves data null instead of being parsed;
                    // CommonModelListType supplies the list's element type.
                    if (!TextUtils.isEmpty(dataJson)) {
                        Type type = new CommonModelListType().getType();
                        data = (ArrayList) new Gson().fromJson(dataJson, type);
                    }
                    adapterModel.data = data;
                }
            } finally {
                cursor.close();
                query.release();
            }
            // No row for this genre: it is fetched the same way as in the true-flag branch.
            if (adapterModel == null) {
                VideoDetailPresenter.fetchPlayInfo(presenter, genreId, dao, callback);
            } else {
                callback.onSuccess(adapterModel);
            }
        }
        return Unit.INSTANCE;
    }

    public VideoRecommendCacheAction(VideoDetailPresenter presenter, long genreId, VideoRecommendDao dao,
            ResultCallback callback) {
        super(2);
        this.presenter = presenter;
        this.genreId = genreId;
        this.dao = dao;
        this.callback = callback;
    }
}
