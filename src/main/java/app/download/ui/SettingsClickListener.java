/*
 * Click listener that closes the DLRunningFragment's dialog, when one exists, and then opens the
 * settings screen through ARouter at /activity_main_module/settings.
 */
package app.download.ui;

import android.app.Dialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obleza.main.fragment.DLRunningFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final DLRunningFragment fragment;

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before navigation so that it is not left open when the settings
        // screen opens.
        Dialog dialog = DLRunningFragment.getDialog(fragment);
        if (dialog != null) {
            dialog.dismiss();
        }

        ARouter.getInstance().build("/activity_main_module/settings")
                .navigation();
    }

    public SettingsClickListener(DLRunningFragment fragment) {
        this.fragment = fragment;
    }
}
