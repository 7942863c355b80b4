package app.main.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.obleza.main.SettingsActivity;

/**
 * The buttons of the settings screen's upgrade dialog: mode 0 (update) closes the dialog and
 * opens the upgrade's file link, as the main screen's update button does; mode 1 (cancel) only
 * closes it.
 */
public final class UpgradeDialogListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public UpgradeDialogListener(int mode, SettingsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mCommonDialog != null) {
            activity.mCommonDialog.dismiss();
        }
        String file = activity.upgradeBean != null ? activity.upgradeBean.getFile() : null;
        if (mode == 0 && !TextUtils.isEmpty(file)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(file)));
            } catch (Exception e) {
                // no viewer for the link: the click does nothing more
                e.printStackTrace();
            }
        }
    }
}
