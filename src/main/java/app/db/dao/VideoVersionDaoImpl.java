package app.db.dao;

import android.database.Cursor;

import com.obleza.db.entity.VideoVersionEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores one version string per videoId in VideoVersionEntity. Inserts replace a conflicting row
 * rather than failing.
 */
public final class VideoVersionDaoImpl implements WriteDao {
  public final m.w.i __db;

  public final m.w.c<VideoVersionEntity> __insertionAdapterOfVideoVersionEntity;

  public final m.w.n_2 __preparedStmtOfDeleteById;

  public final m.w.n_2 __preparedStmtOfDeleteAll;

  public VideoVersionDaoImpl(m.w.i __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoVersionEntity = new m.w.c<VideoVersionEntity>(__db) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `VideoVersionEntity` (`videoId`,`version`) VALUES (?,?)";
      }

      @Override
      public void d(m.y.a.f.f statement, VideoVersionEntity value) {
        statement.a.bindLong(1, value.videoId);
        // version may be null and is stored as SQL NULL. videoId is primitive and always bound.
        if (value.version == null) {
          statement.a.bindNull(2);
        } else {
          statement.a.bindString(2, value.version);
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteById = new m.w.n_2(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM VideoVersionEntity WHERE videoId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new m.w.n_2(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM VideoVersionEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(VideoVersionEntity videoVersionEntity) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfVideoVersionEntity.e(videoVersionEntity);
      __db.i();
    } finally {
      __db.e();
    }
  }

  @Override
  public VideoVersionEntity getByVideoId(long videoId) {
    // Returns only the first matching row, or null when this videoId has no stored row.
    final String _sql = "SELECT * FROM VideoVersionEntity WHERE videoId=?";
    final m.w.k_2 _statement = m.w.k_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.h(_argIndex, videoId);
    __db.b();
    final Cursor _cursor = m.w.q.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = l.a.b.b.a.D(_cursor, "videoId");
      final int _cursorIndexOfVersion = l.a.b.b.a.D(_cursor, "version");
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
      _statement.l();
    }
  }
}
