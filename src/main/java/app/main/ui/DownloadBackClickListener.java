/*
 * Click handler that closes the download detail screen by passing every click to the activity's
 * back-press handling, whatever view was clicked.
 */
package app.main.ui;

import android.view.View;

import com.obleza.main.VideoDownloadActivity;

/**
 * 视频下载详情页面，返回按钮
 */
public final class DownloadBackClickListener implements View.OnClickListener {
	@Override public final void onClick(View it) {
		activity.onBackPressed();
	}

	public DownloadBackClickListener(VideoDownloadActivity videoDownloadActivity) {
		this.activity = videoDownloadActivity;
	}

	public final VideoDownloadActivity activity;
}
