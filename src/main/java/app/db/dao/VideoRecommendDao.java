/*
 * Marker interface with no methods; VideoRecommendDaoImpl implements it.
 */
package app.db.dao;

public interface VideoRecommendDao {
}
