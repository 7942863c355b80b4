/*
 * Runs when the activity's dialog is dismissed and finishes VideoDownloadActivity unless
 * isDialogDismissed() returns true.
 */
package app.main.ui;

import android.content.DialogInterface;

import com.obleza.main.VideoDownloadActivity;

public final class VideoDownloadDismissListener implements DialogInterface.OnDismissListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadDismissListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        // When the flag is set, the activity stays open after the dialog closes.
        if (!videoDownloadActivity.isDialogDismissed()) {
            videoDownloadActivity.finish();
        }
    }
}
