/*
 * Marker interface with no methods; LockingDaoImpl implements it.
 */
package app.db.dao;

public interface LockingDao {
}
