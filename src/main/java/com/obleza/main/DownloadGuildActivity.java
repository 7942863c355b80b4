/*
 * Shows a full-screen download guide and, once the guide is dismissed, records the app's version
 * code under "first_open_download" in the shared FullScreenPrefs. Dismissal by the back key and by
 * the know button resolve the version code the same way and write it; the button also finishes the
 * activity. getResources and onStart size the display: density is adapted on each resources
 * lookup, and the window is stretched to fill the screen.
 */
package com.obleza.main;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obleza.common.base.BaseApplication;

import java.util.HashMap;

import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;
import app.util.FullScreenPrefs;
import app.util.ScreenAdapter;

import kotlin.jvm.internal.Intrinsics;

@Route(
        path = "/dl_activity/download_show_guide"
)
public final class DownloadGuildActivity extends Activity {
    /**
     * Caches looked-up views by id; created lazily on first use.
     */
    public HashMap _$_findViewCache;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Adapted on every call, so any resource read through this activity sees the adjusted
        // metrics.
        ScreenAdapter.adaptDensity(this, resources, 360);
        return resources;
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press before the version is stored.
        super.onBackPressed();
        FullScreenPrefs prefs = FullScreenPrefs.instance;
        if (prefs == null) {
            prefs = new FullScreenPrefs(BaseApplication.getAppContext(), null);
            FullScreenPrefs.instance = prefs;
        }
        Context context = BaseApplication.getAppContext();
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                // getLongVersionCode also holds the major version in its high 32 bits; the int
                // cast keeps only the low versionCode part.
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, versionCode stays 0 and 0 is what gets stored.
            e.printStackTrace();
        }
        // Remembers the app version in which the guide was shown
        prefs.prefs.edit().putInt("first_open_download", versionCode).apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.layout_downlod_guide);
        int knowId = ViewIds.know_iv;
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // Looks in the cache first and falls back to findViewById, storing the result, so a second
        // lookup of the same id skips the view tree.
        View knowView = (View) this._$_findViewCache.get(knowId);
        if (knowView == null) {
            knowView = this.findViewById(knowId);
            this._$_findViewCache.put(knowId, knowView);
        }
        // The cast throws if know_iv is not an ImageView; a missing view gives null and fails at
        // setOnClickListener.
        final ImageView knowButton = (ImageView) knowView;
        knowButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FullScreenPrefs prefs = FullScreenPrefs.instance;
                if (prefs == null) {
                    prefs = new FullScreenPrefs(BaseApplication.getAppContext(), null);
                    FullScreenPrefs.instance = prefs;
                }
                Context context = BaseApplication.getAppContext();
                PackageManager packageManager = context.getPackageManager();
                int versionCode = 0;
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = (int) packageInfo.getLongVersionCode();
                    } else {
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Same store as in onBackPressed, after which finish closes the guide.
                prefs.prefs.edit().putInt("first_open_download", versionCode).apply();
                DownloadGuildActivity.this.finish();
            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.getDecorView().setPadding(0, 0, 0, 0);
        Window window1 = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window1, "window");
        WindowManager.LayoutParams attributes = window1.getAttributes();
        // -1 is MATCH_PARENT, so with the decor padding cleared the window covers the whole
        // screen; setAttributes is what applies the change.
        attributes.width = -1;
        attributes.height = -1;
        Window window2 = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        window2.setAttributes(attributes);
    }
}
