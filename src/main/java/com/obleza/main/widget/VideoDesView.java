/*
 * Description panel that inflates a details layout and shows a title plus director, actor and
 * synopsis lines, with each value greyed after a fixed label. It hides itself when its back button
 * is tapped. The four text fields are read only in onFinishInflate, so the lines show whatever
 * values the fields hold at that moment.
 */
package com.obleza.main.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.ui.ColorRes;
import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;

import java.util.HashMap;

/**
 * 视频描述视图
 * <p>
 * VideoDesView
 */

public final class VideoDesView extends RelativeLayout {

    public String title;
    public String director;
    public String actors;
    public String synopsis;

    public VideoDesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(LayoutRes.fragment_des, this, true);
    }

    /**
     * Returns null for null or empty text, and leaves the text unstyled when the start index is
     * past the end; otherwise it colours the range from i up to i2 grey. Flag 17 is
     * SPAN_INCLUSIVE_EXCLUSIVE. For example, director Ann gives 导演：Ann of length 6, so characters
     * 3 to 6 turn grey and the three-character label keeps its colour.
     */
    public final SpannableString applyGraySpan(String str, int i, int i2) {
        if (TextUtils.isEmpty(str)) return null;
        SpannableString spannableString = new SpannableString(str);
        if (i > i2) return spannableString;
        int color = 0;
        Context context = getContext();
        Resources resources = context.getResources();
        if (resources != null) {
            // If no resources are available the colour stays 0, a fully transparent ARGB value.
            color = resources.getColor(ColorRes.c9C9C9C);
        }
        spannableString.setSpan(new ForegroundColorSpan(color), i, i2, 17);
        return spannableString;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ((FrameLayout) findCachedViewById(ViewIds.btnBack)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Hiding rather than removing keeps the view and its filled-in text for showing
                // again.
                VideoDesView.this.setVisibility(View.GONE);
            }
        });

        String directorInfo = "导演：" + director;

        String actorsInfo = new StringBuilder().append("演员：").append(actors).toString();

        String synopsisInfo = new StringBuilder().append("简介：").append(synopsis).toString();

        TextView tvInfoTitle = (TextView) findCachedViewById(ViewIds.tv_info_title);
        tvInfoTitle.setText(title);

        TextView tvInfo1 = (TextView) findCachedViewById(ViewIds.tv_info1);
        tvInfo1.setText(applyGraySpan(directorInfo, 3, directorInfo.length()));

        TextView tvInfo2 = (TextView) findCachedViewById(ViewIds.tv_info2);
        tvInfo2.setText(applyGraySpan(actorsInfo, 3, actorsInfo.length()));

        TextView tvDes = (TextView) findCachedViewById(ViewIds.tv_des);
        tvDes.setText(applyGraySpan(synopsisInfo, 3, synopsisInfo.length()));

    }

    public HashMap viewCache;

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
