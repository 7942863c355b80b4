/*
 * Keeps login records in the login table through Room. An insert adapter and an update adapter
 * bind the same twelve entity values in the same order, with the update adding the _id once more
 * for its WHERE clause. findLogin maps the first row back through the entity's setters, and clear
 * deletes every row. Each public method runs Room's suspending-transaction guard first, and the
 * two writing methods run inside a transaction that commits only when the statement returns
 * normally.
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

import com.obleza.db.entity.LoginEntity;

public final class LoginDaoImpl implements LoginDao {

    /**
     * The single database shared by both adapters, the clear statement and every query here.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<LoginEntity> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<LoginEntity> updateAdapter;

    /**
     * Room reuses this compiled statement between calls while no other caller holds it.
     */
    public final SharedSQLiteStatement clearStatement;

    public LoginDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE removes an existing row with the same key before inserting, so saving
        // again with the same _id overwrites that row.
        this.insertionAdapter = new EntityInsertionAdapter<LoginEntity>(database) {
            @Override
            public String createQuery() {
                // Twelve columns take twelve placeholders. bind() must bind indexes 1 to 12 in this
                // exact order, or values land in the wrong columns.
                return "INSERT OR REPLACE INTO `login` (`_id`,`displayName`,`photoUrl`,`thirdLoginType`,`unlockDays`,`daysNeeded`,`signIn`,`token`,`checkInTime`,`uid`,`email`,`phoneNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
                // Because of nullif(?, 0) in the SQL, an _id of 0 is written as NULL rather than
                // 0; any other value, such as 3, is written as is.
                stmt.bindLong(1, value.get_id());
                if (value.getDisplayName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDisplayName());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhotoUrl());
                }
                stmt.bindLong(4, value.getThirdLoginType());
                stmt.bindLong(5, value.getUnlockDays());
                stmt.bindLong(6, value.getDaysNeeded());
                // The boolean is stored as an integer, true as 1 and false as 0; findLogin turns
                // it back with != 0.
                stmt.bindLong(7, value.getSignIn() ? 1 : 0);
                if (value.getToken() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getToken());
                }
                // checkInTime is bound as a long with no null branch, unlike the string fields.
                stmt.bindLong(9, value.getCheckInTime());
                if (value.getUid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUid());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEmail());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPhoneNumber());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LoginEntity>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, if the new values clash with another row on a unique key, that
                // other row is deleted and the update goes ahead.
                return "UPDATE OR REPLACE `login` SET `_id` = ?,`displayName` = ?,`photoUrl` = ?,`thirdLoginType` = ?,`unlockDays` = ?,`daysNeeded` = ?,`signIn` = ?,`token` = ?,`checkInTime` = ?,`uid` = ?,`email` = ?,`phoneNumber` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
                // Unlike the insert, _id has no nullif here, so 0 is bound as 0 and matches only a
                // row whose _id is 0.
                stmt.bindLong(1, value.get_id());
                if (value.getDisplayName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDisplayName());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhotoUrl());
                }
                stmt.bindLong(4, value.getThirdLoginType());
                stmt.bindLong(5, value.getUnlockDays());
                stmt.bindLong(6, value.getDaysNeeded());
                stmt.bindLong(7, value.getSignIn() ? 1 : 0);
                if (value.getToken() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getToken());
                }
                stmt.bindLong(9, value.getCheckInTime());
                if (value.getUid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUid());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEmail());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPhoneNumber());
                }
                // Index 13 fills the WHERE clause with the same _id as index 1, so the update
                // targets the row whose _id equals the entity's and leaves that key unchanged.
                stmt.bindLong(13, value.get_id());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM login";
                return _query;
            }
        };
    }

    /**
     * Deletes every login row. database.setTransactionSuccessful() is reached only after the delete returns normally.
     * database.endTransaction() and then clearStatement.release(_stmt) run on every path.
     */
    public void clear() {
        database.assertNotSuspendingTransaction();
        // acquire() sits outside the try, so if it throws there is no transaction to end and
        // nothing to release.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // The deleted-row count from executeUpdateDelete is not kept; an empty table simply
            // deletes nothing and the transaction still commits.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    public LoginEntity findLogin() {
        final String _sql = "SELECT * FROM login";
        // A pooled query with no placeholders, so no arguments are bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
            final int _cursorIndexOfThirdLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLoginType");
            final int _cursorIndexOfUnlockDays = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockDays");
            final int _cursorIndexOfDaysNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "daysNeeded");
            final int _cursorIndexOfSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "signIn");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");

            final LoginEntity _result;
            // Only the first row is mapped, and an empty table returns null. With several rows,
            // the one SQLite returns first is used, since the SQL has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new LoginEntity();
                _result.set_id(_cursor.getLong(_cursorIndexOf_id));
                _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                _result.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
                _result.setThirdLoginType(_cursor.getInt(_cursorIndexOfThirdLoginType));
                _result.setUnlockDays(_cursor.getInt(_cursorIndexOfUnlockDays));
                _result.setDaysNeeded(_cursor.getInt(_cursorIndexOfDaysNeeded));
                // Any nonzero integer reads as true, so a stored 2 also gives signIn true; 0 gives
                // false.
                _result.setSignIn(_cursor.getInt(_cursorIndexOfSignIn) != 0);
                _result.setToken(_cursor.getString(_cursorIndexOfToken));
                // checkInTime is read with getLong to keep its full range, while the three
                // counters use getInt.
                _result.setCheckInTime(_cursor.getLong(_cursorIndexOfCheckInTime));
                _result.setUid(_cursor.getString(_cursorIndexOfUid));
                _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both run even if a getter or setter throws: the cursor is closed, then the
            // statement's release() is called.
            _cursor.close();
            _statement.release();
        }
    }

    /** Writes the row back (matched by its _id) in one transaction. */
    public void update(LoginEntity entity) {
        // Unlike HomeTabDaoImpl.update, this discards the changed-row count, so a missing _id
        // passes silently: the transaction still commits with no row changed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
