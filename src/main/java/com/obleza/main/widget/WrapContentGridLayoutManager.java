/*
 * Grid layout manager that catches any exception thrown while laying out children. Instead of
 * letting the exception propagate, it prints the error and reports the message as an analytics
 * event.
 */
package com.obleza.main.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import analytics.AnalysisContextHolder;

/**
 * 布局异常时不崩溃、只上报统计事件的网格布局管理器
 * <p>
 * WrapContentGridLayoutManager
 */
public final class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            String msg = e.getLocalizedMessage();

            // A null message is sent as unknown, so the event and the log line always carry text.
            if (msg == null) msg = "unknown";

            MobclickAgent.onEvent(AnalysisContextHolder.analysisContext, "event_category_error", msg);
            Log.d("analysis", "event_category_error -> " + msg);
        }
    }

}
