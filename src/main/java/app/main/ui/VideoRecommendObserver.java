/*
 * Fills the recommendation section of the video detail screen from a recommendation response. On
 * success it hides the section's loading view. With no data it hides the container and list;
 * otherwise it shows them and fills the view's shared items list, creating a CategoryAdapter the
 * first time and refreshing it afterwards. On error it turns the loading view into an error state,
 * with a retry button that asks the activity to load recommendations again.
 */
package app.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IdResources;
import app.net.callback.ResultCallback;
import app.ui.adapter.CategoryAdapter;
import app.video.ui.RetryClickListener;
import com.obleza.common.widget.LoadingView;
import com.obleza.db.entity.VideoRecommendModel;
import com.obleza.main.VideoDetailActivity;
import com.obleza.main.widget.VideoRecommendView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 视频推荐列表
 */
public final class VideoRecommendObserver implements ResultCallback<VideoRecommendModel> {

	public VideoRecommendObserver(VideoDetailActivity videoDetailActivity) {
		this.activity = videoDetailActivity;
	}

	@Override
	public void onSuccess(VideoRecommendModel t) {
		final VideoRecommendView videoRecommendView =
				(VideoRecommendView) activity.findViewCached(R.id.videoRecommendView);
		// Built on every success but attached only when a new adapter is created, so later
		// refreshes keep the first adapter's listener.
		final RecommendVideoClickListener recommendVideoClickListener =
				new RecommendVideoClickListener(this);

		((LoadingView) videoRecommendView.findCachedViewById(R.id.loadingView)).hideAll();
		// A null or empty data list hides both the container and the list, leaving no
		// recommendation area.
		if (t.data == null || t.data.isEmpty()) {
			ConstraintLayout constraintLayout =
					(ConstraintLayout) videoRecommendView.findCachedViewById(R.id.recommendContainer);
			constraintLayout.setVisibility(View.GONE);

			RecyclerView recyclerView = (RecyclerView) videoRecommendView.findCachedViewById(R.id.recyclerRecommend);
			recyclerView.setVisibility(View.GONE);
		} else {
			ConstraintLayout constraintLayout =
					(ConstraintLayout) videoRecommendView.findCachedViewById(R.id.recommendContainer);
			constraintLayout.setVisibility(View.VISIBLE);

			RecyclerView recyclerView = (RecyclerView) videoRecommendView.findCachedViewById(R.id.recyclerRecommend);
			recyclerView.setVisibility(View.VISIBLE);

			RecyclerView recyclerView2 = (RecyclerView) videoRecommendView.findCachedViewById(R.id.recyclerRecommend);
			// With an adapter already attached, the items are replaced rather than appended, so
			// repeated loads do not duplicate entries.
			if (recyclerView2.getAdapter() != null) {
				videoRecommendView.items.clear();
				videoRecommendView.items.addAll(t.data);

				RecyclerView recyclerView3 =
						(RecyclerView) videoRecommendView.findCachedViewById(R.id.recyclerRecommend);
				RecyclerView.Adapter adapter = recyclerView3.getAdapter();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				// On first load the adapter is built over the view's own items list, so later
				// clear and addAll calls change what it displays.
				videoRecommendView.items.addAll(t.data);

				CategoryAdapter categoryAdapter = new CategoryAdapter(videoRecommendView.items);
				categoryAdapter.clickListener = recommendVideoClickListener;

				RecyclerView recyclerView3 =
						(RecyclerView) videoRecommendView.findCachedViewById(R.id.recyclerRecommend);
				recyclerView3.setAdapter(categoryAdapter);
			}
		}
	}

	@Override
	public void onError(final Throwable throwable) {
		final VideoRecommendView videoRecommendView =
				(VideoRecommendView) activity.findViewCached(R.id.videoRecommendView);

		// On retry, VideoDetailActivity.loadRecommendVideos runs again with this activity.
		final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				activity.loadRecommendVideos();
				return Unit.INSTANCE;
			}

			RetryAction() {
				super(0);
			}
		}
		// The retry action is handed to RetryClickListener as a Kotlin Function0 that returns
		// Unit.
		RetryAction retry = new RetryAction();

		((LoadingView) videoRecommendView.findCachedViewById(R.id.loadingView)).hideAll();

		((LoadingView) videoRecommendView.findCachedViewById(R.id.loadingView)).hideAll();

		// The progress bar is hidden and the error image, text and retry button are shown, turning
		// the loading view into an error panel.
		LoadingView loadingView = (LoadingView) videoRecommendView.findCachedViewById(R.id.loadingView);

		// Both strings are read from the recommendation view's resources before the error views
		// are changed.
		String errorMessage = videoRecommendView.getResources().getString(R.string.error_net);

		String retryMessage = videoRecommendView.getResources().getString(R.string.btn_retry);

		RetryClickListener retryClickListener = new RetryClickListener(videoRecommendView, retry);

		ProgressBar prograssBar = (ProgressBar) loadingView.findCachedView(IdResources.loading);
		prograssBar.setVisibility(View.GONE);

		ImageView errorImg = (ImageView) loadingView.findCachedView(IdResources.iv_error);
		errorImg.setVisibility(View.VISIBLE);
		TextView errorText = (TextView) loadingView.findCachedView(IdResources.tv_error);
		errorText.setVisibility(View.VISIBLE);

		TextView errorText2 = (TextView) loadingView.findCachedView(IdResources.tv_error);
		// The error text comes from error_net, and the following call clears its background.
		errorText2.setText(errorMessage);
		((TextView) loadingView.findCachedView(IdResources.tv_error)).setBackgroundResource(0);

		TextView btnError = (TextView) loadingView.findCachedView(IdResources.btn_retry);
		btnError.setVisibility(View.VISIBLE);
		TextView btnError2 = (TextView) loadingView.findCachedView(IdResources.btn_retry);
		// The retry button's label is btn_retry; its click listener is set right after.
		btnError2.setText(retryMessage);

		((TextView) loadingView.findCachedView(IdResources.btn_retry)).setOnClickListener(retryClickListener);
	}

	public final VideoDetailActivity activity;
}
