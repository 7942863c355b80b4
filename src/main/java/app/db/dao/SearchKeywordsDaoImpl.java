/*
 * Holds Room write statements for the searchKeywords table, whose rows are ordered by their
 * timestamp column. One adapter inserts a keyword entry, one statement deletes the N entries with
 * the smallest timestamps, and one deletes them all. All three share the constructor's
 * RoomDatabase.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleza.db.entity.SearchKeywords;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SearchKeywordsDaoImpl implements SearchKeywordsDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<SearchKeywords> insertionAdapter;

    public final SharedSQLiteStatement deleteOldStatement;

    public final SharedSQLiteStatement clearStatement;

    public SearchKeywordsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchKeywords>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `searchKeywords` (`timestamp`,`keywords`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchKeywords value) {
                // A timestamp of 0 becomes NULL through nullif in the SQL; any other value, such
                // as 5, is stored as given, and OR REPLACE lets a row with a matching key be
                // overwritten.
                stmt.bindLong(1, value.getTimestamp());
                if (value.getKeywords() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKeywords());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteOldStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The one argument is a count: the subquery picks that many of the smallest
                // timestamps and deletes those rows, so binding 3 removes the three oldest
                // entries.
                final String _query = "DELETE  FROM searchKeywords where timestamp in(select timestamp FROM searchKeywords ORDER BY  timestamp ASC LIMIT ?)";
                return _query;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM searchKeywords";
                return _query;
            }
        };
    }

}
