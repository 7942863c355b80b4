/*
 * Click handler for the full-screen guide page: a tap saves the app's version code to
 * FullScreenPrefs and finishes the page. mode records the tap's source (0 for the back button, 1
 * for the root layout), but both modes take the same steps. target must be a
 * FullScreenGuildPageActivity, because it is cast on every tap.
 */
package com.obleza.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.obleza.common.base.BaseApplication;

import app.util.FullScreenPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class GuildPageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The isFinishing checks stop a second tap on a closing page from saving again or calling
        // finish twice.
        int action = this.mode;
        int versionCode = 0;
        if (action != 0) {
            if (action != 1) {
                throw null;
            } else if (!((FullScreenGuildPageActivity) this.target).isFinishing()) {
                // The shared FullScreenPrefs instance is built with the application context on
                // first use and reused afterwards.
                FullScreenPrefs prefs = FullScreenPrefs.instance;
                if (prefs == null) {
                    prefs = new FullScreenPrefs(BaseApplication.getAppContext(), null);
                    FullScreenPrefs.instance = prefs;
                }
                Context context = (FullScreenGuildPageActivity) this.target;
                Intrinsics.checkNotNullParameter(context, "context");
                PackageManager packageManager = context.getPackageManager();
                // On API 28 and above the version code is narrowed from long to int. If the
                // package is not found, the code stays 0 and 0 is saved.
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                    if (Build.VERSION.SDK_INT >= 28) {
                        Intrinsics.checkNotNullExpressionValue(packageInfo, "info");
                        versionCode = (int) packageInfo.getLongVersionCode();
                    } else {
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                prefs.saveFirstFullScreen(versionCode);
                ((FullScreenGuildPageActivity) this.target).finish();
            }
        } else if (!((FullScreenGuildPageActivity) this.target).isFinishing()) {
            FullScreenPrefs prefs2 = FullScreenPrefs.instance;
            if (prefs2 == null) {
                prefs2 = new FullScreenPrefs(BaseApplication.getAppContext(), null);
                FullScreenPrefs.instance = prefs2;
            }
            Context context2 = (FullScreenGuildPageActivity) this.target;
            Intrinsics.checkNotNullParameter(context2, "context");
            PackageManager packageManager2 = context2.getPackageManager();
            try {
                PackageInfo packageInfo2 = packageManager2.getPackageInfo(context2.getPackageName(), 0);
                if (Build.VERSION.SDK_INT >= 28) {
                    Intrinsics.checkNotNullExpressionValue(packageInfo2, "info");
                    versionCode = (int) packageInfo2.getLongVersionCode();
                } else {
                    versionCode = packageInfo2.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }
            prefs2.saveFirstFullScreen(versionCode);
            ((FullScreenGuildPageActivity) this.target).finish();
        }
    }

    /**
     * mode and target are fixed for the listener's life; FullScreenGuildPageActivity creates one
     * listener per clickable view.
     */
    public GuildPageClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // 0: back button, 1: tap on the root layout
    public final int mode;
    public final Object target;
}
