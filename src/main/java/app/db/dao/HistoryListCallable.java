/*
 * Executes a caller-supplied history query and turns each row into a HistoryVideoEntity, returning
 * the whole list from call(). It reads through the RoomDatabase held by the given HistoryDaoImpl,
 * and keeps the query until finalize() releases it, so each call() re-runs the same bound query.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.obleza.db.entity.HistoryVideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class HistoryListCallable implements Callable {

    public final HistoryDaoImpl dao;

    public final RoomSQLiteQuery query;

    public HistoryListCallable(HistoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        // The query must select all seven columns looked up below; a missing one makes
        // getColumnIndexOrThrow throw before any row is read, and the finally still closes the
        // cursor.
        Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
            List<HistoryVideoEntity> _result = new ArrayList<HistoryVideoEntity>(_cursor.getCount());

            // The cursor starts before the first row, so moveToNext() visits every row; zero rows
            // leave the list empty.
            while (_cursor.moveToNext()) {
                HistoryVideoEntity _item = new HistoryVideoEntity();
                _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
                _item.data = _cursor.getLong(_cursorIndexOfData);
                _item.progress = _cursor.getLong(_cursorIndexOfProgress);
                _item.episode = _cursor.getInt(_cursorIndexOfEpisode);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.pic = _cursor.getString(_cursorIndexOfPic);
                _item.sourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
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
