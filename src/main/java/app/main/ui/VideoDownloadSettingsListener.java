/*
 * Handles the settings button: it dismisses the activity's alert dialog if present and opens the
 * settings screen through an ARouter path. VideoDownloadActivity is not finished.
 */
package app.main.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.base.OnNoDoubleClickListener;
import app.util.CommonUtils;
import com.obleza.main.VideoDownloadActivity;

public final class VideoDownloadSettingsListener implements OnNoDoubleClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadSettingsListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    // the settings action runs on every click, not only on the debounced one
    @Override
    public void onClick(View view) {
        CommonUtils.handleClick(this, view);
        Dialog dialog = VideoDownloadActivity.getAlertDialog(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        // The path must match the one registered for the settings screen, or navigation finds no
        // target.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity_main_module/settings").navigation();
    }

    @Override
    public void onNoDoubleClick(View view) {
    }
}
