/*
 * Item decoration that puts a fixed gap on the right of every item and leaves the other offsets
 * untouched.
 */
package com.obleza.main.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.common.base.BaseApplication;

/**
 * 项目间隔装饰
 * <p>
 * ItemSpacingDecoration
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Context context = BaseApplication.getAppContext();
        Resources resource = context.getResources();

        // 右侧留 3dp 间隔
        outRect.right = (int) (3 * resource.getDisplayMetrics().density + 0.5f);
    }
}
