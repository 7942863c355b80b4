package app.db.dao;

import com.obleza.db.entity.VersionEntity;

/**
 * The VersionEntity table; VersionEntityDao implements it.
 */
public interface VersionEntityDaoContract {
    void updateVersion(VersionEntity entity);
}
