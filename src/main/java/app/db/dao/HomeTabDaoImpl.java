package app.db.dao;

import android.database.Cursor;
import android.text.TextUtils;

import app.db.convert.GenreListConverter;
import app.db.converter.GenreListTypeToken;

import com.obleza.db.entity.HomeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Statements for `homeTab`. genres is written as text by genresConverter and read back with
 * n.f.d.j and GenreListTypeToken.
 */
public final class HomeTabDaoImpl implements HomeTabDao {

    public final m.w.i database;

    public final m.w.c<HomeModel> insertionAdapter;

    public final m.w.b<HomeModel> updateAdapter;

    public final m.w.n_2 clearStatement;

    public final GenreListConverter genresConverter = new GenreListConverter();

    public HomeTabDaoImpl(m.w.i database) {
        this.database = database;
        this.insertionAdapter = new m.w.c<HomeModel>(database) {
            @Override
            public String b() {
                // Unlike the other tables, _id here is a nullable Long bound as is, with no
                // nullif, so an _id of 0 is stored as 0.
                return "INSERT OR REPLACE INTO `homeTab` (`_id`,`aoe`,`genres`) VALUES (?,?,?)";
            }

            @Override
            public void d(m.y.a.f.f stmt, HomeModel value) {
                if (value.get_id() == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindLong(1, value.get_id());
                }
                if (value.getAoe() == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.getAoe());
                }
                String _tmp;
                _tmp = genresConverter.toJson(value.getGenres());
                if (_tmp == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, _tmp);
                }
            }
        };
        this.updateAdapter = new m.w.b<HomeModel>(database) {
            @Override
            public String b() {
                // _id is both set and matched with the same value, so the key never changes. OR
                // REPLACE removes any row it collides with instead of failing.
                return "UPDATE OR REPLACE `homeTab` SET `_id` = ?,`aoe` = ?,`genres` = ? WHERE `_id` = ?";
            }

            @Override
            public void d(m.y.a.f.f stmt, HomeModel value) {
                if (value.get_id() == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindLong(1, value.get_id());
                }
                if (value.getAoe() == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.getAoe());
                }
                String _tmp;
                _tmp = genresConverter.toJson(value.getGenres());
                if (_tmp == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, _tmp);
                }
                if (value.get_id() == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindLong(4, value.get_id());
                }
            }
        };
        this.clearStatement = new m.w.n_2(database) {
            @Override
            public String b() {
                final String _query = "DELETE FROM homeTab";
                return _query;
            }
        };
    }

    /**
     * Returns the count from updateAdapter.e(). database.e() runs on every path, even if the
     * update throws.
     */
    public int update(HomeModel model) {
        database.b();
        database.c();
        try {
            int _total = 0;
            _total += updateAdapter.e(model);
            // Reached only when the update returns normally. If e() on the adapter throws, this
            // call is skipped.
            database.i();
            return _total;
        } finally {
            database.e();
        }
    }

    /**
     * Returns only the first homeTab row, or null when the table is empty. Any further rows are
     * ignored.
     */
    public HomeModel findHome() {
        final String _sql = "SELECT * FROM homeTab";
        final m.w.k_2 _statement = m.w.k_2.g(_sql, 0);
        database.b();
        final Cursor _cursor = m.w.q.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = l.a.b.b.a.D(_cursor, "_id");
            final int _cursorIndexOfAoe = l.a.b.b.a.D(_cursor, "aoe");
            final int _cursorIndexOfGenres = l.a.b.b.a.D(_cursor, "genres");
            final HomeModel _result;
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                // getLong has no null result, so isNull is checked first to keep a NULL _id
                // distinct from 0.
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
                    final Type _listType = new GenreListTypeToken().b;
                    _tmpGenres = (ArrayList) new n.f.d.j().c(_tmp, _listType);
                } else {
                    // A NULL or empty genres column gives null genres, not an empty list.
                    _tmpGenres = null;
                }
                _result = new HomeModel(_tmpId,_tmpAoe,_tmpGenres);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both run even if reading the columns or genres throws: the cursor is closed, then
            // the statement's l() is called.
            _cursor.close();
            _statement.l();
        }
    }
}
