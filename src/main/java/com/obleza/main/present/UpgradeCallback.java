/*
 * Handles the upgrade-info reply by comparing the server's version_number with the installed app's
 * version code. Only a larger server number reaches callback.onSuccess with the server data. A
 * missing data payload or a version that is not newer both go to TextHelper.reportNullPointer. It
 * runs as subscribeSafely's success function, so it executes on the main thread.
 */
package com.obleza.main.present;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.obleza.common.base.BaseApplication;
import com.obleza.main.model.UpdategradeBean;
import com.obleza.main.model.UpgradeResponse;
import app.net.callback.ResultCallback;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.text.TextHelper;

public final class UpgradeCallback extends Lambda<Unit> implements Function1<UpgradeResponse, Unit> {
    private final ResultCallback callback;

    public Unit invoke(UpgradeResponse it) {
        if (it.getData() == null) {
            TextHelper.reportNullPointer(callback);
        } else {
            int remoteCode;
            int localCode;
            UpdategradeBean data = it.getData();
            if (data != null) {
                // Example: server version_number 120 and installed code 118 give onSuccess; 118
                // against 118 does not.
                remoteCode = data.getVersion_number();
            } else {
                remoteCode = 0;
            }

            Context context = BaseApplication.getAppContext();
            PackageManager manager = context.getPackageManager();

            try {
                PackageInfo info =
                        manager.getPackageInfo(context.getPackageName(), 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The long version code is cast to int, which keeps only its low 32 bits.
                    localCode = (int) info.getLongVersionCode();
                } else {
                    localCode = info.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // With the package not found, the local code falls back to 0, so any positive
                // server number counts as newer.
                localCode = 0;
            }

            // Only offer the upgrade when the server version is newer than the installed one
            if (remoteCode <= localCode) {
                // An equal version counts as up to date, so only a strictly larger server number
                // moves on to onSuccess.
                TextHelper.reportNullPointer(callback);
            } else {
                ResultCallback resultCallback = callback;
                UpdategradeBean latest = it.getData();
                // getData is read again here; requireNonNull throws NullPointerException if it
                // returns null.
                Objects.requireNonNull(latest);
                resultCallback.onSuccess(latest);
            }
        }
        return Unit.INSTANCE;
    }

    public UpgradeCallback(ResultCallback callback) {
        // 1 is the function arity passed to the Kotlin Lambda base.
        super(1);
        this.callback = callback;
    }
}
