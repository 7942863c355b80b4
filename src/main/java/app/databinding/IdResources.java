/*
 * Copies of the app's R.id view ids under the same names, so this module's classes can reach the
 * dialog, button, loading and error views.
 */
package app.databinding;

import com.obleza.tv.R;

/** The view ids this module's classes look up. */
public final class IdResources {
    public static final int tv_dialog_title = R.id.tv_dialog_title;
    public static final int tv_dialog_msg = R.id.tv_dialog_msg;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_retry = R.id.btn_retry;
    public static final int iv_error = R.id.iv_error;
    public static final int loading = R.id.loading;
    public static final int tv_error = R.id.tv_error;
}
