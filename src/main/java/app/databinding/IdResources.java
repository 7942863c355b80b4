package app.databinding;

import com.obleza.tv.R;

/** The view ids this module's classes look up. */
public final class IdResources {
    public static final int tv_dialog_title = R.id.tv_dialog_title;
    public static final int tv_dialog_msg = R.id.tv_dialog_msg;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int btn_cancel = R.id.btn_cancel;
}
