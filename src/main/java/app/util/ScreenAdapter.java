/*
 * Rewrites a Resources object's display metrics so that homeDesignWidth density units span the
 * screen width in portrait, or its height otherwise. The scale is computed on the first successful
 * call and cached in static fields for the process. Every call, that first one included, copies
 * the cached density, scaled density and dpi into the given metrics.
 */
package app.util;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenAdapter {

    public static float density;

    public static float fontScale;

    public static int densityDpi;

    public static final Resources adaptDensity(final Context context, final Resources resources, final int homeDesignWidth) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null resources or a non-positive design width return the argument untouched.
        if (resources != null && homeDesignWidth > 0) {
            try {
                final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // All three still zero means nothing has been computed yet; after that, rotation
                // does not recompute the cached values.
                if (fontScale == 0.0F && density == 0.0F && densityDpi == 0) {
                    Configuration configuration = resources.getConfiguration();
                    // Orientation 1 is portrait. Example: a 1080-pixel-wide portrait screen with
                    // design width 360 gives scale 3.0 and densityDpi 480, and with a system font
                    // scale of 1, a scaledDensity of 3.0.
                    float scale = (float) ((configuration == null || configuration.orientation == 1) ? displayMetrics.widthPixels : displayMetrics.heightPixels) / homeDesignWidth;
                    density = scale;
                    fontScale = (displayMetrics.scaledDensity / displayMetrics.density) * scale;
                    densityDpi = (int) (160 * scale);
                    // Registered once on the application context; on a configuration change it
                    // copies the application's current scaledDensity onto the metrics object
                    // captured here.
                    context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks() {
                        @Override
                        public void onConfigurationChanged(Configuration newConfig) {
                            DisplayMetrics metrics = displayMetrics;
                            Context applicationContext = context.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                            Resources appResources = applicationContext.getResources();
                            Intrinsics.checkNotNullExpressionValue(appResources, "context.applicationContext.resources");
                            metrics.scaledDensity = appResources.getDisplayMetrics().scaledDensity;
                        }

                        @Override
                        public void onLowMemory() {
                        }
                    });
                    displayMetrics.density = density;
                    displayMetrics.scaledDensity = fontScale;
                    displayMetrics.densityDpi = densityDpi;
                } else {
                    displayMetrics.density = density;
                    displayMetrics.scaledDensity = fontScale;
                    displayMetrics.densityDpi = densityDpi;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resources;
    }

}
