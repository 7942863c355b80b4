package app.db.dao;

import app.db.convert.LockingMoreListConverter;
import com.obleza.db.entity.UnlockMoreModel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the insert and clear statements for the unlockMore table. A row's data list is stored as
 * one JSON text column through the converter.
 */
public final class UnlockMoreDao implements BaseDao {
    public final m.w.i __db;

    public final m.w.c<UnlockMoreModel> __insertionAdapterOfUnlockMoreModel;

    public final LockingMoreListConverter converter = new LockingMoreListConverter();

    public final m.w.n_2 __preparedStmtOfClear;

    public UnlockMoreDao(m.w.i __db) {
        this.__db = __db;
        this.__insertionAdapterOfUnlockMoreModel = new m.w.c<UnlockMoreModel>(__db) {
            @Override
            public String b() {
                // OR REPLACE means a second insert with the same _id overwrites the existing row
                // instead of failing.
                return "INSERT OR REPLACE INTO `unlockMore`"
                        + " (`_id`,`data`) VALUES (?,?)";
            }

            @Override
            public void d(m.y.a.f.f stmt, UnlockMoreModel value) {
                stmt.a.bindLong(1, value._id);

                final String _tmp;
                _tmp = converter.toJson(value.data);
                // A null result from the converter is stored as SQL NULL, not as text.
                if (_tmp == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, _tmp);
                }
            }

        };
        // created and discarded
        new AtomicBoolean(false);

        this.__preparedStmtOfClear = new m.w.n_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM unlockMore";
                return _query;
            }
        };

    }


}
