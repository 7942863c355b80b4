/*
 * Sends raw clicks to CommonUtils.handleClick and, when onNoDoubleClick fires, starts
 * VideoDownloadActivity's download handling.
 */
package app.main.ui;

import android.view.View;

import app.ui.base.OnNoDoubleClickListener;
import app.util.CommonUtils;
import com.obleza.main.VideoDownloadActivity;

public final class VideoDownloadClickListener implements OnNoDoubleClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadClickListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.handleClick(this, view);
    }

    @Override
    public void onNoDoubleClick(View view) {
        VideoDownloadActivity.handleDownloadClick(this.activity);
    }
}
