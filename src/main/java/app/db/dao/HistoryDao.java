package app.db.dao;

import com.obleza.db.entity.HistoryVideoEntity;

/**
 * The history table; HistoryDaoImpl implements it.
 */
public interface HistoryDao {
    HistoryVideoEntity findByVideoId(long videoId);
}
