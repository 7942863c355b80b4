package app.db.dao;

/**
 * Declares no methods; AdDaoImpl adds its queries as its own public methods.
 */
public interface AdDao {
}
