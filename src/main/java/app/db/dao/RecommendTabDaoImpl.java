/*
 * Writes the recommend-tab model into the recommendTab table through Room and can clear that
 * table. The insert adapter turns each of the four nested values into text: datas and carousel
 * through converter fields, refreshs and notice through Gson directly. Each null text is stored as
 * SQL NULL. The statement that deletes all rows shares the same RoomDatabase.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;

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

public final class RecommendTabDaoImpl implements RecommendTabDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<HomeTabAdapterModel> insertionAdapter;

    public final SharedSQLiteStatement clearStatement;

    public final HomeItemListConverter datasConverter = new HomeItemListConverter();

    public final ReservedConverterTwo refreshsConverter = new ReservedConverterTwo();

    public final CarouselListConverter carouselConverter = new CarouselListConverter();

    public final ReservedConverterThree noticeConverter = new ReservedConverterThree();

    public RecommendTabDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HomeTabAdapterModel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an _id of 0 as NULL, and any other _id is written as given;
                // OR REPLACE overwrites a row that already has that key.
                return "INSERT OR REPLACE INTO `recommendTab` (`_id`,`datas`,`refreshs`,`carousel`,`notice`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeTabAdapterModel value) {
                stmt.bindLong(1, value.get_id());
                String _tmp;
                // datas becomes text through datasConverter; a null result is stored as SQL NULL.
                _tmp = datasConverter.toJson(value.getDatas());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1;
                // refreshs and notice go through toJson() on a new Gson rather than a converter
                // field. A null value skips that call and binds SQL NULL.
                final Map<Integer, List<HomeAdapterItem>> _tmpRefreshs = value.getRefreshs();
                // For example, a refreshs map with one entry under key 1 is written as a JSON
                // object whose key is the string "1", because Gson writes map keys as strings.
                if (_tmpRefreshs != null) {
                    _tmp_1 = new Gson().toJson(_tmpRefreshs);
                } else {
                    _tmp_1 = null;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                String _tmp_2;
                // carousel goes through its converter field, the same path as datas.
                _tmp_2 = carouselConverter.toJson(value.getCarousel());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                String _tmp_3;
                final Notice _tmpNotice = value.getNotice();
                // A null notice binds NULL at index 5; otherwise its fields become a JSON object.
                if (_tmpNotice != null) {
                    _tmp_3 = new Gson().toJson(_tmpNotice);
                } else {
                    _tmp_3 = null;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_3);
                }
            }
        };
        new AtomicBoolean(false);
        // Deletes every recommendTab row; Room reuses the compiled statement between calls while
        // no other caller holds it.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM recommendTab";
                return _query;
            }
        };
    }

}
