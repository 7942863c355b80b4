/*
 * Runs a favorites query supplied by the caller and maps every result row to a FavoriteEntity,
 * returning them as a List from call(). The query is kept for the object's lifetime and released
 * only in finalize(), not after each call, so each call() re-runs the same bound query.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.obleza.db.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FavoriteListCallable implements Callable {

    public final RoomSQLiteQuery query;

    public final FavoriteDaoImpl database;

    public FavoriteListCallable(FavoriteDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public Object call() {
        // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow fails
        // if the query did not select one of the four columns, and the finally still closes the
        // cursor.
        Cursor _cursor = DBUtil.query(this.database.database, query, false, null);
        try {
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            // Sized to the row count up front; zero rows give an empty list, never null.
            List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FavoriteEntity _item = new FavoriteEntity();
                _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
                _item.data = _cursor.getLong(_cursorIndexOfData);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.pic = _cursor.getString(_cursorIndexOfPic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        query.release();
    }
}
