package app.db.dao;

import android.database.Cursor;

import com.obleza.db.entity.HistoryVideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to HistoryVideoEntity. The seven columns read match the seven
 * written by HistoryDaoImpl's insert.
 */
public class HistoryListCallable implements Callable {

    public final HistoryDaoImpl dao;

    public final m.w.k_2 query;

    public HistoryListCallable(HistoryDaoImpl dao, m.w.k_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor _cursor = m.w.q.b.a(dao.database, query, false, null);
        try {
            int _cursorIndexOfVideoId = l.a.b.b.a.D(_cursor, "videoId");
            int _cursorIndexOfData = l.a.b.b.a.D(_cursor, "data");
            int _cursorIndexOfProgress = l.a.b.b.a.D(_cursor, "progress");
            int _cursorIndexOfEpisode = l.a.b.b.a.D(_cursor, "episode");
            int _cursorIndexOfName = l.a.b.b.a.D(_cursor, "name");
            int _cursorIndexOfPic = l.a.b.b.a.D(_cursor, "pic");
            int _cursorIndexOfSourceUrl = l.a.b.b.a.D(_cursor, "sourceUrl");
            // Capacity comes from the row count. No rows gives an empty list, not null.
            List<HistoryVideoEntity> _result = new ArrayList<HistoryVideoEntity>(_cursor.getCount());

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
        query.l();
    }
}
