/*
 * Holds Room write statements for hotSearchTable: an insert adapter that stores each model's data
 * as converter-made text, and a statement that deletes every row. Both share the RoomDatabase
 * given to the constructor.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.HotSearchListConverter;

import com.obleza.db.entity.HotSearchModel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HotSearchDaoImpl implements HotSearchDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<HotSearchModel> insertionAdapter;

    public final SharedSQLiteStatement clearStatement;

    public final HotSearchListConverter hotSearchDataConverter = new HotSearchListConverter();

    public HotSearchDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HotSearchModel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an _id of 0 into NULL, so a model with _id 0 is inserted with
                // no explicit id, while an _id of 7 is stored as 7.
                return "INSERT OR REPLACE INTO `hotSearchTable` (`_id`,`data`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HotSearchModel value) {
                stmt.bindLong(1, value._id);
                String _tmp;
                // data becomes text through the converter; a null result binds SQL NULL.
                _tmp = hotSearchDataConverter.toJson(value.data);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        new AtomicBoolean(false);
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM hotSearchTable";
                return _query;
            }
        };
    }
}
