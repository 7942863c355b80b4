package app.db.dao;

/**
 * Declares no methods. HomeTabDaoImpl holds the SQL.
 */
public interface HomeTabDao {
}
