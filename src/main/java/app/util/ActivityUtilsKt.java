/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper base contexts one level per
 * call; dialogs use it to check that their host exists and is not finishing before they show.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ActivityUtilsKt {

    /**
     * 递归查找Activity
     */
    public static final Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // A context that is neither a match nor a wrapper ends the search with null.
        return context instanceof ContextWrapper ? getActivity(((ContextWrapper) context).getBaseContext()) : null;
    }

    public static final androidx.appcompat.app.AppCompatActivity getAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof androidx.appcompat.app.AppCompatActivity) {
            return (androidx.appcompat.app.AppCompatActivity) context;
        }
        return context instanceof ContextWrapper ? getAppCompatActivity(((ContextWrapper) context).getBaseContext()) : null;
    }
}
