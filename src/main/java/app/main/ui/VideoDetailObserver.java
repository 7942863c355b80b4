/*
 * Handles the video detail response for the detail screen. On success it stores the model on the
 * activity, fills the title and episode count, reveals the scroll content, hides loading, resumes
 * playback, requests recommendations and logs an analytics event. On error it picks an error
 * dialog type. Both paths skip a finishing activity.
 */
package app.main.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import analytics.AnalysisContextHolder;
import app.net.callback.ResultCallback;
import app.text.TextHelper;

import com.obleza.db.entity.EpisodesResponse;
import com.obleza.db.entity.PlayInfoResponse;
import com.obleza.db.entity.VideoDetailModel;
import com.obleza.main.VideoDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class VideoDetailObserver implements ResultCallback<VideoDetailModel> {

	@Override
	public void onSuccess(VideoDetailModel videoDetailModel) {
		// Returns before touching any view once the activity is finishing.
		if (activity.isFinishing()) {
			return;
		}
		// 记录加载完成时间
		activity.setSavedTime(SystemClock.uptimeMillis());
		// 设置VideoDetailModel
		activity.setVideoDetail(videoDetailModel);
		activity.showSourceList();
		//设置剧名
		final TextView tvInfoTitle = (TextView) activity.findViewCached(R.id.tvInfoTitle);
		// The title is read back through getVideoDetail rather than taken from the argument, so it
		// shows whatever the activity holds after setVideoDetail.
		final VideoDetailModel videoDetailModel2 = activity.getVideoDetail();
		tvInfoTitle.setText(videoDetailModel2.name);

		final VideoDetailModel videoDetailModel3 = activity.getVideoDetail();
		final ArrayList<PlayInfoResponse> play_info = videoDetailModel3.play_info;
		// The current count comes from the first play info. With no play info or no
		// episodes, it is 0.
		final PlayInfoResponse playInfo = play_info != null ? kotlin.collections.CollectionsKt.firstOrNull(play_info) : null;
		VideoDetailModel videoDetail = activity.getVideoDetail();
		final Integer eps = videoDetail != null ? videoDetail.eps : null;
		// A missing eps total counts as 0, so the shorter total-only text is shown.
		final int onlineEps = eps != null ? eps.intValue() : 0;
		final ArrayList<EpisodesResponse> episodes;
		final int currentEps = playInfo != null && (episodes = playInfo.episodes) != null ? episodes.size() : 0;
		final VideoDetailModel videoDetail2 = activity.getVideoDetail();
		// Category 3 counts in 期; all other categories count in 集.
		String company = videoDetail2 != null && videoDetail2.category == 3 ? "期" : "集";
		// Example: eps 20 with 12 episodes in the first play info gives 已更新12集 / 共20集. When eps is
		// 10 with 12 episodes available, the else branch shows 共12集, built from the available
		// count.
		if (onlineEps > currentEps) {
			TextView tvEpisodeCount = (TextView) activity.findViewCached(R.id.tvEpisodeCount);
			final Locale locale = Locale.getDefault();
			final String format = "已更新%d" + company + " / 共%d" + company;
			final Object[] innerArgs = { currentEps, eps };
			// Arrays.copyOf only passes a copy of the same arguments to the varargs format call.
			final String innerStr = String.format(locale, format, Arrays.copyOf(innerArgs, innerArgs.length));
			tvEpisodeCount.setText(innerStr);
		} else {
			TextView tvEpisodeCount = (TextView) activity.findViewCached(R.id.tvEpisodeCount);
			final Locale locale = Locale.getDefault();
			final String format = TextHelper.concatStrings("共%d", company);
			final Object[] innerArgs = { currentEps };
			final String innerStr = String.format(locale, format, Arrays.copyOf(innerArgs, innerArgs.length));
			tvEpisodeCount.setText(innerStr);
		}

		activity.refreshEpisodeList();
		FrameLayout scrollVideo = (NestedScrollView) activity.findViewCached(R.id.scrollVideo);
		scrollVideo.setVisibility(View.VISIBLE);
		// 隐藏Loading
		activity.hideLoading();
		activity.resumePlayback();
		activity.loadRecommendVideos();
		// analysis add
		String videoNameStr = "null";
		final VideoDetailModel videoDetail3 = activity.getVideoDetail();
		if (videoDetail3 != null && videoDetail3.name != null) {
			videoNameStr = videoDetail3.name;
		}
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("video_name", videoNameStr);
		Context innerContext = AnalysisContextHolder.analysisContext;
		TextHelper.trackEventAndLog(innerContext, "event_video_detail", hashMap,
				"event_video_detail",
				" -> ",
				hashMap,
				"analysis");
		// analysis end
	}

	@Override
	public void onError(Throwable t) {
		if (activity.isFinishing()) {
			return;
		}
		// A localized message of exactly 1001 selects error dialog type 6; any other error,
		// including one with a null message, selects type 1.
		if (Objects.equals(t.getLocalizedMessage(), "1001")) {
			activity.showErrorDialog(6);
		} else {
			activity.showErrorDialog(1);
		}
	}

	public VideoDetailObserver(final VideoDetailActivity videoDetailActivity) {
		activity = videoDetailActivity;
	}

	public final VideoDetailActivity activity;
}
