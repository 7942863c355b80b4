package app.download.ui;

import android.widget.TextView;

import com.obleza.db.entity.Carousel;

import app.main.ui.ViewIds;

/**
 * Keeps the banner title text in step with the carousel shown.
 */
public final class BannerPageChangeListener implements m.d0.a.b.i {

    public final RecommendFragment fragment;

    @Override
    public void a(int i, float f, int i2) {
    }

    @Override
    public void b(int i) {
    }

    @Override
    public void c(int i) {
        // Reads the carousel at index i from the same list passed to setPages.
        TextView tvTitle = (TextView) fragment.findCachedView(ViewIds.tvTitle);
        tvTitle.setText(((Carousel) RecommendFragment.getBannerList(fragment).get(i)).getName());
    }


    public BannerPageChangeListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
