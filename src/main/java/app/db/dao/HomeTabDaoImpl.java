/*
 * Stores and reads the home-tab model in the homeTab table through Room. Writes go through two
 * adapters that bind the same three values, an insert and an update keyed on _id, with genres
 * turned into text on the way in. findHome reads back only the first row and rebuilds the model
 * through its constructor, and the clear statement deletes every row. All of them share the one
 * RoomDatabase given to the constructor.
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
import com.google.gson.Gson;

import android.database.Cursor;
import android.text.TextUtils;

import app.db.convert.GenreListConverter;
import app.db.convert.GenreListType;

import com.obleza.db.entity.HomeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Statements for `homeTab`. genres is written as text by genresConverter and read back with
 * Gson and GenreListType.
 */
public final class HomeTabDaoImpl implements HomeTabDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<HomeModel> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<HomeModel> updateAdapter;

    public final SharedSQLiteStatement clearStatement;

    /**
     * One converter instance is shared by the bind methods of both adapters.
     */
    public final GenreListConverter genresConverter = new GenreListConverter();

    public HomeTabDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HomeModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `homeTab` (`_id`,`aoe`,`genres`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeModel value) {
                // _id is a boxed value that may be null, so that case binds SQL NULL instead of
                // unboxing, which would throw.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if (value.getAoe() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAoe());
                }
                String _tmp;
                // Whatever text toJson produces is stored as is; a null result binds SQL NULL.
                _tmp = genresConverter.toJson(value.getGenres());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HomeModel>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, if the new values clash with another row's unique key, that row
                // is removed instead of the update failing. Index 4 is the WHERE _id, bound from
                // the same getter as index 1, so the row matched is the one with the model's own
                // _id.
                return "UPDATE OR REPLACE `homeTab` SET `_id` = ?,`aoe` = ?,`genres` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeModel value) {
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if (value.getAoe() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAoe());
                }
                String _tmp;
                _tmp = genresConverter.toJson(value.getGenres());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // With a null _id the WHERE becomes _id = NULL, which SQL never treats as true, so
                // no row is updated and handle() reports 0.
                if (value.get_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.get_id());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM homeTab";
                return _query;
            }
        };
    }

    /**
     * Returns the count from updateAdapter.handle(). database.endTransaction() runs on every path, even if the
     * update throws.
     */
    public int update(HomeModel model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _total = 0;
            // handle() returns the number of rows changed: 0 when no row has the model's _id, 1
            // for a single matching row.
            _total += updateAdapter.handle(model);
            // Reached only when the update returns normally. If handle() on the adapter throws, this
            // call is skipped.
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    public HomeModel findHome() {
        final String _sql = "SELECT * FROM homeTab";
        // A pooled query with no argument slots, since the SQL has no placeholders; release() in
        // the finally returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfAoe = CursorUtil.getColumnIndexOrThrow(_cursor, "aoe");
            final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
            final HomeModel _result;
            // Only the first row is used; with an empty table the method returns null rather than
            // an empty model.
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                // isNull is checked first so a NULL _id becomes a null Long rather than a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpAoe;
                _tmpAoe = _cursor.getString(_cursorIndexOfAoe);
                final ArrayList _tmpGenres;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfGenres);
                // genres are stored as a JSON array
                if (!TextUtils.isEmpty(_tmp)) {
                    // The Type from GenreListType tells Gson what to build, and a new Gson is
                    // created on each read.
                    final Type _listType = new GenreListType().getType();
                    _tmpGenres = (ArrayList) new Gson().fromJson(_tmp, _listType);
                } else {
                    // Reached for both a NULL column and an empty string, since TextUtils.isEmpty
                    // treats them alike; for example a stored empty string gives a model whose
                    // genres is null.
                    _tmpGenres = null;
                }
                _result = new HomeModel(_tmpId,_tmpAoe,_tmpGenres);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both run even if reading the columns or genres throws: the cursor is closed, then
            // the statement's release() is called.
            _cursor.close();
            _statement.release();
        }
    }
}
