package app.db.dao;

import com.obleza.db.entity.VideoDetailModel;

/**
 * The videoDetailTable table; VideoDetailDaoImpl implements it.
 */
public interface VideoDetailDao {
    void insert(VideoDetailModel model);

    VideoDetailModel getVideoDetail(long videoId);

    void deleteVideoDetail(long videoId);
}
