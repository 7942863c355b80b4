/*
 * Orders VideoClarity entries by bitrate, lowest first; an element that is not a VideoClarity
 * causes a ClassCastException.
 */
package n.h.b.player.view;

import java.util.Comparator;

import app.binding.VideoClarity;
import kotlin.comparisons.ComparisonsKt;

public final class ClarityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T v) {
        return ComparisonsKt.compareValues(((VideoClarity)t).bitrate, ((VideoClarity)v).bitrate);
    }
}
