package app.main.ui;

import com.obleza.tv.R;

/** The strings this module's classes read. */
public final class StringRes {
    public static final int btn_cancel = R.string.btn_cancel;
    public static final int btn_confirm = R.string.btn_confirm;
    public static final int dialog_title_tip = R.string.dialog_title_tip;
    public static final int error_net = R.string.error_net;
    public static final int feedback_error = R.string.feedback_error;
    public static final int feedback_post_error = R.string.feedback_post_error;
    public static final int input_feedback_content = R.string.input_feedback_content;
    public static final int message_feedback = R.string.message_feedback;
    public static final int my = R.string.my;
}
