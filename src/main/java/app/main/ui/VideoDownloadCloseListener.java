/*
 * Handles the close button: it dismisses the activity's alert dialog if one exists, then finishes
 * VideoDownloadActivity.
 */
package app.main.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.main.VideoDownloadActivity;

public final class VideoDownloadCloseListener implements View.OnClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadCloseListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        dialog = VideoDownloadActivity.getAlertDialog(this.activity);
        // The dialog may not exist, hence the null check.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The activity finishes even when no dialog was shown.
        this.activity.finish();
    }
}
