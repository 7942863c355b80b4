/*
 * Keeps the title text above the banner in step with the page shown, using the fragment's banner
 * list.
 */
package app.download.ui;

import android.widget.TextView;

import com.obleza.db.entity.Carousel;

import app.main.ui.ViewIds;

public final class BannerPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    public final RecommendFragment fragment;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        TextView tvTitle = (TextView) fragment.findCachedView(ViewIds.tvTitle);
        // The selected index is used directly on the banner list, so pages must map one to one
        // onto that list.
        tvTitle.setText(((Carousel) RecommendFragment.getBannerList(fragment).get(i)).getName());
    }


    public BannerPageChangeListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
