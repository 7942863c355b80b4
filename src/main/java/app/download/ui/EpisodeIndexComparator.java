/*
 * Comparator that orders DownloadEntity objects by getEpisodeIndex through
 * CommonUtils.compareValues. Arguments of any other type fail with ClassCastException.
 */
package app.download.ui;

import com.obleza.db.entity.DownloadEntity;

import java.util.Comparator;

import app.util.CommonUtils;

public final class EpisodeIndexComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return CommonUtils.compareValues(((DownloadEntity)first).getEpisodeIndex(), ((DownloadEntity)second).getEpisodeIndex());
    }
}
