package app.main.ui;

import com.obleza.tv.R;

/** The strings this module's classes show. */
public final class StringRes {
    public static final int alert_allow_sd_permission = R.string.alert_allow_sd_permission;
    public static final int alert_dl_has_add = R.string.alert_dl_has_add;
    public static final int alert_video_canont_dl = R.string.alert_video_canont_dl;
    public static final int btn_all = R.string.btn_all;
    public static final int btn_all_cancel = R.string.btn_all_cancel;
    public static final int btn_cancel = R.string.btn_cancel;
    public static final int btn_confirm = R.string.btn_confirm;
    public static final int btn_delete = R.string.btn_delete;
    public static final int btn_retry = R.string.btn_retry;
    public static final int category_all = R.string.category_all;
    public static final int category_list_empty = R.string.category_list_empty;
    public static final int delete_download_num = R.string.delete_download_num;
    public static final int dialog_title_tip = R.string.dialog_title_tip;
    public static final int dl_connecting = R.string.dl_connecting;
    public static final int dl_dialog_back = R.string.dl_dialog_back;
    public static final int dl_dialog_cancel = R.string.dl_dialog_cancel;
    public static final int dl_dialog_retry = R.string.dl_dialog_retry;
    public static final int dl_dialog_tip = R.string.dl_dialog_tip;
    public static final int dl_dialog_videoId_null = R.string.dl_dialog_videoId_null;
    public static final int dl_downloading = R.string.dl_downloading;
    public static final int dl_error_detail = R.string.dl_error_detail;
    public static final int dl_error_no_net = R.string.dl_error_no_net;
    public static final int dl_item_episode = R.string.dl_item_episode;
    public static final int dl_left_no_store = R.string.dl_left_no_store;
    public static final int dl_no_download = R.string.dl_no_download;
    public static final int dl_no_mobile_download = R.string.dl_no_mobile_download;
    public static final int dl_pause = R.string.dl_pause;
    public static final int dl_wait_for = R.string.dl_wait_for;
    public static final int error_net = R.string.error_net;
    public static final int error_no_network = R.string.error_no_network;
    public static final int feedback_error = R.string.feedback_error;
    public static final int feedback_post_error = R.string.feedback_post_error;
    public static final int fetch_category_error = R.string.fetch_category_error;
    public static final int forward = R.string.forward;
    public static final int input_feedback_content = R.string.input_feedback_content;
    public static final int local_storage_error = R.string.local_storage_error;
    public static final int menu_edit = R.string.menu_edit;
    public static final int menu_finish = R.string.menu_finish;
    public static final int message_feedback = R.string.message_feedback;
    public static final int my = R.string.my;
    public static final int phone_download_tips = R.string.phone_download_tips;
    public static final int play_download_error1 = R.string.play_download_error1;
    public static final int quality_3 = R.string.quality_3;
    public static final int service_faild = R.string.service_faild;
    public static final int tv_cache_file = R.string.tv_cache_file;
    public static final int tv_current_quality = R.string.tv_current_quality;
    public static final int tv_download_store_space = R.string.tv_download_store_space;
    public static final int update = R.string.update;
    public static final int update_content_default = R.string.update_content_default;
    public static final int upgrade_tips = R.string.upgrade_tips;
    public static final int year_all = R.string.year_all;
    public static final int youtube_text = R.string.youtube_text;
}
