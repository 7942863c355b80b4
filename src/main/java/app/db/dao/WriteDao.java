package app.db.dao;

import com.obleza.db.entity.VideoVersionEntity;

/**
 * The VideoVersionEntity table; VideoVersionDaoImpl implements it.
 */
public interface WriteDao {
    void insert(VideoVersionEntity videoVersionEntity);

    VideoVersionEntity getByVideoId(long videoId);
}
