/*
 * Persists VideoDetailModel rows in videoDetailTable through Room. The constructor prepares an
 * insert-or-replace adapter that binds seventeen columns, writing SQL NULL for null strings and
 * encoding play_info through PlayInfoListConverter. It also prepares two shared delete statements,
 * one keyed by id and one that clears the table. insert and deleteVideoDetail wrap their write in
 * a transaction and commit only if it finishes without throwing. getVideoDetail selects by id,
 * copies the first row into a new model, decodes play_info with Gson and returns null when no row
 * matches.
 */
package app.db.dao;

import com.google.gson.Gson;

import android.database.Cursor;
import android.text.TextUtils;

import com.obleza.db.entity.VideoDetailModel;

import app.db.convert.PlayInfoListConverter;
import app.db.convert.PlayInfoListType;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

/**
 * Suppresses the unchecked warning from the raw ArrayList cast used when play_info is decoded in
 * getVideoDetail.
 */
@SuppressWarnings("unchecked")
public final class VideoDetailDaoImpl implements VideoDetailDao {
    public final RoomDatabase database;

    /**
     * Because the statement is INSERT OR REPLACE, inserting a model that clashes on a key replaces
     * the stored row, so insert behaves as an upsert.
     */
    public final EntityInsertionAdapter<VideoDetailModel> insertionAdapter;

    /**
     * This converter handles writes only: getVideoDetail decodes with Gson and PlayInfoListType
     * directly, so any change to the converter's JSON shape must still be readable there.
     */
    public final PlayInfoListConverter converter = new PlayInfoListConverter();

    /**
     * The id-keyed delete used by deleteVideoDetail; its single placeholder is bound at position 1
     * each time it is acquired.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Empties the whole table with no arguments; like deleteStatement, it must be acquired and
     * released around each use.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public VideoDetailDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<VideoDetailModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `videoDetailTable` (`id`,`update_progress`,`director`,`eps`,`lockEps`,`description`,`pic`,`actor`,`score`,`subtitle`,`name`,`attributes`,`share_links`,`type_id`,`version`,`category`,`play_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VideoDetailModel value) {
                // Positions 1 to 17 mirror the column list in createQuery; adding or moving a
                // column means changing both places together.
                statement.bindLong(1, value.id);
                // Each nullable string gets an explicit bindNull because bindString does not
                // accept null.
                if (value.update_progress == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.update_progress);
                }
                if (value.director == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.director);
                }
                statement.bindLong(4, value.eps);
                statement.bindLong(5, value.lockEps);
                if (value.description == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.description);
                }
                if (value.pic == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.pic);
                }
                if (value.actor == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.actor);
                }
                // The float score is widened to double for binding and read back with getFloat, so
                // the value survives the round trip unchanged.
                statement.bindDouble(9, (double) value.score);
                if (value.subtitle == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.subtitle);
                }
                if (value.name == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.name);
                }
                if (value.attributes == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.attributes);
                }
                if (value.share_links == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.share_links);
                }
                statement.bindLong(14, value.type_id);
                if (value.version == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.version);
                }
                statement.bindLong(16, value.category);
                final String _tmp;
                // A null result from the converter is stored as SQL NULL, which getVideoDetail
                // reads back as a null play_info.
                _tmp = converter.toJson(value.play_info);
                if (_tmp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp);
                }
            }
        };
        // allocated but never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM videoDetailTable WHERE id=?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM videoDetailTable";
                return _query;
            }
        };
    }

    public void deleteVideoDetail(long videoId) {
        this.database.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement, or a fresh one if another caller holds
        // it; either way it must go back through release.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoId);
        // The transaction starts after binding, and deleting zero matching rows is not an error.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Success is marked only after the delete returns; if executeUpdateDelete throws, this
            // line is skipped and endTransaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction inside finally keeps begin and end paired even when the
            // delete fails.
            this.database.endTransaction();
            // release the shared statement
            deleteStatement.release(_stmt);
        }
    }

    public void insert(VideoDetailModel model) {
        this.database.assertNotSuspendingTransaction();
        // The adapter write sits inside a transaction, so an exception skips
        // setTransactionSuccessful and the insert is rolled back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public VideoDetailModel getVideoDetail(long videoId) {
        final String _sql = "SELECT * FROM videoDetailTable WHERE id=?";
        // The pooled query is sized for one argument, and the finally block must hand it back with
        // release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoId);
        this.database.assertNotSuspendingTransaction();
        // The copy flag is false, so the query returns the live cursor, and there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All seventeen indexes are resolved by name before any row is read, so a renamed or
            // missing column fails here rather than producing shifted fields.
            final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUpdateProgress = getColumnIndexOrThrow(_cursor, "update_progress");
            final int _cursorIndexOfDirector = getColumnIndexOrThrow(_cursor, "director");
            final int _cursorIndexOfEps = getColumnIndexOrThrow(_cursor, "eps");
            final int _cursorIndexOfLockEps = getColumnIndexOrThrow(_cursor, "lockEps");
            final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPic = getColumnIndexOrThrow(_cursor, "pic");
            final int _cursorIndexOfActor = getColumnIndexOrThrow(_cursor, "actor");
            final int _cursorIndexOfScore = getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfSubtitle = getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAttributes = getColumnIndexOrThrow(_cursor, "attributes");
            final int _cursorIndexOfShareLinks = getColumnIndexOrThrow(_cursor, "share_links");
            final int _cursorIndexOfTypeId = getColumnIndexOrThrow(_cursor, "type_id");
            final int _cursorIndexOfVersion = getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPlayInfo = getColumnIndexOrThrow(_cursor, "play_info");
            final VideoDetailModel _result;
            // Only the first row is read; a missing id yields null instead of an empty model.
            if (_cursor.moveToFirst()) {
                _result = new VideoDetailModel();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                // getString returns null for SQL NULL, so each nullable text column comes back
                // exactly as insert bound it.
                _result.update_progress = _cursor.getString(_cursorIndexOfUpdateProgress);
                _result.director = _cursor.getString(_cursorIndexOfDirector);
                _result.eps = _cursor.getInt(_cursorIndexOfEps);
                _result.lockEps = _cursor.getInt(_cursorIndexOfLockEps);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                _result.pic = _cursor.getString(_cursorIndexOfPic);
                _result.actor = _cursor.getString(_cursorIndexOfActor);
                _result.score = _cursor.getFloat(_cursorIndexOfScore);
                _result.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _result.name = _cursor.getString(_cursorIndexOfName);
                _result.attributes = _cursor.getString(_cursorIndexOfAttributes);
                _result.share_links = _cursor.getString(_cursorIndexOfShareLinks);
                _result.type_id = _cursor.getInt(_cursorIndexOfTypeId);
                _result.version = _cursor.getString(_cursorIndexOfVersion);
                _result.category = _cursor.getInt(_cursorIndexOfCategory);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfPlayInfo);
                // A NULL or empty play_info column both leave the list null, so an empty list does
                // not survive storage as an empty list.
                if (TextUtils.isEmpty(_tmp)) {
                    _result.play_info = null;
                } else {
                    // PlayInfoListType gives Gson the generic element type; malformed JSON throws
                    // here and the cursor is still closed in finally.
                    final Type _type = new PlayInfoListType().getType();
                    _result.play_info = (ArrayList) new Gson().fromJson(_tmp, _type);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen on every exit path,
            // including exceptions thrown while decoding.
            _cursor.close();
            _statement.release();
        }
    }
}
