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

import n.j.a.a.a.a.c;
import n.j.a.a.a.a.e;
import n.j.a.a.a.a.f;

/**
 * Load-more footer. With noMoreData it shows the end text and hides the progress bar; otherwise it
 * shows the bar and hides the text. Drag and state callbacks are ignored.
 */
public final class LoadMoreFooter extends ConstraintLayout implements c {
  /**
   * Filled lazily by findCachedView.
   */
  public HashMap viewCache;

  public LoadMoreFooter(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(LayoutRes.view_recycler_footer, this, true);
  }

  @Override
  public boolean c(boolean noMoreData) {
    if (noMoreData) {
      TextView textView = (TextView) findCachedView(ViewIds.tvFooter);
      // 0 is View.VISIBLE and 8 is View.GONE.
      textView.setVisibility(0);
      TextView textView2 = (TextView) findCachedView(ViewIds.tvFooter);
      textView2.setText("没有更多数据了！");
      ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) findCachedView(ViewIds.progressBar);
      // hide the progress bar, delayed if it has been visible for less than 500 ms
      synchronized (contentLoadingProgressBar) {
        contentLoadingProgressBar.d = true;
        contentLoadingProgressBar.removeCallbacks(contentLoadingProgressBar.f);
        contentLoadingProgressBar.c = false;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - contentLoadingProgressBar.a;
        // Example: 200 ms after the recorded time, hiding is posted for 300 ms later. At 500 ms or
        // more, or with the value -1, the bar is hidden at once.
        if (elapsed >= 500 || contentLoadingProgressBar.a == -1) {
          contentLoadingProgressBar.setVisibility(8);
        } else if (!contentLoadingProgressBar.b) {
          contentLoadingProgressBar.postDelayed(contentLoadingProgressBar.e, 500 - elapsed);
          contentLoadingProgressBar.b = true;
        }
      }
    } else {
      ContentLoadingProgressBar contentLoadingProgressBar2 = (ContentLoadingProgressBar) findCachedView(ViewIds.progressBar);
      // show the progress bar after a 500 ms delay
      synchronized (contentLoadingProgressBar2) {
        // The -1 set here lets a following hide skip the 500 ms wait until the value is replaced.
        contentLoadingProgressBar2.a = -1;
        contentLoadingProgressBar2.d = false;
        contentLoadingProgressBar2.removeCallbacks(contentLoadingProgressBar2.e);
        contentLoadingProgressBar2.b = false;
        // The flag keeps repeated calls from queuing more than one delayed show.
        if (!contentLoadingProgressBar2.c) {
          contentLoadingProgressBar2.postDelayed(contentLoadingProgressBar2.f, 500);
          contentLoadingProgressBar2.c = true;
        }
      }
      TextView textView3 = (TextView) findCachedView(ViewIds.tvFooter);
      textView3.setVisibility(8);
    }
    return true;
  }

  /**
   * Lookups are cached by id. A view not found is stored as null and searched again on the next
   * call.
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
  public n.j.a.a.a.b.c getSpinnerStyle() {
    n.j.a.a.a.b.c spinnerStyle = n.j.a.a.a.b.c.d;
    return spinnerStyle;
  }

  @Override
  public void setPrimaryColors(int... colors) {
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public boolean j() {
    return false;
  }

  @Override
  public void l(f refreshLayout, n.j.a.a.a.b.b oldState, n.j.a.a.a.b.b newState) {
  }

  @Override
  public void a(f refreshLayout, int height, int maxDragHeight) {
  }

  @Override
  public void d(float percent, int offset, int offsetMax) {
  }

  @Override
  public int f(f refreshLayout, boolean success) {
    // Fixed value whatever success is.
    return 100;
  }

  @Override
  public void h(boolean dragging, float percent, int offset, int height, int maxDragHeight) {
  }

  @Override
  public void i(e kernel, int height, int maxDragHeight) {
  }

  @Override
  public void n(f refreshLayout, int height, int maxDragHeight) {
  }
}
