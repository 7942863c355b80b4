/*
 * Full-screen guide page. When it is dismissed, it records the app's current version code in
 * FullScreenPrefs through saveFirstFullScreen. Dismissal comes either from the back key, handled
 * here, or from taps handled by GuildPageClickListener, which does the same version lookup and
 * save before finishing. onStart stretches the window over the whole screen.
 */
package com.obleza.main;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obleza.common.base.BaseApplication;

import java.util.HashMap;

import app.util.FullScreenPrefs;
import app.main.ui.ViewIds;
import app.main.ui.LayoutRes;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/activity_main_module/full_screen_guild_page")
public final class FullScreenGuildPageActivity extends Activity {
    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity; the version is saved afterwards.
        // FullScreenPrefs.instance is created with the application context the first time it is
        // needed.
        super.onBackPressed();
        FullScreenPrefs prefs = FullScreenPrefs.instance;
        if (prefs == null) {
            prefs = new FullScreenPrefs(BaseApplication.getAppContext(), null);
            FullScreenPrefs.instance = prefs;
        }
        Context context = BaseApplication.getAppContext();
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        // On API 28 and above the long version code is narrowed to int. If the package lookup
        // fails, the code stays 0 and 0 is saved.
        int versionCode = 0;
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
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Mode 0 handles the back button and mode 1 a tap anywhere on the root layout; both save
        // the version and finish.
        setContentView(LayoutRes.activity_full_screen_guild);
        ((Button) findViewCached(ViewIds.btnBack)).setOnClickListener(new GuildPageClickListener(0, this));
        ((ConstraintLayout) findViewCached(ViewIds.root)).setOnClickListener(new GuildPageClickListener(1, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        // Clears the decor view's padding and sets the window to -1 by -1 (MATCH_PARENT), so the
        // page covers the screen.
        decorView.setPadding(0, 0, 0, 0);
        Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        WindowManager.LayoutParams attributes = window2.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        Window window3 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window3, "window");
        window3.setAttributes(attributes);
    }

    /**
     * Caches findViewById results per id; a null result is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public HashMap viewCache;
}
