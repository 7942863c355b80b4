package app.db.dao;

import android.database.Cursor;
import android.text.TextUtils;

import com.obleza.db.entity.VideoDetailModel;

import app.db.convert.PlayInfoListConverter;
import app.db.convert.PlayInfoListType;
import m.w.c;
import m.w.i;
import m.w.k_2;
import m.w.n_2;
import m.w.q.b;
import m.y.a.f.f;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import static l.a.b.b.a.D;

@SuppressWarnings("unchecked")
public final class VideoDetailDaoImpl implements VideoDetailDao {
    public final i database;

    public final c<VideoDetailModel> insertionAdapter;

    public final PlayInfoListConverter converter = new PlayInfoListConverter();

    public final n_2 deleteStatement;

    public final n_2 deleteAllStatement;

    public VideoDetailDaoImpl(i __db) {
        this.database = __db;
        this.insertionAdapter = new c<VideoDetailModel>(__db) {
            @Override
            public String b() {
                // Replaces an existing row on a unique-key clash. The 17 listed columns fix bind
                // indexes 1 to 17 in the binder below.
                return "INSERT OR REPLACE INTO `videoDetailTable` (`id`,`update_progress`,`director`,`eps`,`lockEps`,`description`,`pic`,`actor`,`score`,`subtitle`,`name`,`attributes`,`share_links`,`type_id`,`version`,`category`,`play_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f statement, VideoDetailModel value) {
                statement.a.bindLong(1, value.id);
                // Nullable string columns bind NULL explicitly because bindString does not accept
                // null.
                if (value.update_progress == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.update_progress);
                }
                if (value.director == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, value.director);
                }
                statement.a.bindLong(4, value.eps);
                statement.a.bindLong(5, value.lockEps);
                if (value.description == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, value.description);
                }
                if (value.pic == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, value.pic);
                }
                if (value.actor == null) {
                    statement.a.bindNull(8);
                } else {
                    statement.a.bindString(8, value.actor);
                }
                // score is widened from float to double for binding and read back with getFloat,
                // so a stored float returns unchanged.
                statement.a.bindDouble(9, (double) value.score);
                if (value.subtitle == null) {
                    statement.a.bindNull(10);
                } else {
                    statement.a.bindString(10, value.subtitle);
                }
                if (value.name == null) {
                    statement.a.bindNull(11);
                } else {
                    statement.a.bindString(11, value.name);
                }
                if (value.attributes == null) {
                    statement.a.bindNull(12);
                } else {
                    statement.a.bindString(12, value.attributes);
                }
                if (value.share_links == null) {
                    statement.a.bindNull(13);
                } else {
                    statement.a.bindString(13, value.share_links);
                }
                statement.a.bindLong(14, value.type_id);
                if (value.version == null) {
                    statement.a.bindNull(15);
                } else {
                    statement.a.bindString(15, value.version);
                }
                statement.a.bindLong(16, value.category);
                final String _tmp;
                // The converter's result decides the column value; a null result is stored as SQL
                // NULL.
                _tmp = converter.toJson(value.play_info);
                if (_tmp == null) {
                    statement.a.bindNull(17);
                } else {
                    statement.a.bindString(17, _tmp);
                }
            }
        };
        // allocated but never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new n_2(__db) {
            @Override
            public String b() {
                // The single placeholder is filled with the id to delete. Rows with any other id
                // are untouched.
                final String _query = "DELETE FROM videoDetailTable WHERE id=?";
                return _query;
            }
        };
        this.deleteAllStatement = new n_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM videoDetailTable";
                return _query;
            }
        };
    }

    /**
     * Removes rows whose id equals videoId. When nothing matches, zero rows change and no error is
     * raised.
     */
    public void deleteVideoDetail(long videoId) {
        this.database.b();
        final f _stmt = deleteStatement.a();
        int _argIndex = 1;
        // Index 1 is the only placeholder, matching id=? in the DELETE.
        _stmt.a.bindLong(_argIndex, videoId);
        this.database.c();
        try {
            _stmt.a();
            this.database.i();
        } finally {
            // The finally block runs even when the delete throws.
            this.database.e();
            // release the shared statement
            if (_stmt == deleteStatement.c) {
                deleteStatement.a.set(false);
            }
        }
    }

    /**
     * Writes model, replacing any row that clashes on a unique key. play_info is serialised
     * through the converter.
     */
    public void insert(VideoDetailModel model) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.e(model);
            this.database.i();
        } finally {
            this.database.e();
        }
    }

    /**
     * Returns the row with id videoId, or null when it is absent. NULL text columns come back as
     * null strings; NULL numeric columns read as 0.
     */
    public VideoDetailModel getVideoDetail(long videoId) {
        final String _sql = "SELECT * FROM videoDetailTable WHERE id=?";
        final k_2 _statement = k_2.g(_sql, 1);
        int _argIndex = 1;
        _statement.h(_argIndex, videoId);
        this.database.b();
        final Cursor _cursor = b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = D(_cursor, "id");
            final int _cursorIndexOfUpdateProgress = D(_cursor, "update_progress");
            final int _cursorIndexOfDirector = D(_cursor, "director");
            final int _cursorIndexOfEps = D(_cursor, "eps");
            final int _cursorIndexOfLockEps = D(_cursor, "lockEps");
            final int _cursorIndexOfDescription = D(_cursor, "description");
            final int _cursorIndexOfPic = D(_cursor, "pic");
            final int _cursorIndexOfActor = D(_cursor, "actor");
            final int _cursorIndexOfScore = D(_cursor, "score");
            final int _cursorIndexOfSubtitle = D(_cursor, "subtitle");
            final int _cursorIndexOfName = D(_cursor, "name");
            final int _cursorIndexOfAttributes = D(_cursor, "attributes");
            final int _cursorIndexOfShareLinks = D(_cursor, "share_links");
            final int _cursorIndexOfTypeId = D(_cursor, "type_id");
            final int _cursorIndexOfVersion = D(_cursor, "version");
            final int _cursorIndexOfCategory = D(_cursor, "category");
            final int _cursorIndexOfPlayInfo = D(_cursor, "play_info");
            final VideoDetailModel _result;
            if (_cursor.moveToFirst()) {
                _result = new VideoDetailModel();
                _result.id = _cursor.getLong(_cursorIndexOfId);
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
                // Null and empty text both give a null play_info list, so an empty stored string
                // never yields an empty list.
                if (TextUtils.isEmpty(_tmp)) {
                    _result.play_info = null;
                } else {
                    final Type _type = new PlayInfoListType().b;
                    _result.play_info = (ArrayList) new n.f.d.j().c(_tmp, _type);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when parsing throws, so the cursor and statement are always released.
            _cursor.close();
            _statement.l();
        }
    }
}
