/*
 * Declares an empty interface, implemented by HotSearchDaoImpl, with no methods.
 */
package app.db.dao;

public interface HotSearchDao {
}
