/*
 * Title bar that inflates a header layout holding a back area, a title and an edit/menu text.
 * setTitle sets the text, wires the back area to the hosting activity's back handling, and shows
 * the edit text only when a listener is passed; setMenuText and hideEdit toggle that same edit
 * text.
 */
package com.obleza.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ActivityUtilsKt;
import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;

import java.util.HashMap;

/**
 * 标题栏组件：返回按钮、标题和可选的编辑按钮
 * <p>
 * HeadView
 */
public final class HeadView extends RelativeLayout {

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.view_header, this, true);
    }

    public final void hideEdit() {
        TextView tvEdit = (TextView) findCachedViewById(ViewIds.tvEdit);
        if (tvEdit != null) {
            tvEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first listener is used; with none passed the edit text keeps whatever visibility
     * and listener it already had.
     */
    public final void setTitle(String title, View.OnClickListener... editClickListener) {
        if (editClickListener.length != 0) {
            View.OnClickListener onClickListener = editClickListener[0];
            ((TextView) findCachedViewById(ViewIds.tvEdit)).setVisibility(View.VISIBLE);
            ((TextView) findCachedViewById(ViewIds.tvEdit)).setOnClickListener(editClickListener[0]);
        }

        ((FrameLayout) findCachedViewById(ViewIds.backLayout)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The activity is resolved from the view's context; when none is found the tap
                // does nothing.
                Activity activity = ActivityUtilsKt.getActivity(getContext());
                if (activity == null) return;

                activity.onBackPressed();
            }
        });
        ((TextView) findCachedViewById(ViewIds.tvTitle)).setText(title);
    }

    public final void setMenuText(String title) {
        TextView ts = (TextView) findCachedViewById(ViewIds.tvEdit);
        if (ts == null) return;
        ts.setVisibility(View.VISIBLE);
        ts.setText(title);
    }

    public HashMap viewCache;

    /**
     * Lazy id cache: found views are kept for later calls, while misses are looked up again each
     * time.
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
