/*
 * Click handler for VideoDownloadActivity that passes each click to CommonUtils.onViewClicked and
 * then dismisses the activity's alert dialog when one exists.
 */
package app.main.ui;

import android.app.Dialog;
import android.view.View;

import app.util.CommonUtils;
import app.ui.base.OnNoDoubleClickListener;
import com.obleza.main.VideoDownloadActivity;

public final class DownloadDialogDismissListener implements OnNoDoubleClickListener {

    public final VideoDownloadActivity activity;

    public DownloadDialogDismissListener(VideoDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {

    }

    @Override
    public void onClick(View v) {
        // Runs first on every click; the dialog is dismissed afterwards unless this call throws.
        CommonUtils.onViewClicked(this, v);
        Dialog alertDialog = VideoDownloadActivity.getAlertDialog(activity);
        if (alertDialog != null) alertDialog.dismiss();
    }
}
