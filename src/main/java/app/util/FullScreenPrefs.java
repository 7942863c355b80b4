/*
 * Wraps the app's private "mobile_tv" SharedPreferences file and writes the first_full_screen
 * integer to it.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class FullScreenPrefs {
   public static FullScreenPrefs instance;
   public SharedPreferences prefs;

   public final void saveFirstFullScreen(int value) {
      // apply() updates memory at once and writes to disk in the background, so it does not block.
      this.prefs.edit().putInt("first_full_screen", value).apply();
   }

   /**
    * Mode 0 is Context.MODE_PRIVATE.
    */
   public FullScreenPrefs(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("mobile_tv", 0);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
      this.prefs = sharedPreferences;
   }
}
