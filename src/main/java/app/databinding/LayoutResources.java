/*
 * Copies of the app's R.layout ids for the common dialog, the loading dialog and the loading view.
 */
package app.databinding;

import com.obleza.tv.R;

/** The layouts this module's classes inflate. */
public final class LayoutResources {
    public static final int dialog_common = R.layout.dialog_common;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int view_loading = R.layout.view_loading;
}
