/*
 * Stores VideoRecommendModel rows in videoRecommend through Room. The insert-or-replace adapter
 * binds _id, genreId and data, encoding data through CommonModelListConverter and binding NULL
 * when that returns null. A shared statement is also prepared for deleting rows by genre.
 */
package app.db.dao;

import com.obleza.db.entity.VideoRecommendModel;

import app.db.convert.CommonModelListConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class VideoRecommendDaoImpl implements VideoRecommendDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<VideoRecommendModel> insertionAdapter;

    public final CommonModelListConverter converter = new CommonModelListConverter();

    public final SharedSQLiteStatement deleteStatement;

    public VideoRecommendDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<VideoRecommendModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an _id of 0 into NULL so the database can supply the key: an
                // _id of 0 inserts NULL, while an _id of 5 inserts 5 and, under OR REPLACE,
                // overwrites any clashing row.
                return "INSERT OR REPLACE INTO `videoRecommend` (`_id`,`genreId`,`data`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VideoRecommendModel value) {
                statement.bindLong(1, value._id);
                statement.bindLong(2, value.genreId);
                final String _tmp;
                _tmp = converter.toJson(value.data);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        // allocated but never used
        new AtomicBoolean(false);
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row whose genreId equals the value bound at position 1; a genre
                // with no rows leaves the table unchanged.
                final String _query = "DELETE FROM videoRecommend WHERE genreId=?";
                return _query;
            }
        };
    }
}
