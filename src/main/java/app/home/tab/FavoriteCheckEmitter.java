/*
 * Observable body that reports whether the presenter's current video is stored in the favorite
 * table. It reads the presenter's videoId, runs a one-parameter SELECT on the favorite DAO's
 * database, maps only the first row into a FavoriteEntity, and emits true if a row was found and
 * false otherwise.
 */
package app.home.tab;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.db.dao.FavoriteDao;
import app.db.dao.FavoriteDaoImpl;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.FavoriteEntity;
import com.obleza.main.present.VideoDetailPresenter;
import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteCheckEmitter extends Lambda implements Function1 {
    public final VideoDetailPresenter presenter;

    public FavoriteCheckEmitter(VideoDetailPresenter videoDetailPresenter) {
        super(1);
        this.presenter = videoDetailPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ObservableEmitter observableEmitter = (ObservableEmitter) obj;
        Intrinsics.checkNotNullParameter(observableEmitter, "it");
        FavoriteDao favoriteDao = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
        // The id is read when invoke runs, not when the emitter is built, so it reflects the
        // presenter's state at that time.
        long videoId = this.presenter.videoId;
        FavoriteDaoImpl favoriteDaoImpl = (FavoriteDaoImpl) favoriteDao;
        FavoriteEntity favoriteEntity = null;
        // The second argument is the number of bind arguments and matches the single placeholder
        // filled on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE videoId=?", 1);
        query.bindLong(1, videoId);
        favoriteDaoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(favoriteDaoImpl.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is missing, rather than reading from a
            // wrong index.
            int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int picIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pic");
            // Only the first row is mapped, so two rows for the same videoId still produce true.
            if (cursor.moveToFirst()) {
                favoriteEntity = new FavoriteEntity();
                favoriteEntity.videoId = cursor.getLong(videoIdIndex);
                favoriteEntity.data = cursor.getLong(dataIndex);
                favoriteEntity.name = cursor.getString(nameIndex);
                favoriteEntity.pic = cursor.getString(picIndex);
            }
        } finally {
            cursor.close();
            // Closing the cursor and releasing the query in finally returns the pooled query
            // object even when mapping throws.
            query.release();
        }
        // Only whether a row exists is emitted; the mapped fields are not used.
        boolean z = favoriteEntity != null;
        if (!observableEmitter.isDisposed()) {
            observableEmitter.onNext(Boolean.valueOf(z));
        }
        return Unit.INSTANCE;
    }
}
