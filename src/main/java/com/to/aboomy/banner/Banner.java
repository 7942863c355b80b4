/*
 * An endlessly looping image carousel built on a ViewPager. setPages asks the ViewFactory for
 * pageCount + preloadCount views, including leadingOffset padding pages before the first real page
 * that repeat pages from the other end. toRealPosition maps a pager position to a data index, and
 * every scroll and selection callback is forwarded with that real index. When a drag starts on a
 * padding page, or when autoplay passes the last one, the pager jumps without animation to the
 * real page with the same content. autoPlayRunnable advances one page per interval, and touches
 * pause it until the finger lifts.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.banner.lib.widget.BannerViewPager;
import app.banner.lib.widget.Indicator;
import app.banner.lib.widget.OnPageItemClickListener;
import app.banner.lib.widget.ViewFactory;

/**
 * set data
 * {@link #setPages(List)}
 * <p>
 * create page views
 * {@link #viewFactory}
 * <p>
 */
public class Banner extends RelativeLayout implements ViewPager.OnPageChangeListener {
    public BannerViewPager viewPager;
    public int currentPosition;
    public ViewFactory viewFactory;
    public Indicator indicator;
    public int pageCount;
    public PagerAdapter adapter;
    public List<View> pageViews;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public OnPageItemClickListener itemClickListener;
    public int totalCount;
    /**
     * The number of padding pages before the first real page, set to preloadCount / 2 in setPages.
     */
    public int leadingOffset;
    public boolean autoPlayEnabled = true;
    public long autoPlayIntervalMs = 2500L;
    public int preloadCount = 2;

    /**
     * Example with 3 pages and preloadCount 2, which gives leadingOffset 1 and totalCount 5. From
     * position 3 (the last real page), the runnable animates to 4, a padding copy of page 0. On
     * the next tick currentPosition becomes 5, which matches the check, so the pager jumps to 1
     * (page 0 again) without animation. The runnable then reposts at once, so the following step
     * animates on with no extra wait.
     */
    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (canAutoPlay()) {
                int nextPosition = currentPosition + 1;
                currentPosition = nextPosition;
                if (currentPosition == pageCount + leadingOffset + 1) {
                    viewPager.setCurrentItem(leadingOffset ,false);
                    post(this);
                } else {
                    viewPager.setCurrentItem(nextPosition);
                    postDelayed(this, autoPlayIntervalMs);
                }
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        pageViews = new ArrayList<>();
        viewPager = new BannerViewPager(context);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        viewPager.setClipToPadding(false);
        // register this banner as a page change listener of the pager
        viewPager.addOnPageChangeListener(this);
        addView(viewPager);
    }

    /**
     * The inner adapter's click handler calls this static helper to map a pager position to a data
     * index.
     */
    public static int getRealPosition(Banner banner, int position) {
        return banner.toRealPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwards the data index in place of the pager position, so a listener or indicator never
        // sees padding positions.
        int position1 = toRealPosition(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position1, positionOffset, positionOffsetPixels);
        }

        if (indicator != null) {
            indicator.onPageScrolled(position1, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }

        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }

        // State 1 is dragging. Example with 3 pages and preloadCount 2: a drag that starts on
        // position 0 (a copy of page 2) first jumps to 3, and a drag that starts on 4 (a copy of
        // page 0) jumps to 1. Either way the user always has a real neighbour to swipe toward.
        if (state == 1) {
            if (currentPosition == leadingOffset - 1) {
                viewPager.setCurrentItem(currentPosition + pageCount, false);
            } else if (currentPosition == totalCount - leadingOffset) {
                viewPager.setCurrentItem(leadingOffset, false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // no callback for the jump away from one of the loop's padding pages
        boolean skipNotify;
        // Notification is skipped when the pager is leaving the leading padding page, leaving the
        // out-of-range value that autoplay sets just before its wrap jump, or moving away from the
        // trailing padding page. currentPosition is still updated in all of these cases.
        if (currentPosition != leadingOffset - 1) {
            skipNotify = currentPosition == totalCount - (leadingOffset - 1)
                    || (position != currentPosition && totalCount - currentPosition == leadingOffset);
        } else {
            skipNotify = true;
        }

        currentPosition = position;
        if (skipNotify) {
            return;
        }

        position = toRealPosition(position);

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canAutoPlay()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A finger down cancels the pending advance; lifting, cancelling or touching
                    // outside restarts it with a full interval.
                    removeCallbacks(autoPlayRunnable);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_UP:
                    startAutoPlay();
                    break;

            }
        }
        // The event is always passed on, so the pager still scrolls while autoplay is paused.
        return super.dispatchTouchEvent(ev);
    }

    public boolean canAutoPlay() {
        // Autoplay needs at least two pages, so a banner with zero or one page never advances.
        return (autoPlayEnabled && (pageCount > 1));
    }

    public void startAutoPlay() {
        // Removing first keeps at most one advance queued, so repeated starts cannot speed up the
        // carousel.
        removeCallbacks(autoPlayRunnable);
        postDelayed(autoPlayRunnable, autoPlayIntervalMs);
    }
    /*
        Get the current position of the carousel.
     */
    public int getCurrentPager() {
        return Math.max(toRealPosition(currentPosition), 0);
    }

    /**
     * Java's % can be negative, so a negative result is shifted back into range. With 3 pages and
     * leadingOffset 1, positions 0 to 4 map to 2, 0, 1, 2, 0. When pageCount is 0, the result is 0
     * and no division happens.
     */
    public final int toRealPosition(int position) {
        int size = 0;
        if (pageCount != size) {
            size = (position - leadingOffset) % pageCount;
        }
        if (size < 0) {
            size += pageCount;
        }
        return size;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (canAutoPlay()) {
            startAutoPlay();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (canAutoPlay()) {
            removeCallbacks(autoPlayRunnable);
        }
    }

    public void setPages(List<?> object) {

        pageViews.clear();
        int n = 0;

        // A null or empty list, or a missing viewFactory, leaves the banner with zero pages.
        // leadingOffset keeps whatever value it had before.
        if (object == null || object.size() == 0 || viewFactory == null) {
            this.pageCount = n;
            this.totalCount = n;
        } else {
            this.pageCount = object.size();
            leadingOffset = preloadCount / 2;
            totalCount = pageCount + preloadCount;

            for (int i = 0; i < totalCount; i++) {
                int realPos = toRealPosition(i);
                View post = viewFactory.createView(getContext(), realPos, object.get(realPos));
                pageViews.add(post);
            }

        }
        if (adapter == null) {
            adapter = new PageAdapter();
        }
        viewPager.setAdapter(adapter);
        // The pager starts on the first real page, which is position leadingOffset.
        currentPosition = n + leadingOffset;
        viewPager.setScrollable(pageCount > 1);
        viewPager.setFirstLayoutToField(false);
        viewPager.setFocusable(true);
        viewPager.setCurrentItem(currentPosition);
        if (indicator != null) {
            indicator.onPageCountChanged(pageCount);
        }

        if (canAutoPlay()) {
            startAutoPlay();
        }
    }

    public class PageAdapter extends PagerAdapter {

        /**
         * pageViews holds one fixed view per position, so it must be removed here before instantiateItem can
         * add it again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        @Override
        public int getCount() {
            // With one page or none, the padding pages are not counted, so the pager shows just
            // the real page and cannot loop.
            return pageCount > 1 ? totalCount : pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each position returns the view prebuilt in setPages rather than creating a new one.
            final View itemView = pageViews.get(position);
            if (itemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reports the data index, so tapping a padding copy of page 0
                        // reports 0.
                        int realPos = getRealPosition(Banner.this, position);
                        itemClickListener.onPageItemClick(v, realPos);
                    }
                });
            }
            container.addView(itemView);
            return itemView;
        }
    }
}
