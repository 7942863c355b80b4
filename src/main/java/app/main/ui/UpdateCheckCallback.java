/*
 * Fills the version section of the settings screen after an update check. On success it stores the
 * returned UpdategradeBean on the activity, hides the progress bar and shows the installed
 * versionName. It then compares the server's version number with the installed version code to
 * pick the update badge or the latest badge. On failure it shows the latest badge and the same
 * version name without storing a bean.
 */
package app.main.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obleza.common.base.BaseApplication;
import com.obleza.main.SettingsActivity;
import com.obleza.main.model.UpdategradeBean;

import app.text.TextHelper;
import app.net.callback.ResultCallback;

public final class UpdateCheckCallback implements ResultCallback {
    public final SettingsActivity activity;

    public UpdateCheckCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not an UpdategradeBean throws ClassCastException before anything on
        // screen changes.
        UpdategradeBean it = (UpdategradeBean) result;
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.upgradeBean = it;
        ProgressBar loading = (ProgressBar) settingsActivity.findCachedView(ViewIds.loading);
        loading.setVisibility(View.GONE);
        TextView current_version_tv = (TextView) this.activity.findCachedView(ViewIds.current_version_tv);
        Context context = BaseApplication.getAppContext();
        int versionCode = 0;
        String versionName;
        // Any failure reading package info is printed and replaced by an empty string, which then
        // becomes the version text.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        current_version_tv.setText(versionName);
        try {
            Context context2 = BaseApplication.getAppContext();
            PackageManager packageManager = context2.getPackageManager();
            try {
                // From API 28 the long version code is cast to int, keeping only its low 32 bits;
                // older versions read the versionCode field. If the package is not found,
                // versionCode stays 0.
                PackageInfo packageInfo = packageManager.getPackageInfo(context2.getPackageName(), 0);
                if (Build.VERSION.SDK_INT >= 28) {
                    versionCode = (int) packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Update is shown only for a strictly higher server number, e.g. server 12 against
            // installed 10; 10 against 10 shows latest. With versionCode left at 0, any positive
            // server number shows update.
            if (it.getVersion_number() > versionCode) {
                ((TextView) this.activity.findCachedView(ViewIds.red_update_tv)).setBackgroundResource(DrawableIds.shape_update_version);
                TextView red_update_tv = (TextView) this.activity.findCachedView(ViewIds.red_update_tv);
                red_update_tv.setText(this.activity.getString(StringRes.update));
            } else {
                ((TextView) this.activity.findCachedView(ViewIds.red_update_tv)).setBackgroundResource(DrawableIds.shape_update_version_no);
                TextView red_update_tv2 = (TextView) this.activity.findCachedView(ViewIds.red_update_tv);
                red_update_tv2.setText(this.activity.getString(StringRes.latest));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ((TextView) this.activity.findCachedView(ViewIds.red_update_tv)).setBackgroundResource(DrawableIds.shape_update_version_no);
            TextView red_update_tv3 = (TextView) this.activity.findCachedView(ViewIds.red_update_tv);
            red_update_tv3.setText(this.activity.getString(StringRes.latest));
        }
    }

    @Override
    public void onError(Throwable ex) {
        // On error the badge is forced to latest, so a failed check never shows an update prompt.
        TextView red_update_tv = (TextView) this.activity.findCachedView(ViewIds.red_update_tv);
        red_update_tv.setBackgroundResource(DrawableIds.shape_update_version_no);
        TextView red_update_tv2 = (TextView) this.activity.findCachedView(ViewIds.red_update_tv);
        TextHelper.setTextFromResource(StringRes.latest, "BaseApplication.getConte…esources.getString(strID)", red_update_tv2);
        ProgressBar loading = (ProgressBar) this.activity.findCachedView(ViewIds.loading);
        loading.setVisibility(View.GONE);
        TextView current_version_tv = (TextView) this.activity.findCachedView(ViewIds.current_version_tv);
        Context context = BaseApplication.getAppContext();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        current_version_tv.setText(versionName);
    }
}
