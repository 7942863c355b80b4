package app.db.dao;

import app.db.convert.HotSearchListConverter;

import com.obleza.db.entity.HotSearchModel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Insert and clear statements for `hotSearchTable`. data is bound as text from
 * hotSearchDataConverter.
 */
public final class HotSearchDaoImpl implements HotSearchDao {

    public final m.w.i database;

    public final m.w.c<HotSearchModel> insertionAdapter;

    public final m.w.n_2 clearStatement;

    public final HotSearchListConverter hotSearchDataConverter = new HotSearchListConverter();

    public HotSearchDaoImpl(m.w.i database) {
        this.database = database;
        this.insertionAdapter = new m.w.c<HotSearchModel>(database) {
            @Override
            public String b() {
                // An _id of 0 is sent as NULL. Any other _id makes REPLACE overwrite the row with
                // that _id.
                return "INSERT OR REPLACE INTO `hotSearchTable` (`_id`,`data`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void d(m.y.a.f.f stmt, HotSearchModel value) {
                stmt.a.bindLong(1, value._id);
                String _tmp;
                _tmp = hotSearchDataConverter.toJson(value.data);
                // A null converter result is bound as SQL NULL.
                if (_tmp == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, _tmp);
                }
            }
        };
        new AtomicBoolean(false);
        this.clearStatement = new m.w.n_2(database) {
            @Override
            public String b() {
                final String _query = "DELETE FROM hotSearchTable";
                return _query;
            }
        };
    }
}
