package app.main.ui;

import com.obleza.tv.R;

/** The strings this module's classes show. */
public final class StringRes {
    public static final int btn_cancel = R.string.btn_cancel;
    public static final int btn_confirm = R.string.btn_confirm;
    public static final int btn_retry = R.string.btn_retry;
    public static final int cancle_select_all = R.string.cancle_select_all;
    public static final int category_all = R.string.category_all;
    public static final int category_list_empty = R.string.category_list_empty;
    public static final int delete = R.string.delete;
    public static final int delete_num = R.string.delete_num;
    public static final int dialog_title_tip = R.string.dialog_title_tip;
    public static final int edit = R.string.edit;
    public static final int error_net = R.string.error_net;
    public static final int error_no_network = R.string.error_no_network;
    public static final int feedback_error = R.string.feedback_error;
    public static final int feedback_post_error = R.string.feedback_post_error;
    public static final int fetch_category_error = R.string.fetch_category_error;
    public static final int input_feedback_content = R.string.input_feedback_content;
    public static final int latest = R.string.latest;
    public static final int message_feedback = R.string.message_feedback;
    public static final int my = R.string.my;
    public static final int my_store = R.string.my_store;
    public static final int no_favorite_list = R.string.no_favorite_list;
    public static final int no_history_list = R.string.no_history_list;
    public static final int play_history = R.string.play_history;
    public static final int select_all = R.string.select_all;
    public static final int tv_sign_count = R.string.tv_sign_count;
    public static final int tv_sign_day = R.string.tv_sign_day;
    public static final int unlock_more = R.string.unlock_more;
    public static final int update = R.string.update;
    public static final int update_content_default = R.string.update_content_default;
    public static final int upgrade_tips = R.string.upgrade_tips;
    public static final int year_all = R.string.year_all;
}
