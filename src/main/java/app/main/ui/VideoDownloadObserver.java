/*
 * Handles the video detail response for the download screen. On success it caches the model, then
 * either loads the download detail directly or shows a reward ad dialog when stored ad content
 * exists for the fixed id. After that it reports a service error for an empty source list, or sets
 * up the episode list, click targets and storage text. On error it hides loading and shows the
 * service error dialog.
 */
package app.main.ui;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.AdDaoImpl;
import app.login.RewardAdDialog;
import app.net.callback.ResultCallback;

import com.obleza.common.widget.LoadingView;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.PlayInfoResponse;
import com.obleza.db.entity.VideoDetailModel;
import com.obleza.main.VideoDownloadActivity;

import java.util.Collection;

/**
 * 视频下载详情页面
 * 请求VideoDetailModel
 */
public final class VideoDownloadObserver implements ResultCallback<VideoDetailModel> {

	@Override
	public void onSuccess(VideoDetailModel video) {
		// 缓存下VideoDetailModel
		activity.videoDetail = video;

		final AdDaoImpl adIntance = (AdDaoImpl) RoomDatabaseUtils.getInstance().getAdDao();

		// With no stored ad content for this id, loadDownloadDetail runs at once; otherwise the
		// dialog path below runs instead.
		if (adIntance.getAdContent(1100000005L) == null) {
			activity.loadDownloadDetail();
		} else {
			// The dialog and its listeners are built only once and kept on the activity, so later
			// successes only show it again.
			if (activity.downloadDialog == null) {
				RewardAdDialog rewardDialog = new RewardAdDialog(activity, 0, 2);
				activity.downloadDialog = rewardDialog;
				rewardDialog.noDoubleClickListener =
						new VideoDownloadClickListener(activity);
				Dialog dialog = activity.downloadDialog;
				if (dialog != null) {
					dialog.setOnDismissListener(
							new VideoDownloadDismissListener(activity));
				}
			}
			Dialog downloadDialog = activity.downloadDialog;
			if (downloadDialog != null) {
				downloadDialog.show();
			}
		}

		final VideoDownloadActivity selectEpisodeDialog = this.activity;

		final Collection<PlayInfoResponse> play_info = video.play_info;
		// Only a non-null empty list counts as a service error; a null list falls into the setup
		// branch and is stored as playInfos.
		if (play_info != null && play_info.isEmpty()) {
			((LoadingView) selectEpisodeDialog.findViewCached(R.id.loadingView)).hideAll();
			selectEpisodeDialog.showServiceErrorDialog();
		} else {
			selectEpisodeDialog.playInfos = video.play_info;
			// Categories 1 and 3 get a one-column vertical list; every other category turns on
			// isEditMode and gets a five-column grid.
			selectEpisodeDialog.isEditMode = (video.category != 3) && (video.category != 1);
			final GridLayoutManager gridLayoutManager;
			final RecyclerView recyclerEpisode;
			final LinearLayoutManager linearLayoutManager;
			if (selectEpisodeDialog.isEditMode) {
				gridLayoutManager = new GridLayoutManager(selectEpisodeDialog, 5);
				linearLayoutManager = gridLayoutManager;
				recyclerEpisode = (RecyclerView) selectEpisodeDialog.findViewCached(R.id.recyclerEpisode);
				recyclerEpisode.setLayoutManager(linearLayoutManager);
			} else {
				final LinearLayoutManager episodeLayoutManager =
						linearLayoutManager = new LinearLayoutManager(selectEpisodeDialog, 1, false);
				final RecyclerView innerRecyclerEpisode = (RecyclerView) selectEpisodeDialog.findViewCached(R.id.recyclerEpisode);
				innerRecyclerEpisode.setLayoutManager(episodeLayoutManager);
			}

			((RecyclerView) selectEpisodeDialog.findViewCached(R.id.recyclerEpisode)).setHasFixedSize(true);
			((LoadingView) selectEpisodeDialog.findViewCached(R.id.loadingView)).hideAll();
			final LinearLayout linearLayout = (LinearLayout) selectEpisodeDialog.findViewCached(R.id.linear_quality);
			// The quality row and the download row both send their clicks to the activity itself.
			linearLayout.setOnClickListener(selectEpisodeDialog);
			final LinearLayout innerLinearLayout = (LinearLayout) selectEpisodeDialog.findViewCached(R.id.linearToDownload);
			innerLinearLayout.setOnClickListener(selectEpisodeDialog);
			FrameLayout backLayout = (FrameLayout) selectEpisodeDialog.findViewCached(R.id.backLayout);

			backLayout.setOnClickListener(new DownloadBackClickListener(selectEpisodeDialog));

			selectEpisodeDialog.bindEpisodes();
			selectEpisodeDialog.updateStorageSpace(0L);
		}


	}

	@Override
	public void onError(Throwable ex) {
		((LoadingView) activity.findViewCached(R.id.loadingView)).hideAll();
		activity.showServiceErrorDialog();
	}

	public VideoDownloadObserver(VideoDownloadActivity videoDownloadActivity) {
		this.activity = videoDownloadActivity;
	}

	public final VideoDownloadActivity activity;
}
