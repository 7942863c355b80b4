/*
 * Draws a row of page dots for a banner and listens for page changes through the Indicator
 * callbacks. onPageCountChanged sets how many dots there are, shows the view only for two or more
 * pages, and asks for a new layout. onPageSelected moves the highlight and redraws. onMeasure and
 * onDraw both use selectedWidth, so the measured width matches the row that is drawn from left to
 * right.
 */
package app.banner.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.view.View;

/**
 * Dots under the banner, one per page; the current page's dot has the selected colour and radius.
 * Style 1 draws the selected dot as a pill twice its radius wide.
 */
public class IndicatorView extends View implements Indicator {
    /**
     * ARGB values: a half-transparent white for unselected dots and opaque white for the selected
     * one.
     */
    public int indicatorColor = 0x88FFFFFF;
    public int indicatorSelectorColor = 0xFFFFFFFF;
    public int indicatorRadius;
    public int indicatorSelectedRadius;
    public int indicatorSpacing;
    public int indicatorStyle;
    public RelativeLayout.LayoutParams params;
    private int pageCount;
    private int selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        super(context);
        // Both radii start at 3.5dp and the gap at 10dp; at density 2 that gives 7px and 20px.
        indicatorRadius = indicatorSelectedRadius = dip2px(3.5f);
        indicatorSpacing = dip2px(10f);
    }

    public int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Style 1 makes the selected pill 4 radii wide, otherwise it is a circle 2 radii wide; with a
     * 7px radius that is 28px or 14px.
     */
    private int selectedWidth() {
        return indicatorStyle == 1 ? 4 * indicatorSelectedRadius : 2 * indicatorSelectedRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each unselected dot takes its diameter plus the gap, and the last slot takes only the
        // selected width: 3 pages, radius 7, gap 20 and style 0 give 2*(14+20)+14 = 82px.
        int width = pageCount == 0 ? 0 : (pageCount - 1) * (2 * indicatorRadius + indicatorSpacing) + selectedWidth();
        setMeasuredDimension(width, 2 * Math.max(indicatorRadius, indicatorSelectedRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x = 0;
        for (int i = 0; i < pageCount; i++) {
            if (i == selected) {
                paint.setColor(indicatorSelectorColor);
                float w = selectedWidth();
                canvas.drawRoundRect(x, cy - indicatorSelectedRadius, x + w, cy + indicatorSelectedRadius,
                        indicatorSelectedRadius, indicatorSelectedRadius, paint);
                x += w + indicatorSpacing;
            } else {
                paint.setColor(indicatorColor);
                canvas.drawCircle(x + indicatorRadius, cy, indicatorRadius, paint);
                x += 2 * indicatorRadius + indicatorSpacing;
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        return params;
    }

    @Override
    public void onPageCountChanged(int count) {
        pageCount = count;
        // With one page or none the view is GONE, so a lone dot never shows.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
