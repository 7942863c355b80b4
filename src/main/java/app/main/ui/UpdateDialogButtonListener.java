package app.main.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.main.MainActivity;

/**
 * The update dialog's second button: mode 0 (a forced update, "退出") closes the dialog and leaves
 * the app; mode 1 only closes the dialog, the flow after the check having gone on already.
 */
public final class UpdateDialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final UpdateCheckCallback2 owner;

    public UpdateDialogButtonListener(int mode, UpdateCheckCallback2 owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = MainActivity.getErrorDialog(owner.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mode == 0) {
            owner.activity.finish();
        }
    }
}
