/*
 * Fragment registered with ARouter at /fragment/episode that lists the episodes of one title.
 * initViews reads the name, current episode, lockEpi and episode list from the fragment's
 * arguments. It then builds an EpisodeAdapter2 whose selection starts at that episode and whose
 * EpisodeAdapterListener updates the selection. Views are looked up through findCachedView, which
 * keeps findViewById results per id until onDestroyView or releaseResources clears them.
 */
package app.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;

import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;
import app.ui.adapter.EpisodeAdapter2;
import app.ui.base.BaseFragment;

@Route(path = "/fragment/episode")
public final class EpisodeFragment extends BaseFragment {
    /**
     * Lazily created map from a boxed view id to the View found for it.
     */
    public HashMap viewCache;

    @Override
    public void initData() {
        Button btnBack = (Button) this.findCachedView(ViewIds.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ComponentActivity activity = EpisodeFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // With no arguments, the title and list stay unset. With arguments but no episodeList, the
        // method throws NullPointerException after the layout manager has been set.
        if (bundle != null) {
            String name = bundle.getString("name");
            int episode = bundle.getInt("episode");
            int lockEpi = bundle.getInt("lockEpi");
            TextView tvInfoTitle = (TextView)this.findCachedView(ViewIds.tv_info_title);
            tvInfoTitle.setText(name);
            ArrayList list = bundle.getParcelableArrayList("episodeList");
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the false argument means the
            // layout is not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
            RecyclerView recyclerEpisode = (RecyclerView)this.findCachedView(ViewIds.recyclerEpisode);
            EpisodeAdapter2 episodeAdapter;
            recyclerEpisode.setLayoutManager(layoutManager);
            ((RecyclerView)this.findCachedView(ViewIds.recyclerEpisode)).setHasFixedSize(true);
            if (list == null) throw null;
            episodeAdapter = new EpisodeAdapter2(lockEpi, list);
            episodeAdapter.selected = episode;
            episodeAdapter.listener = new EpisodeAdapterListener(episodeAdapter, this);
            RecyclerView recyclerEpisode2 = (RecyclerView)this.findCachedView(ViewIds.recyclerEpisode);
            recyclerEpisode2.setAdapter(episodeAdapter);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(LayoutRes.fragment_episode, container, false);
        return view;

    }

    /**
     * Returns null without caching anything while the fragment has no view. A cached null for a
     * missing id counts as a miss, so that id is searched for again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View K = this.getView();
            if (K == null) {
                return null;
            }

            view = K.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing after super.onDestroyView() makes later lookups search the view tree again rather than use
        // held views.
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Clears the same cache as onDestroyView, so later lookups search the current view tree again.
     */
    @Override
    public void releaseResources() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
