/*
 * Reads values from the application's manifest meta-data; getChannel looks up CHANNEL_VALUE
 * through the application context.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obleza.common.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelUtilsKt {

    public static final String getChannel() {
        return getMetaData(BaseApplication.getAppContext(), "CHANNEL_VALUE");
    }

    public static final String getMetaData(Context ctx, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), 128);
                if (applicationInfo.metaData != null) {
                    // String.valueOf turns an absent key into the text "null" instead of the
                    // fallback, and non-string values into their text form.
                    return String.valueOf(applicationInfo.metaData.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when there is no package manager, no meta-data bundle, or any exception, such as
        // from a null ctx.
        return "unknown";
    }
}
