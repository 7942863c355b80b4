package app.db.dao;

/**
 * Declares no methods. LoginDaoImpl holds the SQL.
 */
public interface LoginDao {
}
