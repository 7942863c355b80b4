/*
 * Keeps one version string per videoId in the VideoVersionEntity table. insert() writes an entity
 * with INSERT OR REPLACE inside its own transaction, and getByVideoId() reads the first matching
 * row back, or null. The constructor also prepares two shared DELETE statements, one by videoId
 * and one clearing the whole table.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.obleza.db.entity.VideoVersionEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoVersionDaoImpl implements WriteDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<VideoVersionEntity> __insertionAdapterOfVideoVersionEntity;

  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoVersionDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfVideoVersionEntity = new EntityInsertionAdapter<VideoVersionEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE lets insert() overwrite the row for a videoId that conflicts on its key, so a
        // newer version string replaces the old one instead of failing.
        return "INSERT OR REPLACE INTO `VideoVersionEntity` (`videoId`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VideoVersionEntity value) {
        statement.bindLong(1, value.videoId);
        // A null version is stored as SQL NULL, which getByVideoId() reads back as null.
        if (value.version == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.version);
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VideoVersionEntity WHERE videoId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VideoVersionEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(VideoVersionEntity videoVersionEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfVideoVersionEntity.insert(videoVersionEntity);
      // setTransactionSuccessful() is reached only if the insert returns normally;
      // endTransaction() in the finally block commits in that case and rolls back after an
      // exception.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public VideoVersionEntity getByVideoId(long videoId) {
    final String _sql = "SELECT * FROM VideoVersionEntity WHERE videoId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter, and a missing
      // column throws before any row is read.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final VideoVersionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new VideoVersionEntity();
        _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        _result.version = _cursor.getString(_cursorIndexOfVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
