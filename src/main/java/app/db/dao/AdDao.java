package app.db.dao;

import com.obleza.db.entity.AdContent;

/**
 * The AdContent table; AdDaoImpl implements it.
 */
public interface AdDao {
    AdContent getAdContent(long id);
}
