/*
 * Applies a quality choice on the download screen. It stores the chosen position on the activity,
 * shows the chosen quality's name, rebinds the episode list and closes the quality dialog. The
 * same position indexes both the quality list passed in and the activity's playInfos.
 */
package app.main.ui;

import android.app.Dialog;
import android.widget.TextView;

import app.ui.adapter.VideoQualityAdapter;
import app.util.CommonUtils;

import com.obleza.db.entity.PlayInfoResponse;
import com.obleza.main.VideoDownloadActivity;
import com.obleza.main.model.VideoPlayBean;

import java.util.ArrayList;

/**
 * 画质选择
 */
public final class DownloadQualitySelectListener implements VideoQualityAdapter.OnQualityClickListener {
	@Override
	public void onQualitySelected(int position) {
		// A finishing activity is left untouched, including its dialog.
		if (activity.isFinishing()) {
			return;
		}

		// Stored before the bounds check, so an out-of-range position still becomes the selection.
		activity.selectedIndex = position;
		if (!qualities.isEmpty() && qualities.size() > position) {
			int height = ((VideoPlayBean.VideoUrlInfo) qualities.get(position)).getHeight();
			final PlayInfoResponse playInfo;
			if (activity.playInfos != null) {
				playInfo = activity.playInfos.get(activity.selectedIndex);
			} else {
				playInfo = null;
			}

			final TextView tvVideoQuality = (TextView) activity.findViewCached(R.id.tvVideoQuality);
			// A play info with id 14 shows the youtube_text string instead of a name built from
			// the height.
			final String qualityHeight = playInfo != null && playInfo.id == 14
					? activity.getString(R.string.youtube_text)
					: CommonUtils.getQualityName(height);


			tvVideoQuality.setText(qualityHeight);

			activity.bindEpisodes();
		}

		final Dialog qualityDialog = activity.qualityDialog;
		if (qualityDialog != null) {
			qualityDialog.dismiss();
		}
	}

	public DownloadQualitySelectListener(final VideoDownloadActivity videoDownloadActivity,
	                              ArrayList<VideoPlayBean.VideoUrlInfo> arrayList) {
		activity = videoDownloadActivity;
		qualities = arrayList;
	}

	public final VideoDownloadActivity activity;
	public final ArrayList<VideoPlayBean.VideoUrlInfo> qualities;
}
