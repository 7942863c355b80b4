/*
 * Click handler for the retry action on VideoRecommendView. It first switches the view's
 * LoadingView into its loading state and then runs the caller's retry function. The indicator is
 * therefore already up when retry work starts.
 */
package app.video.ui;

import android.view.View;

import com.obleza.common.widget.LoadingView;
import com.obleza.main.widget.VideoRecommendView;

import app.main.ui.ViewIds;

import kotlin.jvm.functions.Function0;

public final class RetryClickListener implements View.OnClickListener {
  public final Function0 $onRetry;
  public final VideoRecommendView view;

  public RetryClickListener(VideoRecommendView videoRecommendView, Function0 onRetry) {
    this.view = videoRecommendView;
    this.$onRetry = onRetry;
  }

  @Override
  public final void onClick(View clickedView) {
    ((LoadingView) this.view.findCachedViewById(ViewIds.loadingView)).showLoading();
    this.$onRetry.invoke();
  }
}
