/*
 * ViewPager whose page changes always jump straight to the target page, because both
 * setCurrentItem overloads pass false for smooth scrolling, whatever the caller asks for.
 */
package com.obleza.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 切换页面时不使用平滑滚动的 ViewPager
 * <p>
 * AnimViewPager
 */
public final class AnimViewPager extends ViewPager {

    public AnimViewPager(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
