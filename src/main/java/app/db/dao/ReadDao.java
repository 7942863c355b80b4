/*
 * Declares single-entity writes for DownloadEntity along with lookups that return one entity, a
 * list or a Long, keyed by states, a video id or URLs; the states query takes any number of codes.
 */
package app.db.dao;

import com.obleza.db.entity.DownloadEntity;
import java.util.List;

/**
 * The downloadBean table's reads and writes; DownloadDaoImpl implements it.
 */
public interface ReadDao {
    void insert(DownloadEntity entity);

    void update(DownloadEntity entity);

    void delete(DownloadEntity entity);

    List<DownloadEntity> getEntitiesByStates(int... states);

    List<DownloadEntity> getCompletedByVideoId(int videoId);

    DownloadEntity getByDownloadUrl(String downloadUrl);

    Long getTotalUnfinishedSize();

    List<DownloadEntity> getUnfinishedDownloads();

    List<DownloadEntity> queryListByWebUrl(String sourceWebUrl, int videoId);
}
