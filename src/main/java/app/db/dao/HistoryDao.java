package app.db.dao;

/**
 * Declares no methods. HistoryDaoImpl defines its own members.
 */
public interface HistoryDao {
}
