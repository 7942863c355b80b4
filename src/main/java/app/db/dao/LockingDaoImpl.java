package app.db.dao;

import m.w.i;
import m.w.n_2;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class LockingDaoImpl implements LockingDao {
    public final i database;

    public final n_2 deleteStatement;

    public LockingDaoImpl(i __db) {
        this.database = __db;
        // allocated but never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new n_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM debLockingMore";
                return _query;
            }
        };
    }
}
