package app.db.dao;

import com.obleza.db.entity.VersionEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the insert and delete statements for the VersionEntity table, whose rows are a type number
 * and a version string.
 */
public final class VersionEntityDao implements VersionEntityDaoContract {
    public final m.w.i __db;

    public final m.w.c<VersionEntity> __insertionAdapterOfVersionEntity;

    public final m.w.n_2 __preparedStmtOfDeleteByType;

    public final m.w.n_2 __preparedStmtOfClear;

    public VersionEntityDao(m.w.i __db) {
        this.__db = __db;
        this.__insertionAdapterOfVersionEntity = new m.w.c<VersionEntity>(__db) {
            @Override
            public String b() {
                // OR REPLACE lets a conflicting insert overwrite the existing row instead of
                // raising a constraint error.
                return "INSERT OR REPLACE INTO `VersionEntity`"
                        + " (`type`,`version`) VALUES (?,?)";
            }

            @Override
            public void d(m.y.a.f.f stmt, VersionEntity value) {
                stmt.a.bindLong(1, value.type);
                // A null version is bound as SQL NULL.
                if (value.version == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.version);
                }
            }

        };
        // created and discarded
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByType = new m.w.n_2(__db) {
            @Override
            public String b() {
                // The ? takes the type when the statement runs, so every row of that type is
                // removed.
                final String _query = "DELETE FROM VersionEntity WHERE type=?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new m.w.n_2(__db) {
            @Override
            public String b() {
                // No condition, so every row is removed.
                final String _query = "DELETE FROM VersionEntity";
                return _query;
            }
        };
    }


}
