/*
 * Declares an empty interface with no methods to implement.
 */
package app.db.dao;

public interface BaseDao {

}
