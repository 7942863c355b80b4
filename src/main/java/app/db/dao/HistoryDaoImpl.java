package app.db.dao;

import android.database.Cursor;

import com.obleza.db.entity.HistoryVideoEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Statement holders for the `history` table, where every delete matches on videoId, plus a
 * single-row lookup by videoId.
 */
public final class HistoryDaoImpl implements HistoryDao {

    public final m.w.i database;

    public final m.w.c<HistoryVideoEntity> insertionAdapter;

    public final m.w.b<HistoryVideoEntity> deletionAdapter;

    public final m.w.n_2 deleteByIdStatement;

    public HistoryDaoImpl(m.w.i database) {
        this.database = database;
        this.insertionAdapter = new m.w.c<HistoryVideoEntity>(database) {
            @Override
            public String b() {
                // With INSERT OR REPLACE, a row that collides with a unique key is replaced
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `history` (`videoId`,`data`,`progress`,`episode`,`name`,`pic`,`sourceUrl`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void d(m.y.a.f.f stmt, HistoryVideoEntity value) {
                stmt.a.bindLong(1, value.videoId);
                stmt.a.bindLong(2, value.data);
                stmt.a.bindLong(3, value.progress);
                stmt.a.bindLong(4, value.episode);
                if (value.name == null) {
                    stmt.a.bindNull(5);
                } else {
                    stmt.a.bindString(5, value.name);
                }
                if (value.pic == null) {
                    stmt.a.bindNull(6);
                } else {
                    stmt.a.bindString(6, value.pic);
                }
                if (value.sourceUrl == null) {
                    stmt.a.bindNull(7);
                } else {
                    stmt.a.bindString(7, value.sourceUrl);
                }
            }
        };
        this.deletionAdapter = new m.w.b<HistoryVideoEntity>(database) {
            @Override
            public String b() {
                return "DELETE FROM `history` WHERE `videoId` = ?";
            }

            @Override
            public void d(m.y.a.f.f stmt, HistoryVideoEntity value) {
                stmt.a.bindLong(1, value.videoId);
            }
        };
        new AtomicBoolean(false);
        // Runs the same delete as deletionAdapter, but from a bare id, so no entity is needed.
        this.deleteByIdStatement = new m.w.n_2(database) {
            @Override
            public String b() {
                final String _query = "DELETE FROM history WHERE videoId=?";
                return _query;
            }
        };
    }

    /**
     * Returns the history row for videoId, or null when none matches. If several match, only the
     * first is read.
     */
    public HistoryVideoEntity findByVideoId(long videoId) {
        final String _sql = "SELECT * FROM history WHERE videoId=?";
        final m.w.k_2 _statement = m.w.k_2.g(_sql, 1);
        int _argIndex = 1;
        // Index 1 fills the single ? in the query.
        _statement.h(_argIndex, videoId);
        this.database.b();
        final Cursor _cursor = m.w.q.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfVideoId = l.a.b.b.a.D(_cursor, "videoId");
            final int _cursorIndexOfData = l.a.b.b.a.D(_cursor, "data");
            final int _cursorIndexOfProgress = l.a.b.b.a.D(_cursor, "progress");
            final int _cursorIndexOfEpisode = l.a.b.b.a.D(_cursor, "episode");
            final int _cursorIndexOfName = l.a.b.b.a.D(_cursor, "name");
            final int _cursorIndexOfPic = l.a.b.b.a.D(_cursor, "pic");
            final int _cursorIndexOfSourceUrl = l.a.b.b.a.D(_cursor, "sourceUrl");

            final HistoryVideoEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new HistoryVideoEntity();
                _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
                _result.data = _cursor.getLong(_cursorIndexOfData);
                _result.progress = _cursor.getLong(_cursorIndexOfProgress);
                _result.episode = _cursor.getInt(_cursorIndexOfEpisode);
                _result.name = _cursor.getString(_cursorIndexOfName);
                _result.pic = _cursor.getString(_cursorIndexOfPic);
                _result.sourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both run even if mapping a column throws: the cursor is closed first, then l() is
            // called on the statement.
            _cursor.close();
            _statement.l();
        }
    }
}
