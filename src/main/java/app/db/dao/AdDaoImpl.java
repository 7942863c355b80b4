package app.db.dao;

import android.database.Cursor;
import android.text.TextUtils;

import com.obleza.db.entity.AdContent;

import app.db.convert.AdInfoListType;
import app.db.convert.ReservedConverter;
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
public final class AdDaoImpl implements AdDao {
    public final i database;

    public final c<AdContent> insertionAdapter;

    public final ReservedConverter converter = new ReservedConverter();

    public final n_2 deleteStatement;

    public AdDaoImpl(i __db) {
        this.database = __db;
        this.insertionAdapter = new c<AdContent>(__db) {
            @Override
            public String b() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of
                // failing. The column order here fixes bind indexes 1 to 9 below.
                return "INSERT OR REPLACE INTO `AdContent` (`adId`,`adType`,`onceNum`,`initNum`,`userNum`,`adRule`,`countdown`,`isSettingUserNum`,`adInfo`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f statement, AdContent value) {
                // Indexes must follow the INSERT column list; reordering one requires reordering
                // the other.
                statement.a.bindLong(1, value.adId);
                statement.a.bindLong(2, value.adType);
                statement.a.bindLong(3, value.onceNum);
                statement.a.bindLong(4, value.initNum);
                statement.a.bindLong(5, value.userNum);
                statement.a.bindLong(6, value.adRule);
                statement.a.bindLong(7, value.countdown);
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0. The read side
                // treats any non-zero value as true.
                _tmp = value.isSettingUserNum ? 1 : 0;
                statement.a.bindLong(8, _tmp);
                // adInfo is stored as JSON; an empty list is stored as null
                final String _tmp_1;
                if (value.adInfo != null && !value.adInfo.isEmpty()) {
                    _tmp_1 = new n.f.d.j().g(value.adInfo);
                } else {
                    _tmp_1 = null;
                }
                // bindString cannot take null, so a missing JSON value binds SQL NULL. The read
                // side turns NULL back into a null list, so an empty list comes back as null, not
                // empty.
                if (_tmp_1 == null) {
                    statement.a.bindNull(9);
                } else {
                    statement.a.bindString(9, _tmp_1);
                }
            }
        };
        // allocated but never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new n_2(__db) {
            @Override
            public String b() {
                // Clears every ad row; there is no variant that deletes a single adId.
                final String _query = "DELETE FROM AdContent";
                return _query;
            }
        };
    }

    /**
     * Returns the row whose adId equals id, or null when there is none. If several rows match,
     * only the first is read.
     */
    public AdContent getAdContent(long id) {
        final String _sql = "SELECT * FROM AdContent WHERE adId=?";
        final k_2 _statement = k_2.g(_sql, 1);
        int _argIndex = 1;
        _statement.h(_argIndex, id);
        this.database.b();
        final Cursor _cursor = b.a(database, _statement, false, null);
        try {
            // Columns are found by name, so the mapping does not depend on the column order of
            // SELECT *.
            final int _cursorIndexOfAdId = D(_cursor, "adId");
            final int _cursorIndexOfAdType = D(_cursor, "adType");
            final int _cursorIndexOfOnceNum = D(_cursor, "onceNum");
            final int _cursorIndexOfInitNum = D(_cursor, "initNum");
            final int _cursorIndexOfUserNum = D(_cursor, "userNum");
            final int _cursorIndexOfAdRule = D(_cursor, "adRule");
            final int _cursorIndexOfCountdown = D(_cursor, "countdown");
            final int _cursorIndexOfIsSettingUserNum = D(_cursor, "isSettingUserNum");
            final int _cursorIndexOfAdInfo = D(_cursor, "adInfo");
            final AdContent _result;
            if (_cursor.moveToFirst()) {
                _result = new AdContent();
                _result.adId = _cursor.getLong(_cursorIndexOfAdId);
                _result.adType = _cursor.getInt(_cursorIndexOfAdType);
                _result.onceNum = _cursor.getInt(_cursorIndexOfOnceNum);
                _result.initNum = _cursor.getInt(_cursorIndexOfInitNum);
                _result.userNum = _cursor.getInt(_cursorIndexOfUserNum);
                _result.adRule = _cursor.getLong(_cursorIndexOfAdRule);
                _result.countdown = _cursor.getLong(_cursorIndexOfCountdown);
                _result.isSettingUserNum = _cursor.getInt(_cursorIndexOfIsSettingUserNum) != 0;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAdInfo);
                // Null and empty text both give a null list. Otherwise the JSON is parsed against
                // the generic list type taken from AdInfoListType.
                if (TextUtils.isEmpty(_tmp)) {
                    _result.adInfo = null;
                } else {
                    final Type _type = new AdInfoListType().b;
                    _result.adInfo = (ArrayList) new n.f.d.j().c(_tmp, _type);
                }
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
