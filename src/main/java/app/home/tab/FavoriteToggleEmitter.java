/*
 * Adds the presenter's current video to favorites or removes it, depending on isAdding, then emits
 * isAdding. Adding loads all favorite rows, deletes the first loaded row when there are 100 or
 * more, inserts a new entity built from the presenter's detailModel with the current time in data,
 * and records an analytics event carrying the video name. Removing deletes rows by the model's id
 * through a prepared statement. In both branches detailModel must be non-null or the null checks
 * throw; when adding, that throw comes after a possible eviction.
 */
package app.home.tab;

import android.content.Context;
import android.database.Cursor;

import analytics.AnalysisContextHolder;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.dao.FavoriteDao;
import app.db.dao.FavoriteDaoImpl;
import app.text.TextHelper;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.FavoriteEntity;
import com.obleza.db.entity.VideoDetailModel;
import com.obleza.main.present.VideoDetailPresenter;
import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

public final class FavoriteToggleEmitter extends Lambda implements Function1 {
    /**
     * true selects the add branch and false the remove branch; the same value is emitted at the
     * end.
     */
    public final boolean isAdding;
    public final VideoDetailPresenter presenter;

    public FavoriteToggleEmitter(VideoDetailPresenter videoDetailPresenter, boolean z) {
        super(1);
        this.presenter = videoDetailPresenter;
        this.isAdding = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ObservableEmitter observableEmitter = (ObservableEmitter) obj;
        Intrinsics.checkNotNullParameter(observableEmitter, "it");
        FavoriteDao favoriteDao = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
        if (this.isAdding) {
            FavoriteDaoImpl favoriteDaoImpl = (FavoriteDaoImpl) favoriteDao;
            // The query takes no bind arguments, so the count is 0.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite", 0);
            favoriteDaoImpl.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(favoriteDaoImpl.database, query, false, null);
            ArrayList<FavoriteEntity> all;
            try {
                int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
                int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int picIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pic");
                // The list is sized to the cursor's row count up front.
                all = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    FavoriteEntity entity = new FavoriteEntity();
                    entity.videoId = cursor.getLong(videoIdIndex);
                    entity.data = cursor.getLong(dataIndex);
                    entity.name = cursor.getString(nameIndex);
                    entity.pic = cursor.getString(picIndex);
                    all.add(entity);
                }
            } finally {
                cursor.close();
                query.release();
            }
            // at most 100 favorites are kept: the first stored one makes room for the new one
            if (all.size() >= 100) {
                // The list is non-empty here because its size is at least 100, so first() cannot
                // throw. For example, with 100 stored rows, one is deleted and the insert below
                // brings the count back to 100.
                FavoriteEntity first = CollectionsKt.first(all);
                favoriteDaoImpl.database.assertNotSuspendingTransaction();
                favoriteDaoImpl.database.beginTransaction();
                try {
                    favoriteDaoImpl.deletionAdapter.handle(first);
                    favoriteDaoImpl.database.setTransactionSuccessful();
                } finally {
                    favoriteDaoImpl.database.endTransaction();
                }
            }
            FavoriteEntity favoriteEntity = new FavoriteEntity();
            VideoDetailModel videoDetailModel = this.presenter.detailModel;
            Intrinsics.checkNotNull(videoDetailModel);
            favoriteEntity.videoId = videoDetailModel.id;
            // data holds the time of adding, in epoch milliseconds.
            favoriteEntity.data = System.currentTimeMillis();
            VideoDetailModel videoDetailModel2 = this.presenter.detailModel;
            Intrinsics.checkNotNull(videoDetailModel2);
            favoriteEntity.name = videoDetailModel2.name;
            VideoDetailModel videoDetailModel3 = this.presenter.detailModel;
            Intrinsics.checkNotNull(videoDetailModel3);
            favoriteEntity.pic = videoDetailModel3.pic;
            FavoriteDao dao = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
            FavoriteDaoImpl favoriteDaoImpl2 = (FavoriteDaoImpl) dao;
            favoriteDaoImpl2.database.assertNotSuspendingTransaction();
            favoriteDaoImpl2.database.beginTransaction();
            try {
                favoriteDaoImpl2.insertionAdapter.insert(favoriteEntity);
                favoriteDaoImpl2.database.setTransactionSuccessful();
            } finally {
                favoriteDaoImpl2.database.endTransaction();
            }
            VideoDetailModel videoDetailModel4 = this.presenter.detailModel;
            Intrinsics.checkNotNull(videoDetailModel4);
            String str = videoDetailModel4.name;
            // Throws if the video name is null; by this point the favorite has already been
            // inserted.
            Intrinsics.checkNotNullExpressionValue(str, "videoDetailModel!!.name");
            Intrinsics.checkNotNullParameter(str, "name");
            Intrinsics.checkNotNullParameter("event_video_detail", "event");
            Intrinsics.checkNotNullParameter("favorite", "key");
            Intrinsics.checkNotNullParameter(str, "value");
            // The event payload maps the key "favorite" to the video name.
            HashMap hashMap = new HashMap();
            hashMap.put("favorite", str);
            Context analysisContext = AnalysisContextHolder.analysisContext;
            // analysisContext must be set before any add. Otherwise this throws after the insert,
            // and nothing is emitted.
            if (analysisContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analysisContext");
                throw null;
            }
            TextHelper.trackEventAndLog(analysisContext, "event_video_detail", hashMap, "event_video_detail", " -> ", hashMap, "analysis");
        } else {
            FavoriteDao dao = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
            VideoDetailModel videoDetailModel5 = this.presenter.detailModel;
            Intrinsics.checkNotNull(videoDetailModel5);
            long id = videoDetailModel5.id;
            FavoriteDaoImpl favoriteDaoImpl3 = (FavoriteDaoImpl) dao;
            favoriteDaoImpl3.database.assertNotSuspendingTransaction();
            // One statement bound to the video id. Removing a video that is not a favorite deletes
            // nothing and still emits false.
            SupportSQLiteStatement acquire = favoriteDaoImpl3.deleteByVideoIdStatement.acquire();
            acquire.bindLong(1, id);
            favoriteDaoImpl3.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                favoriteDaoImpl3.database.setTransactionSuccessful();
            } finally {
                favoriteDaoImpl3.database.endTransaction();
                favoriteDaoImpl3.deleteByVideoIdStatement.release(acquire);
            }
        }
        // The emitted value is the new favorite state: true after adding and false after removing.
        if (!observableEmitter.isDisposed()) {
            observableEmitter.onNext(Boolean.valueOf(this.isAdding));
        }
        return Unit.INSTANCE;
    }
}
