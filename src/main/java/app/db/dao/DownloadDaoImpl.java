/*
 * Stores and reads download records in the downloadBean table through Room. The constructor builds
 * three write adapters once: insert-or-replace, delete by downloadUrl, and update matched by
 * downloadUrl. insert(), delete() and update() each wrap one adapter call in its own transaction.
 * Every read builds a RoomSQLiteQuery, binds its arguments and runs it with DBUtil.query. It then
 * copies each cursor row column by column into a new DownloadEntity, and closes the cursor and
 * releases the query in a finally block. The methods share only __db and the adapters, and need no
 * particular call order once the object exists.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.obleza.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

public final class DownloadDaoImpl implements ReadDao {
  /**
   * The database every adapter is created with, and the one each method below checks, queries and
   * opens transactions on.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE; insert() is the method here that calls it.
   */
  public final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  /**
   * Removes the row whose downloadUrl equals the entity's; only that one field is read from the
   * entity, so its other fields do not affect which row is deleted.
   */
  public final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

  /**
   * The column order in this statement must stay in step with the 17 bind indices in its bind(),
   * including the trailing WHERE parameter.
   */
  public final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

  /**
   * Each adapter pairs createQuery(), which supplies the SQL text, with bind(), which fills that
   * text's placeholders from one entity using 1-based indices in the order the columns are listed.
   */
  public DownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row conflicts with an existing row on a unique or
        // primary key, SQLite deletes the old row and writes this one, so insert() also overwrites
        // a stored download; the sixteen listed columns match bind indices 1 to 16 below.
        return "INSERT OR REPLACE INTO `downloadBean` (`downloadUrl`,`state`,`percentDownloaded`,`bytesDownloaded`,`episodeName`,`videoName`,`contentLength`,`sourceWebUrl`,`videoId`,`albumImage`,`episodeIndex`,`category`,`image`,`playProgress`,`dlVersion`,`filePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DownloadEntity value) {
        // Nullable text fields go through bindNull when null and bindString otherwise; the same
        // pattern repeats for indices 5, 6, 8, 10, 13 and 16.
        if (value.getDownloadUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDownloadUrl());
        }
        // state, bytesDownloaded, contentLength, videoId, episodeIndex, playProgress and dlVersion
        // are bound without a null check, straight into bindLong.
        statement.bindLong(2, value.getState());
        // Written here as a double but read back with getFloat in every query below, so a stored
        // percentage comes back at float precision.
        statement.bindDouble(3, value.getPercentDownloaded());
        statement.bindLong(4, value.getBytesDownloaded());
        if (value.getEpisodeName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEpisodeName());
        }
        if (value.getVideoName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getVideoName());
        }
        statement.bindLong(7, value.getContentLength());
        if (value.getSourceWebUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSourceWebUrl());
        }
        statement.bindLong(9, value.getVideoId());
        if (value.getAlbumImage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAlbumImage());
        }
        statement.bindLong(11, value.getEpisodeIndex());
        // category is the only numeric field checked for null: its Integer is unboxed on its way
        // into bindLong, so without this check a null category would throw a NullPointerException
        // instead of storing SQL NULL.
        if (value.getCategory() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getCategory());
        }
        if (value.getImage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getImage());
        }
        statement.bindLong(14, value.getPlayProgress());
        statement.bindLong(15, value.getDlVersion());
        if (value.getFilePath() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getFilePath());
        }
      }
    };
    // The delete statement has a single placeholder, filled from downloadUrl alone.
    this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `downloadBean` WHERE `downloadUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DownloadEntity value) {
        // A null downloadUrl binds NULL, and in SQL `downloadUrl` = NULL is never true, so
        // deleting an entity that has no URL removes no row.
        if (value.getDownloadUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDownloadUrl());
        }
      }
    };
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception; update()
        // then skips setTransactionSuccessful(), so endTransaction() rolls the change back.
        return "UPDATE OR ABORT `downloadBean` SET `downloadUrl` = ?,`state` = ?,`percentDownloaded` = ?,`bytesDownloaded` = ?,`episodeName` = ?,`videoName` = ?,`contentLength` = ?,`sourceWebUrl` = ?,`videoId` = ?,`albumImage` = ?,`episodeIndex` = ?,`category` = ?,`image` = ?,`playProgress` = ?,`dlVersion` = ?,`filePath` = ? WHERE `downloadUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DownloadEntity value) {
        // Indices 1 to 16 repeat the insert adapter's bindings one for one, so both statements
        // write the same values for the same entity.
        if (value.getDownloadUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDownloadUrl());
        }
        statement.bindLong(2, value.getState());
        statement.bindDouble(3, value.getPercentDownloaded());
        statement.bindLong(4, value.getBytesDownloaded());
        if (value.getEpisodeName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEpisodeName());
        }
        if (value.getVideoName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getVideoName());
        }
        statement.bindLong(7, value.getContentLength());
        if (value.getSourceWebUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSourceWebUrl());
        }
        statement.bindLong(9, value.getVideoId());
        if (value.getAlbumImage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAlbumImage());
        }
        statement.bindLong(11, value.getEpisodeIndex());
        if (value.getCategory() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getCategory());
        }
        if (value.getImage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getImage());
        }
        statement.bindLong(14, value.getPlayProgress());
        statement.bindLong(15, value.getDlVersion());
        if (value.getFilePath() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getFilePath());
        }
        // Index 17 feeds the WHERE clause with the same downloadUrl as index 1, so a row is found
        // by its current URL and its URL is rewritten to that same value; this update cannot move
        // a record to a new URL, and a null URL matches no row.
        if (value.getDownloadUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getDownloadUrl());
        }
      }
    };
  }

  @Override
  public void delete(DownloadEntity entity) {
    // setTransactionSuccessful() is reached only when the adapter call returns normally. The finally block makes endTransaction() run
    // on every path, including when the write throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the DELETE for this one entity; when no stored row has its URL the table is
      // left unchanged and no exception is raised.
      __deletionAdapterOfDownloadEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(DownloadEntity entity) {
    // Same call order as delete(): setTransactionSuccessful() follows a successful write, and endTransaction() always runs last.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the statement is INSERT OR REPLACE, a second insert of an entity whose key already
      // exists replaces the earlier row rather than failing the transaction.
      __insertionAdapterOfDownloadEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rows whose state is any of the given values, as new entities; the SQL has no ORDER
   * BY, so row order is whatever SQLite yields. Repeated values in states only add repeated
   * placeholders and do not repeat rows, and a null array throws a NullPointerException at
   * states.length.
   */
  @Override
  public List<DownloadEntity> getEntitiesByStates(final int... states) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM downloadBean WHERE state IN(");
    final int _inputSize = states.length;
    // one placeholder per requested state, comma separated
    for (int _placeholder = 0; _placeholder < _inputSize; _placeholder++) {
      _stringBuilder.append("?");
      if (_placeholder < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    // For states {2, 3} the text becomes SELECT * FROM downloadBean WHERE state IN(?,?); for an
    // empty array it ends in IN() and there is nothing to bind.
    final String _sql = _stringBuilder.toString();
    // The argument count equals states.length, matching the placeholders just built; release() in
    // the finally block hands this query object back to Room, which is why it must run on every
    // path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    // SQLite parameters are 1-based, so the first state fills the first ?, the second state the
    // second, and so on.
    int _argIndex = 1;
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The returned cursor is owned by this method and must be closed, which the finally block does
    // even when mapping a row fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the column order of SELECT
      // * does not matter; getColumnIndexOrThrow throws if any expected column is missing, before
      // a single row is read.
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // Sizing the list to getCount() avoids regrowth while rows are copied; when no row matches,
      // the method returns an empty list, not null.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext() visits every row once and returns
      // false after the last; each row becomes a fresh entity.
      while(_cursor.moveToNext()) {
        final DownloadEntity _item_1;
        _item_1 = new DownloadEntity();
        _item_1.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        _item_1.setState(_cursor.getInt(_cursorIndexOfState));
        _item_1.setPercentDownloaded(_cursor.getFloat(_cursorIndexOfPercentDownloaded));
        _item_1.setBytesDownloaded(_cursor.getLong(_cursorIndexOfBytesDownloaded));
        _item_1.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
        _item_1.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        _item_1.setContentLength(_cursor.getLong(_cursorIndexOfContentLength));
        _item_1.setSourceWebUrl(_cursor.getString(_cursorIndexOfSourceWebUrl));
        _item_1.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
        _item_1.setAlbumImage(_cursor.getString(_cursorIndexOfAlbumImage));
        _item_1.setEpisodeIndex(_cursor.getInt(_cursorIndexOfEpisodeIndex));
        final Integer _tmpCategory;
        // category is tested with isNull first, so a stored NULL stays null in the entity rather
        // than going through getInt; no other numeric column gets this check.
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item_1.setCategory(_tmpCategory);
        _item_1.setImage(_cursor.getString(_cursorIndexOfImage));
        _item_1.setPlayProgress(_cursor.getLong(_cursorIndexOfPlayProgress));
        _item_1.setDlVersion(_cursor.getInt(_cursorIndexOfDlVersion));
        _item_1.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping a row throws, and _statement.release() runs after it on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same column-by-column mapping as getEntitiesByStates(), restricted to one videoId and
   * to rows whose state is 4; the 4 is written into the SQL text rather than bound.
   */
  @Override
  public List<DownloadEntity> getCompletedByVideoId(final int videoId) {
    final String _sql = "SELECT * FROM downloadBean WHERE videoId = ? AND state=4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int videoId widens to long for bindLong, so any int value is bound unchanged.
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setPercentDownloaded(_cursor.getFloat(_cursorIndexOfPercentDownloaded));
        _item.setBytesDownloaded(_cursor.getLong(_cursorIndexOfBytesDownloaded));
        _item.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
        _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        _item.setContentLength(_cursor.getLong(_cursorIndexOfContentLength));
        _item.setSourceWebUrl(_cursor.getString(_cursorIndexOfSourceWebUrl));
        _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
        _item.setAlbumImage(_cursor.getString(_cursorIndexOfAlbumImage));
        _item.setEpisodeIndex(_cursor.getInt(_cursorIndexOfEpisodeIndex));
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setPlayProgress(_cursor.getLong(_cursorIndexOfPlayProgress));
        _item.setDlVersion(_cursor.getInt(_cursorIndexOfDlVersion));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first matching row, or null when none matches; a null downloadUrl is bound as
   * NULL, which = never matches, so that case also returns null.
   */
  @Override
  public DownloadEntity getByDownloadUrl(final String downloadUrl) {
    final String _sql = "SELECT * FROM downloadBean WHERE downloadUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final DownloadEntity _result;
      // Only the first row is read; moveToFirst() returns false on an empty result, which leads to
      // the null branch, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DownloadEntity();
        _result.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setPercentDownloaded(_cursor.getFloat(_cursorIndexOfPercentDownloaded));
        _result.setBytesDownloaded(_cursor.getLong(_cursorIndexOfBytesDownloaded));
        _result.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
        _result.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        _result.setContentLength(_cursor.getLong(_cursorIndexOfContentLength));
        _result.setSourceWebUrl(_cursor.getString(_cursorIndexOfSourceWebUrl));
        _result.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
        _result.setAlbumImage(_cursor.getString(_cursorIndexOfAlbumImage));
        _result.setEpisodeIndex(_cursor.getInt(_cursorIndexOfEpisodeIndex));
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setPlayProgress(_cursor.getLong(_cursorIndexOfPlayProgress));
        _result.setDlVersion(_cursor.getInt(_cursorIndexOfDlVersion));
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums contentLength over rows whose state is not 4. SQL SUM yields NULL when no row qualifies,
   * so the method returns null rather than 0 then. With two such rows of contentLength 100 and 250
   * it returns 350, and callers that unbox the Long must handle null.
   */
  @Override
  public Long getTotalUnfinishedSize() {
    final String _sql = "SELECT SUM(contentLength) FROM downloadBean WHERE state <> 4";
    // No placeholders appear in this SQL, so the query is acquired with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // An aggregate query without GROUP BY yields one row even when nothing matches, so the usual
      // null comes from isNull(0); the outer else covers a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadEntity> getUnfinishedDownloads() {
    // Uses the same state <> 4 filter as getTotalUnfinishedSize(), so this list holds exactly the
    // rows whose contentLength that sum adds up; the row mapping matches getEntitiesByStates().
    final String _sql = "SELECT * FROM downloadBean  WHERE state <> 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setPercentDownloaded(_cursor.getFloat(_cursorIndexOfPercentDownloaded));
        _item.setBytesDownloaded(_cursor.getLong(_cursorIndexOfBytesDownloaded));
        _item.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
        _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        _item.setContentLength(_cursor.getLong(_cursorIndexOfContentLength));
        _item.setSourceWebUrl(_cursor.getString(_cursorIndexOfSourceWebUrl));
        _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
        _item.setAlbumImage(_cursor.getString(_cursorIndexOfAlbumImage));
        _item.setEpisodeIndex(_cursor.getInt(_cursorIndexOfEpisodeIndex));
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setPlayProgress(_cursor.getLong(_cursorIndexOfPlayProgress));
        _item.setDlVersion(_cursor.getInt(_cursorIndexOfDlVersion));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The episodes of one video from one source, whatever their state
  @Override
  public List<DownloadEntity> queryListByWebUrl(final String sourceWebUrl, final int videoId) {
    final String _sql = "SELECT * FROM downloadBean WHERE sourceWebUrl = ? AND videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null sourceWebUrl binds NULL, and since = NULL is never true in SQL, the returned list is
    // then empty whatever videoId is.
    if (sourceWebUrl == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sourceWebUrl);
    }
    // Both conditions must hold, so a row with the right sourceWebUrl but another videoId is left
    // out.
    _statement.bindLong(2, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setPercentDownloaded(_cursor.getFloat(_cursorIndexOfPercentDownloaded));
        _item.setBytesDownloaded(_cursor.getLong(_cursorIndexOfBytesDownloaded));
        _item.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
        _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        _item.setContentLength(_cursor.getLong(_cursorIndexOfContentLength));
        _item.setSourceWebUrl(_cursor.getString(_cursorIndexOfSourceWebUrl));
        _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
        _item.setAlbumImage(_cursor.getString(_cursorIndexOfAlbumImage));
        _item.setEpisodeIndex(_cursor.getInt(_cursorIndexOfEpisodeIndex));
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setPlayProgress(_cursor.getLong(_cursorIndexOfPlayProgress));
        _item.setDlVersion(_cursor.getInt(_cursorIndexOfDlVersion));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(DownloadEntity entity) {
    // Same call order as insert(): setTransactionSuccessful() only after the update returns normally, and endTransaction() in the
    // finally block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the UPDATE for this one entity; if no row has its downloadUrl, nothing
      // changes and no exception is raised, so update() never creates a missing record the way
      // insert() does.
      __updateAdapterOfDownloadEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
