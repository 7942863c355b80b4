package app.db.dao;

/**
 * Empty type that VersionEntityDao implements. It declares no methods.
 */
public interface VersionEntityDaoContract {
}
