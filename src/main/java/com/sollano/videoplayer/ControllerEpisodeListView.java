/*
 * A RelativeLayout that inflates the episode list layout into itself. It exposes public slots for
 * an episode click listener, a touch listener, an episode list and a selected index, which other
 * code fills in. findCachedView looks up child views by id and keeps each result for later calls.
 */
package com.sollano.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.binding.LayoutRes;
import app.player.callback.OnEpisodeClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerEpisodeListView extends RelativeLayout {
    public OnEpisodeClickListener episodeClickListener;
    public EpisodeTouchListener episodeTouchListener;
    public ArrayList<String> episodes;
    public int episodeIndex;
    public HashMap viewCache;

    public ControllerEpisodeListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Kotlin's checks throw a NullPointerException at once if either argument is null, so this
        // view must be built with real attributes, as XML inflation provides.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        // Attaching the layout to this view makes the inflated children its own, and those
        // children are what findCachedView searches.
        LayoutInflater.from(context).inflate(LayoutRes.layout_episode_list, this, true);
    }

    public final OnEpisodeClickListener getOnEpisodeClickListener() {
        return episodeClickListener;
    }

    public final EpisodeTouchListener getOnEpisodeToucheListener() {
        return this.episodeTouchListener;
    }

    public final void setOnEpisodeClickListener(OnEpisodeClickListener listener) {
        episodeClickListener = listener;
    }

    public final void setOnEpisodeToucheListener(EpisodeTouchListener listener) {
        this.episodeTouchListener = listener;
    }

    /**
     * The cache is created on first use. A null lookup is stored too, but get then returns null
     * again, so the next call repeats findViewById.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public interface EpisodeTouchListener {
        void onEpisodeTouch(MotionEvent event);
    }
}
