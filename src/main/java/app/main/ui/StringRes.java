package app.main.ui;

import com.obleza.tv.R;

/** The strings the app.main.ui module's classes use. */
public final class StringRes {
    public static final int btn_cancel = R.string.btn_cancel;
    public static final int btn_confirm = R.string.btn_confirm;
    public static final int category_list_empty = R.string.category_list_empty;
    public static final int dialog_title_tip = R.string.dialog_title_tip;
    public static final int fetch_category_error = R.string.fetch_category_error;
}
