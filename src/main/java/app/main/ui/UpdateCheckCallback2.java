/*
 * Handles the result of an update check for MainActivity. For an optional update, it resumes the
 * activity's post-check flow at once and still shows the update dialog. For a forced update, the
 * flow is not resumed here, and the cancel button gets a fixed exit label instead of the usual
 * cancel text. The changelog is shown one entry per line, with a default text when it is empty. A
 * failed check only resumes the post-check flow.
 */
package app.main.ui;

import android.text.TextUtils;

import app.net.callback.ResultCallback;
import app.util.CommonUtils;
import com.obleza.main.MainActivity;
import com.obleza.main.model.UpdategradeBean;

import java.util.List;

import kotlin.text.StringsKt;

public final class UpdateCheckCallback2 implements ResultCallback {
    public final MainActivity activity;
    /**
     * Passed on unchanged to MainActivity.afterUpdateCheck.
     */
    public final boolean afterUpdateFlag;

    public UpdateCheckCallback2(MainActivity mainActivity, boolean flag) {
        this.activity = mainActivity;
        this.afterUpdateFlag = flag;
    }

    @Override
    public void onSuccess(Object obj) {
        String content;
        String cancelText;
        UpdategradeBean updategradeBean = (UpdategradeBean) obj;
        if (!updategradeBean.is_force_update()) {
            // Runs before the dialog is built, so the activity carries on while the
            // optional-update prompt is shown.
            MainActivity.afterUpdateCheck(this.activity, this.afterUpdateFlag);
        }
        if (TextUtils.isEmpty(updategradeBean.getLog())) {
            content = this.activity.getString(StringRes.update_content_default);
        } else {
            // log entries are separated by full-width semicolons and shown one per line
            StringBuilder builder = new StringBuilder();
            String log = updategradeBean.getLog();
            // Splits only on the full-width semicolon, and a limit of 0 means no limit. For
            // example, "A；B；C" becomes A, B and C on separate lines, and a trailing separator
            // leaves an empty last line.
            List<String> lines = log != null ? StringsKt.split(log, new String[]{"；"}, false, 0) : null;
            if (lines != null) {
                int index = 0;
                for (String line : lines) {
                    int nextIndex = index + 1;
                    // index starts at zero and can only go negative through int overflow, which
                    // throwIndexOverflow handles.
                    if (index >= 0) {
                        builder.append(line);
                        if (index < lines.size() - 1) {
                            builder.append("\n");
                        }
                        index = nextIndex;
                    } else {
                        CommonUtils.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            content = builder.toString();
        }
        UpdateDialogButtonListener listener;
        if (updategradeBean.is_force_update()) {
            // Mode 0 is used for the forced case and mode 1 for the optional case;
            // UpdateDialogButtonListener interprets them.
            listener = new UpdateDialogButtonListener(0, this);
            cancelText = "退出";
        } else {
            listener = new UpdateDialogButtonListener(1, this);
            cancelText = this.activity.getString(StringRes.btn_cancel);
        }
        MainActivity mainActivity = this.activity;
        // The download button's listener receives the bean for this particular update.
        MainActivity.showUpdateDialog(mainActivity, mainActivity.getString(StringRes.upgrade_tips), content,
                this.activity.getString(StringRes.update), new UpdateDownloadClickListener(this, updategradeBean),
                cancelText, listener);
    }

    @Override
    public void onError(Throwable th) {
        // A failed check runs the same continuation as an optional update.
        MainActivity.afterUpdateCheck(this.activity, this.afterUpdateFlag);
    }
}
