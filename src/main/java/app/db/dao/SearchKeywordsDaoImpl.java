package app.db.dao;

import com.obleza.db.entity.SearchKeywords;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Statements for `searchKeywords`, where timestamp is the first column bound and the one the trim
 * query orders by.
 */
public final class SearchKeywordsDaoImpl implements SearchKeywordsDao {

    public final m.w.i database;

    public final m.w.c<SearchKeywords> insertionAdapter;

    public final m.w.n_2 deleteOldStatement;

    public final m.w.n_2 clearStatement;

    public SearchKeywordsDaoImpl(m.w.i database) {
        this.database = database;
        this.insertionAdapter = new m.w.c<SearchKeywords>(database) {
            @Override
            public String b() {
                // A timestamp of 0 goes in as NULL. A repeated timestamp replaces the earlier
                // keywords.
                return "INSERT OR REPLACE INTO `searchKeywords` (`timestamp`,`keywords`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void d(m.y.a.f.f stmt, SearchKeywords value) {
                stmt.a.bindLong(1, value.getTimestamp());
                if (value.getKeywords() == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.getKeywords());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteOldStatement = new m.w.n_2(database) {
            @Override
            public String b() {
                // Deletes the ? smallest timestamps. With 12 rows and 2 bound, the two oldest go
                // and 10 remain. In SQLite a negative LIMIT has no bound, so a negative value
                // deletes every row.
                final String _query = "DELETE  FROM searchKeywords where timestamp in(select timestamp FROM searchKeywords ORDER BY  timestamp ASC LIMIT ?)";
                return _query;
            }
        };
        this.clearStatement = new m.w.n_2(database) {
            @Override
            public String b() {
                final String _query = "DELETE FROM searchKeywords";
                return _query;
            }
        };
    }

}
