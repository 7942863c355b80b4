/*
 * Full-window guide screen for video detail. Whether the user taps ivKnow or presses Back, it
 * records the installed app version code under "first_open_video_detail" in the shared
 * FullScreenPrefs store. Both exits create that store on first use from the application context
 * and assign it to FullScreenPrefs.instance, so later callers reuse it. getResources runs
 * ScreenAdapter.adaptDensity with 360 on each call. onStart removes the decor padding and
 * stretches the window to the full screen.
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

import app.main.R;
import app.util.FullScreenPrefs;
import app.util.ScreenAdapter;

/**
 * 引导页
 */
@Route(path = "/activity_main_module/video_guild_page")
public final class VideoGuildPageActivity extends Activity {
    /**
     * Caches the ivKnow lookup by id. It is created on demand in onCreate.
     */
    public HashMap viewCache;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Runs on every getResources call, so resources fetched from anywhere in this activity
        // have already been through adaptDensity.
        ScreenAdapter.adaptDensity(this, resources, 360);
        return resources;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, but the version is still recorded, so backing out
        // also marks the guide as seen.
        super.onBackPressed();
        Context context = this;
        FullScreenPrefs instance = FullScreenPrefs.instance;
        if (instance == null) {
            Context appContext = BaseApplication.getAppContext();
            instance = new FullScreenPrefs(appContext, null);
            FullScreenPrefs.instance = instance;
        }
        int i = 0;
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                i = (int) packageInfo.getLongVersionCode();
            } else {
                i = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Example: installed version code 57 stores 57. A failed package lookup stores 0.
        // SharedPreferences.apply writes to disk asynchronously.
        instance.prefs.edit().putInt("first_open_video_detail", i).apply();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_guild);
        int ivKnow = R.id.ivKnow;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(ivKnow));
        if (view == null) {
            view = findViewById(ivKnow);
            this.viewCache.put(Integer.valueOf(ivKnow), view);
        }
        ((ImageView) view).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                FullScreenPrefs instance = FullScreenPrefs.instance;
                if (instance == null) {
                    Context appContext = BaseApplication.getAppContext();
                    instance = new FullScreenPrefs(appContext, null);
                    FullScreenPrefs.instance = instance;
                }
                Context context2 = VideoGuildPageActivity.this;
                int i = 0;
                PackageManager packageManager = context2.getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context2.getPackageName(), 0);
                    if (Build.VERSION.SDK_INT >= 28) {
                        i = (int) packageInfo.getLongVersionCode();
                    } else {
                        i = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Same write as the Back path, then the guide closes.
                instance.prefs.edit().putInt("first_open_video_detail", i).apply();
                VideoGuildPageActivity.this.finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        Window window2 = getWindow();
        WindowManager.LayoutParams attributes = window2.getAttributes();
        // -1 is MATCH_PARENT for both sides. Together with the zero decor padding above, the
        // window covers the whole screen. This is reapplied on each onStart.
        attributes.width = -1;
        attributes.height = -1;
        Window window3 = getWindow();
        window3.setAttributes(attributes);
    }
}
