package app.db.dao;

import com.obleza.db.entity.VideoRecommendModel;

import app.db.convert.CommonModelListConverter;
import m.w.c;
import m.w.i;
import m.w.n_2;
import m.y.a.f.f;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class VideoRecommendDaoImpl implements VideoRecommendDao {
    public final i database;

    public final c<VideoRecommendModel> insertionAdapter;

    public final CommonModelListConverter converter = new CommonModelListConverter();

    public final n_2 deleteStatement;

    public VideoRecommendDaoImpl(i __db) {
        this.database = __db;
        this.insertionAdapter = new c<VideoRecommendModel>(__db) {
            @Override
            public String b() {
                // nullif(?, 0) binds NULL when _id is 0, so a model with the default 0 never
                // writes a literal key of 0. Any other _id, for example 5, is written as given.
                return "INSERT OR REPLACE INTO `videoRecommend` (`_id`,`genreId`,`data`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void d(f statement, VideoRecommendModel value) {
                statement.a.bindLong(1, value._id);
                statement.a.bindLong(2, value.genreId);
                final String _tmp;
                _tmp = converter.toJson(value.data);
                if (_tmp == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, _tmp);
                }
            }
        };
        // allocated but never used
        new AtomicBoolean(false);
        this.deleteStatement = new n_2(__db) {
            @Override
            public String b() {
                // Removes every recommendation row stored for one genreId.
                final String _query = "DELETE FROM videoRecommend WHERE genreId=?";
                return _query;
            }
        };
    }
}
