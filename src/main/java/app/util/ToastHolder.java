/*
 * Holds a single process-wide Toast slot; this class never assigns or clears it.
 */
package app.util;

import android.widget.Toast;

public final class ToastHolder {

    public static Toast toast;

}
