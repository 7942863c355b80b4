/*
 * Maps AdContent rows to and from SQLite through Room. The constructor prepares an
 * insert-or-replace adapter that binds nine columns and a shared statement that clears the table.
 * During binding, the boolean flag is turned into 0 or 1 and the adInfo list is encoded as JSON
 * with Gson. getAdContent runs a one-argument select by adId and copies the first row into a new
 * AdContent. It decodes adInfo back into a list and returns null when nothing matches.
 */
package app.db.dao;

import com.google.gson.Gson;

import android.database.Cursor;
import android.text.TextUtils;

import com.obleza.db.entity.AdContent;

import app.db.convert.AdInfoListType;
import app.db.convert.ReservedConverter;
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
 * Suppresses the unchecked warning from casting Gson's untyped result to a raw ArrayList when
 * adInfo is decoded.
 */
@SuppressWarnings("unchecked")
public final class AdDaoImpl implements AdDao {
    public final RoomDatabase database;

    /**
     * Room compiles this statement once and reuses it, filling it through bind for each entity;
     * because it is INSERT OR REPLACE, a row that clashes on a key is overwritten rather than
     * causing a failure.
     */
    public final EntityInsertionAdapter<AdContent> insertionAdapter;

    public final ReservedConverter converter = new ReservedConverter();

    /**
     * Holds one compiled statement that empties the whole AdContent table; callers acquire it,
     * execute it and release it so the shared instance can be reused.
     */
    public final SharedSQLiteStatement deleteStatement;

    public AdDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<AdContent>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AdContent` (`adId`,`adType`,`onceNum`,`initNum`,`userNum`,`adRule`,`countdown`,`isSettingUserNum`,`adInfo`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AdContent value) {
                // Bind positions start at 1 and must follow the column list in createQuery
                // exactly; reordering one side without the other writes values into the wrong
                // columns.
                statement.bindLong(1, value.adId);
                statement.bindLong(2, value.adType);
                statement.bindLong(3, value.onceNum);
                statement.bindLong(4, value.initNum);
                statement.bindLong(5, value.userNum);
                statement.bindLong(6, value.adRule);
                statement.bindLong(7, value.countdown);
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0; getAdContent
                // reads any nonzero value back as true.
                _tmp = value.isSettingUserNum ? 1 : 0;
                statement.bindLong(8, _tmp);
                // adInfo is stored as JSON; an empty list is stored as null
                final String _tmp_1;
                // Because null and empty lists are both stored as NULL, an empty list written here
                // comes back from getAdContent as null rather than as an empty list.
                if (value.adInfo != null && !value.adInfo.isEmpty()) {
                    _tmp_1 = new Gson().toJson(value.adInfo);
                } else {
                    _tmp_1 = null;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
            }
        };
        // allocated but never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AdContent";
                return _query;
            }
        };
    }

    public AdContent getAdContent(long id) {
        // The query is fetched from Room's pool sized for one argument, and the finally block must
        // give it back with release.
        final String _sql = "SELECT * FROM AdContent WHERE adId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Room checks that this blocking query is not being made from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // Passing false for the copy flag returns the live cursor, and passing null gives no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each column index is looked up by name once before any row is read, so the order of
            // SELECT * does not matter; a missing column throws here.
            final int _cursorIndexOfAdId = getColumnIndexOrThrow(_cursor, "adId");
            final int _cursorIndexOfAdType = getColumnIndexOrThrow(_cursor, "adType");
            final int _cursorIndexOfOnceNum = getColumnIndexOrThrow(_cursor, "onceNum");
            final int _cursorIndexOfInitNum = getColumnIndexOrThrow(_cursor, "initNum");
            final int _cursorIndexOfUserNum = getColumnIndexOrThrow(_cursor, "userNum");
            final int _cursorIndexOfAdRule = getColumnIndexOrThrow(_cursor, "adRule");
            final int _cursorIndexOfCountdown = getColumnIndexOrThrow(_cursor, "countdown");
            final int _cursorIndexOfIsSettingUserNum = getColumnIndexOrThrow(_cursor, "isSettingUserNum");
            final int _cursorIndexOfAdInfo = getColumnIndexOrThrow(_cursor, "adInfo");
            final AdContent _result;
            // Only the first row is used; when no row has this adId, the method returns null
            // instead of an empty object.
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
                // TextUtils.isEmpty treats both SQL NULL (getString gives null) and an empty
                // string as having no list, so adInfo stays null in either case.
                if (TextUtils.isEmpty(_tmp)) {
                    _result.adInfo = null;
                } else {
                    // AdInfoListType supplies the generic list type that Gson needs for the
                    // elements; malformed JSON makes fromJson throw, and the finally block still
                    // closes the cursor.
                    final Type _type = new AdInfoListType().getType();
                    _result.adInfo = (ArrayList) new Gson().fromJson(_tmp, _type);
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
}
