/*
 * Load-more footer for SmartRefreshLayout. It inflates its own layout and toggles between a "no
 * more data" message and a progress bar. Child views are looked up through findCachedView, which
 * caches them by id. The spinner style is FixedFront, and onFinish returns 100, which the refresh
 * layout uses as the delay in milliseconds before finishing. The remaining RefreshFooter callbacks
 * are empty, so drag, move and state changes do not alter the view.
 */
package app.video.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import java.util.HashMap;

import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public final class LoadMoreFooter extends ConstraintLayout implements RefreshFooter {
  public HashMap viewCache;

  public LoadMoreFooter(Context context) {
    super(context);
    // With attachToRoot true, the inflated children become children of this layout, which lets
    // findViewById locate them.
    LayoutInflater.from(context).inflate(LayoutRes.view_recycler_footer, this, true);
  }

  @Override
  public boolean setNoMoreData(boolean noMoreData) {
    if (noMoreData) {
      TextView textView = (TextView) findCachedView(ViewIds.tvFooter);
      // 0 is View.VISIBLE.
      textView.setVisibility(0);
      TextView textView2 = (TextView) findCachedView(ViewIds.tvFooter);
      textView2.setText("没有更多数据了！");
      ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) findCachedView(ViewIds.progressBar);
      // hide the progress bar, delayed if it has been visible for less than 500 ms
      contentLoadingProgressBar.hide();
    } else {
      ContentLoadingProgressBar contentLoadingProgressBar2 = (ContentLoadingProgressBar) findCachedView(ViewIds.progressBar);
      // show the progress bar after a 500 ms delay
      contentLoadingProgressBar2.show();
      TextView textView3 = (TextView) findCachedView(ViewIds.tvFooter);
      // 8 is View.GONE, which also frees the text's space while loading.
      textView3.setVisibility(8);
    }
    // Always reports the no-more-data state as handled, whichever branch ran.
    return true;
  }

  /**
   * Looks up a view by id once and caches it. A null result is stored too, but it does not count
   * as a hit, so a missing id is searched again on every call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(id));
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(id);
    this.viewCache.put(Integer.valueOf(id), findViewById);
    return findViewById;
  }

  @Override
  public SpinnerStyle getSpinnerStyle() {
    SpinnerStyle spinnerStyle = SpinnerStyle.FixedFront;
    return spinnerStyle;
  }

  @Override
  public void setPrimaryColors(int... colors) {
  }

  @Override
  public View getView() {
    // The refresh layout adds the footer itself as its view.
    return this;
  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
  }

  @Override
  public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
  }

  @Override
  public void onHorizontalDrag(float percent, int offset, int offsetMax) {
  }

  @Override
  public int onFinish(RefreshLayout refreshLayout, boolean success) {
    return 100;
  }

  @Override
  public void onMoving(boolean dragging, float percent, int offset, int height, int maxDragHeight) {
  }

  @Override
  public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
  }

  @Override
  public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
  }
}
