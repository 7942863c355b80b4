package app.db.dao;

import android.database.Cursor;

import com.obleza.db.entity.LoginEntity;

/**
 * Statements and queries for the `login` table. clear() removes every row, and findLogin() reads
 * back only the first.
 */
public final class LoginDaoImpl implements LoginDao {

    public final m.w.i database;

    public final m.w.c<LoginEntity> insertionAdapter;

    public final m.w.b<LoginEntity> updateAdapter;

    public final m.w.n_2 clearStatement;

    public LoginDaoImpl(m.w.i database) {
        this.database = database;
        this.insertionAdapter = new m.w.c<LoginEntity>(database) {
            @Override
            public String b() {
                // Twelve columns take twelve placeholders. d() must bind indexes 1 to 12 in this
                // exact order, or values land in the wrong columns.
                return "INSERT OR REPLACE INTO `login` (`_id`,`displayName`,`photoUrl`,`thirdLoginType`,`unlockDays`,`daysNeeded`,`signIn`,`token`,`checkInTime`,`uid`,`email`,`phoneNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(m.y.a.f.f stmt, LoginEntity value) {
                // The SQL's nullif turns an _id of 0 into NULL. Any other _id makes REPLACE
                // overwrite the row with that _id.
                stmt.a.bindLong(1, value.get_id());
                if (value.getDisplayName() == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.getDisplayName());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.getPhotoUrl());
                }
                stmt.a.bindLong(4, value.getThirdLoginType());
                stmt.a.bindLong(5, value.getUnlockDays());
                stmt.a.bindLong(6, value.getDaysNeeded());
                // signIn is stored as 1 or 0. findLogin treats any nonzero value as true.
                stmt.a.bindLong(7, value.getSignIn() ? 1 : 0);
                if (value.getToken() == null) {
                    stmt.a.bindNull(8);
                } else {
                    stmt.a.bindString(8, value.getToken());
                }
                stmt.a.bindLong(9, value.getCheckInTime());
                if (value.getUid() == null) {
                    stmt.a.bindNull(10);
                } else {
                    stmt.a.bindString(10, value.getUid());
                }
                if (value.getEmail() == null) {
                    stmt.a.bindNull(11);
                } else {
                    stmt.a.bindString(11, value.getEmail());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.a.bindNull(12);
                } else {
                    stmt.a.bindString(12, value.getPhoneNumber());
                }
            }
        };
        this.updateAdapter = new m.w.b<LoginEntity>(database) {
            @Override
            public String b() {
                // _id is set and matched with the same value, at indexes 1 and 13, so the key
                // never changes. There is no nullif here, so an _id of 0 only matches a row stored
                // with 0.
                return "UPDATE OR REPLACE `login` SET `_id` = ?,`displayName` = ?,`photoUrl` = ?,`thirdLoginType` = ?,`unlockDays` = ?,`daysNeeded` = ?,`signIn` = ?,`token` = ?,`checkInTime` = ?,`uid` = ?,`email` = ?,`phoneNumber` = ? WHERE `_id` = ?";
            }

            @Override
            public void d(m.y.a.f.f stmt, LoginEntity value) {
                stmt.a.bindLong(1, value.get_id());
                if (value.getDisplayName() == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.getDisplayName());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.getPhotoUrl());
                }
                stmt.a.bindLong(4, value.getThirdLoginType());
                stmt.a.bindLong(5, value.getUnlockDays());
                stmt.a.bindLong(6, value.getDaysNeeded());
                stmt.a.bindLong(7, value.getSignIn() ? 1 : 0);
                if (value.getToken() == null) {
                    stmt.a.bindNull(8);
                } else {
                    stmt.a.bindString(8, value.getToken());
                }
                stmt.a.bindLong(9, value.getCheckInTime());
                if (value.getUid() == null) {
                    stmt.a.bindNull(10);
                } else {
                    stmt.a.bindString(10, value.getUid());
                }
                if (value.getEmail() == null) {
                    stmt.a.bindNull(11);
                } else {
                    stmt.a.bindString(11, value.getEmail());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.a.bindNull(12);
                } else {
                    stmt.a.bindString(12, value.getPhoneNumber());
                }
                // The WHERE placeholder comes after all twelve SET values.
                stmt.a.bindLong(13, value.get_id());
            }
        };
        this.clearStatement = new m.w.n_2(database) {
            @Override
            public String b() {
                final String _query = "DELETE FROM login";
                return _query;
            }
        };
    }

    /**
     * Deletes every login row. database.i() is reached only after the delete returns normally.
     * database.e() and then clearStatement.c(_stmt) run on every path.
     */
    public void clear() {
        database.b();
        final m.y.a.f.f _stmt = clearStatement.a();
        database.c();
        try {
            _stmt.a();
            database.i();
        } finally {
            database.e();
            clearStatement.c(_stmt);
        }
    }

    /**
     * Returns the first login row, or null when the table is empty. Only one row is read, even if
     * several exist.
     */
    public LoginEntity findLogin() {
        final String _sql = "SELECT * FROM login";
        final m.w.k_2 _statement = m.w.k_2.g(_sql, 0);
        database.b();
        final Cursor _cursor = m.w.q.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOf_id = l.a.b.b.a.D(_cursor, "_id");
            final int _cursorIndexOfDisplayName = l.a.b.b.a.D(_cursor, "displayName");
            final int _cursorIndexOfPhotoUrl = l.a.b.b.a.D(_cursor, "photoUrl");
            final int _cursorIndexOfThirdLoginType = l.a.b.b.a.D(_cursor, "thirdLoginType");
            final int _cursorIndexOfUnlockDays = l.a.b.b.a.D(_cursor, "unlockDays");
            final int _cursorIndexOfDaysNeeded = l.a.b.b.a.D(_cursor, "daysNeeded");
            final int _cursorIndexOfSignIn = l.a.b.b.a.D(_cursor, "signIn");
            final int _cursorIndexOfToken = l.a.b.b.a.D(_cursor, "token");
            final int _cursorIndexOfCheckInTime = l.a.b.b.a.D(_cursor, "checkInTime");
            final int _cursorIndexOfUid = l.a.b.b.a.D(_cursor, "uid");
            final int _cursorIndexOfEmail = l.a.b.b.a.D(_cursor, "email");
            final int _cursorIndexOfPhoneNumber = l.a.b.b.a.D(_cursor, "phoneNumber");

            final LoginEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new LoginEntity();
                // No isNull checks are made here, unlike in HomeTabDaoImpl, so the numeric setters
                // never receive null.
                _result.set_id(_cursor.getLong(_cursorIndexOf_id));
                _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                _result.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
                _result.setThirdLoginType(_cursor.getInt(_cursorIndexOfThirdLoginType));
                _result.setUnlockDays(_cursor.getInt(_cursorIndexOfUnlockDays));
                _result.setDaysNeeded(_cursor.getInt(_cursorIndexOfDaysNeeded));
                // Any nonzero stored value reads back as signed in, not just 1.
                _result.setSignIn(_cursor.getInt(_cursorIndexOfSignIn) != 0);
                _result.setToken(_cursor.getString(_cursorIndexOfToken));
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
            // statement's l() is called.
            _cursor.close();
            _statement.l();
        }
    }
}
