package app.banner.lib.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/** A banner's page indicator: follows the pages (real positions) and is added to the banner. */
public interface Indicator extends ViewPager.OnPageChangeListener {
    View getView();

    RelativeLayout.LayoutParams getParams();

    void onPageCountChanged(int count);
}
