/*
 * Reads and writes rows of the history table through Room. The constructor builds an insertion
 * adapter, a delete adapter keyed on videoId and a shared delete statement, each holding its SQL
 * and how to bind an entity's fields to it. findByVideoId runs its own pooled query and maps at
 * most one row back to a HistoryVideoEntity. Every member shares the one RoomDatabase passed in.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.obleza.db.entity.HistoryVideoEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HistoryDaoImpl implements HistoryDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<HistoryVideoEntity> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<HistoryVideoEntity> deletionAdapter;

    public final SharedSQLiteStatement deleteByIdStatement;

    public HistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // With OR REPLACE, a new row that conflicts on a unique key replaces the existing row
        // instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<HistoryVideoEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `history` (`videoId`,`data`,`progress`,`episode`,`name`,`pic`,`sourceUrl`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryVideoEntity value) {
                // Indexes 1 to 7 follow the column order in createQuery; the three string fields
                // bind SQL NULL when null, and the numeric fields, including episode (read back
                // with getInt), bind as longs.
                stmt.bindLong(1, value.videoId);
                stmt.bindLong(2, value.data);
                stmt.bindLong(3, value.progress);
                stmt.bindLong(4, value.episode);
                if (value.name == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.name);
                }
                if (value.pic == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.pic);
                }
                if (value.sourceUrl == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.sourceUrl);
                }
            }
        };
        // Deletes by the entity's videoId only; its other fields play no part.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryVideoEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `history` WHERE `videoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryVideoEntity value) {
                stmt.bindLong(1, value.videoId);
            }
        };
        new AtomicBoolean(false);
        // The same delete as the adapter, but run with a bare id through a statement Room compiles
        // once and reuses while no other caller holds it.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM history WHERE videoId=?";
                return _query;
            }
        };
    }

    public HistoryVideoEntity findByVideoId(long videoId) {
        final String _sql = "SELECT * FROM history WHERE videoId=?";
        // A pooled query with one argument slot; the finally block hands it back with release().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoId);
        // Room's guard against running this blocking read inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");

            final HistoryVideoEntity _result;
            // Only the first row is mapped, and no match returns null; for example, a videoId with
            // no history row returns null rather than an empty entity.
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
            // Both run even if mapping a column throws: the cursor is closed first, then release() is
            // called on the statement.
            _cursor.close();
            _statement.release();
        }
    }
}
