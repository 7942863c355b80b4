/*
 * Prepares the two write statements Room uses for the unlockMore table: an upsert that stores a
 * model's id with its list converted to a string, and a delete of every row. Both are built on the
 * database passed to the constructor, and every bind call of the insertion adapter shares the one
 * converter instance.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.LockingMoreListConverter;
import com.obleza.db.entity.UnlockMoreModel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UnlockMoreDao implements BaseDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<UnlockMoreModel> insertionAdapter;

    public final LockingMoreListConverter converter = new LockingMoreListConverter();

    public final SharedSQLiteStatement clearStatement;

    public UnlockMoreDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UnlockMoreModel>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a row whose key conflicts with the new one instead of
                // raising a constraint error.
                return "INSERT OR REPLACE INTO `unlockMore`"
                        + " (`_id`,`data`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnlockMoreModel value) {
                stmt.bindLong(1, value._id);

                final String _tmp;
                // The list is stored in a single string column, and a null result from the
                // converter is bound as SQL NULL.
                _tmp = converter.toJson(value.data);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }

        };
        // created and discarded
        new AtomicBoolean(false);

        // Compiled once and reused through acquire and release; it removes every row of the table.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM unlockMore";
                return _query;
            }
        };

    }


}
