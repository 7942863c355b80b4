package app.db.dao;

import app.db.convert.CarouselListConverter;
import app.db.convert.HomeItemListConverter;
import app.db.convert.ReservedConverterThree;
import app.db.convert.ReservedConverterTwo;

import com.obleza.db.entity.HomeAdapterItem;
import com.obleza.db.entity.HomeTabAdapterModel;
import com.obleza.db.entity.Notice;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Insert and clear statements for `recommendTab`. The list and map fields are bound as text.
 */
public final class RecommendTabDaoImpl implements RecommendTabDao {

    public final m.w.i database;

    public final m.w.c<HomeTabAdapterModel> insertionAdapter;

    public final m.w.n_2 clearStatement;

    /**
     * Each converter is created once per DAO and reused by every bind call.
     */
    public final HomeItemListConverter datasConverter = new HomeItemListConverter();

    public final ReservedConverterTwo refreshsConverter = new ReservedConverterTwo();

    public final CarouselListConverter carouselConverter = new CarouselListConverter();

    public final ReservedConverterThree noticeConverter = new ReservedConverterThree();

    public RecommendTabDaoImpl(m.w.i database) {
        this.database = database;
        this.insertionAdapter = new m.w.c<HomeTabAdapterModel>(database) {
            @Override
            public String b() {
                // nullif(?, 0) sends an _id of 0 as NULL instead of 0. Any other _id makes REPLACE
                // overwrite the row with that _id.
                return "INSERT OR REPLACE INTO `recommendTab` (`_id`,`datas`,`refreshs`,`carousel`,`notice`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void d(m.y.a.f.f stmt, HomeTabAdapterModel value) {
                stmt.a.bindLong(1, value.get_id());
                String _tmp;
                // Whatever the converter returns as null is bound as SQL NULL in column 2.
                _tmp = datasConverter.toJson(value.getDatas());
                if (_tmp == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, _tmp);
                }
                String _tmp_1;
                // refreshs and notice go through g() on a new n.f.d.j rather than a converter
                // field. A null value skips that call and binds SQL NULL.
                final Map<Integer, List<HomeAdapterItem>> _tmpRefreshs = value.getRefreshs();
                if (_tmpRefreshs != null) {
                    _tmp_1 = new n.f.d.j().g(_tmpRefreshs);
                } else {
                    _tmp_1 = null;
                }
                if (_tmp_1 == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, _tmp_1);
                }
                String _tmp_2;
                _tmp_2 = carouselConverter.toJson(value.getCarousel());
                if (_tmp_2 == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, _tmp_2);
                }
                String _tmp_3;
                final Notice _tmpNotice = value.getNotice();
                if (_tmpNotice != null) {
                    _tmp_3 = new n.f.d.j().g(_tmpNotice);
                } else {
                    _tmp_3 = null;
                }
                if (_tmp_3 == null) {
                    stmt.a.bindNull(5);
                } else {
                    stmt.a.bindString(5, _tmp_3);
                }
            }
        };
        new AtomicBoolean(false);
        this.clearStatement = new m.w.n_2(database) {
            @Override
            public String b() {
                final String _query = "DELETE FROM recommendTab";
                return _query;
            }
        };
    }

}
