package app.main.ui;

import com.obleza.tv.R;

/** The layouts this module's classes inflate. */
public final class LayoutRes {
    public static final int activity_category = R.layout.activity_category;
    public static final int activity_data_path = R.layout.activity_data_path;
    public static final int activity_deblocking_more = R.layout.activity_deblocking_more;
    public static final int activity_favorite = R.layout.activity_favorite;
    public static final int activity_feedback = R.layout.activity_feedback;
    public static final int activity_full_screen_guild = R.layout.activity_full_screen_guild;
    public static final int activity_history = R.layout.activity_history;
    public static final int activity_me = R.layout.activity_me;
    public static final int activity_more_list = R.layout.activity_more_list;
    public static final int activity_search = R.layout.activity_search;
    public static final int dialog_login = R.layout.dialog_login;
    public static final int dialog_share = R.layout.dialog_share;
    public static final int dl_dialog_video_quality = R.layout.dl_dialog_video_quality;
    public static final int fragment_des = R.layout.fragment_des;
    public static final int fragment_recommend = R.layout.fragment_recommend;
    public static final int fragment_search_default = R.layout.fragment_search_default;
    public static final int fragment_search_result = R.layout.fragment_search_result;
    public static final int fragment_vague_search = R.layout.fragment_vague_search;
    public static final int item_banner = R.layout.item_banner;
    public static final int item_category = R.layout.item_category;
    public static final int item_category1 = R.layout.item_category1;
    public static final int item_category_footer = R.layout.item_category_footer;
    public static final int item_category_key_text = R.layout.item_category_key_text;
    public static final int item_category_search_key = R.layout.item_category_search_key;
    public static final int item_deblocking = R.layout.item_deblocking;
    public static final int item_episode_album = R.layout.item_episode_album;
    public static final int item_episode_varify = R.layout.item_episode_varify;
    public static final int item_feedback_empty = R.layout.item_feedback_empty;
    public static final int item_feedback_me = R.layout.item_feedback_me;
    public static final int item_feedback_sys = R.layout.item_feedback_sys;
    public static final int item_history_play = R.layout.item_history_play;
    public static final int item_hoem_list_ad = R.layout.item_hoem_list_ad;
    public static final int item_home_tab_grid1 = R.layout.item_home_tab_grid1;
    public static final int item_home_tab_grid2 = R.layout.item_home_tab_grid2;
    public static final int item_home_tab_image = R.layout.item_home_tab_image;
    public static final int item_home_tab_image_movie = R.layout.item_home_tab_image_movie;
    public static final int item_home_tab_more = R.layout.item_home_tab_more;
    public static final int item_home_tab_more1 = R.layout.item_home_tab_more1;
    public static final int item_home_tab_more2 = R.layout.item_home_tab_more2;
    public static final int item_home_tab_title = R.layout.item_home_tab_title;
    public static final int item_hot_search = R.layout.item_hot_search;
    public static final int item_search_result = R.layout.item_search_result;
    public static final int item_source = R.layout.item_source;
    public static final int item_vague = R.layout.item_vague;
    public static final int item_video_recommend_p = R.layout.item_video_recommend_p;
    public static final int layout_downlod_guide = R.layout.layout_downlod_guide;
    public static final int layout_keywords = R.layout.layout_keywords;
    public static final int search_toolbar = R.layout.search_toolbar;
    public static final int view_category_key = R.layout.view_category_key;
    public static final int view_header = R.layout.view_header;
    public static final int view_recycler_footer = R.layout.view_recycler_footer;
    public static final int view_video_recommend = R.layout.view_video_recommend;
}
