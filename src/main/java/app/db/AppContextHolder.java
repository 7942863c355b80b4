/*
 * Holds one Android Context in a public static, mutable field.
 */
package app.db;

import android.content.Context;

public final class AppContextHolder {
   public static Context appContext;
}
