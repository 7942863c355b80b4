/*
 * Holds a Room database and one shared statement that deletes every row of debLockingMore; callers
 * run it by acquiring it from deleteStatement, executing it and releasing it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class LockingDaoImpl implements LockingDao {
    public final RoomDatabase database;

    public final SharedSQLiteStatement deleteStatement;

    public LockingDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // allocated but never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // SharedSQLiteStatement compiles the DELETE lazily and hands it out one user at a time.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM debLockingMore";
                return _query;
            }
        };
    }
}
