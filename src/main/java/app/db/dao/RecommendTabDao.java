/*
 * Declares an empty interface, implemented by RecommendTabDaoImpl, with no methods.
 */
package app.db.dao;

public interface RecommendTabDao {
}
