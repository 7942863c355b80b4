/*
 * Declares no methods at all; FavoriteDaoImpl below is the class that implements it.
 */
package app.db.dao;

public interface FavoriteDao {
}
