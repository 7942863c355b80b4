package app.db.dao;

/**
 * Declares no methods; VideoDetailDaoImpl's public methods are not part of this type.
 */
public interface VideoDetailDao {
}
