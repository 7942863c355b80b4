/*
 * Recommendation panel that inflates a layout containing a RecyclerView and, once inflation
 * finishes, gives it a three-column grid and item spacing. Child views are reached through a
 * lazily filled id cache.
 */
package com.obleza.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.main.DimenRes;
import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;
import app.video.ui.GridSpacingDecoration;

import com.obleza.db.entity.CommonModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 视频推荐视图
 *
 * <p>
 * VideoRecommendView
 */

public final class VideoRecommendView extends RelativeLayout {

    public ArrayList<CommonModel> items = new ArrayList<>();
    public VideoRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout is attached with this view as its parent, so the RecyclerView is a
        // descendant that is found later by id.
        LayoutInflater.from(context).inflate(LayoutRes.view_video_recommend, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ((RecyclerView) findCachedViewById(ViewIds.recyclerRecommend)).setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((RecyclerView) findCachedViewById(ViewIds.recyclerRecommend)).addItemDecoration(new ItemSpacingDecoration());
        if (((RecyclerView) findCachedViewById(ViewIds.recyclerRecommend)).getItemDecorationCount() == 0) {
            ((RecyclerView) findCachedViewById(ViewIds.recyclerRecommend)).addItemDecoration(new GridSpacingDecoration(
                    3,
                    getResources().getDimensionPixelSize(DimenRes.d_3)
            ));
        }



    }

    public HashMap viewCache;

    /**
     * Found views are kept per boxed id; a miss stores null and is searched for again on the next
     * call.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }
}
