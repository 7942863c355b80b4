package app.download.event;

import com.obleza.db.entity.DownloadEntity;

import java.util.ArrayList;

/**
 * Posted on EventBus by both download managers with the rows whose state or progress changed.
 */
public final class DownloadEvent {
    public final ArrayList<DownloadEntity> entities;

    public DownloadEvent(ArrayList<DownloadEntity> entities) {
        this.entities = entities;
    }
}
