/*
 * Keeps one version string per integer type in the VersionEntity table. Writes go through a Room
 * insertion adapter that upserts a row, and through two shared delete statements: one for a single
 * type and one for the whole table. Each public method wraps its statement in a transaction on the
 * database given to the constructor.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleza.db.entity.VersionEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VersionEntityDao implements VersionEntityDaoContract {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<VersionEntity> insertionAdapter;

    public final SharedSQLiteStatement preparedStatement;

    public final SharedSQLiteStatement clearStatement;

    public VersionEntityDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VersionEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VersionEntity`"
                        + " (`type`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VersionEntity value) {
                stmt.bindLong(1, value.type);
                // A null version is bound as SQL NULL, so bindString only ever receives a non-null
                // string.
                if (value.version == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.version);
                }
            }

        };
        // created and discarded
        new AtomicBoolean(false);
        // Its single placeholder receives the type whose row is deleted.
        this.preparedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VersionEntity WHERE type=?";
                return _query;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VersionEntity";
                return _query;
            }
        };
    }

    // Stores the row of the entity's type, replacing the one already there
    @Override
    public void updateVersion(VersionEntity entity) {
        // Room's guard against running this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            // Reached only if the insert did not throw, so endTransaction commits; an exception
            // skips it and the write is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes the row of one type, so its next version check fetches anew. */
    public void deleteByType(int type) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = preparedStatement.acquire();
        // The shared statement object is reused, so the type must be bound again on every call,
        // before the transaction opens.
        statement.bindLong(1, type);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release sits in finally so the statement is returned even when the delete throws,
            // and the next call can acquire it again.
            preparedStatement.release(statement);
        }
    }
}
