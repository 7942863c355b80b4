package app.main.ui;

import com.obleza.tv.R;

/** The layouts this module's classes inflate. */
public final class LayoutRes {
    public static final int activity_category = R.layout.activity_category;
    public static final int activity_more_list = R.layout.activity_more_list;
    public static final int fragment_recommend = R.layout.fragment_recommend;
    public static final int item_banner = R.layout.item_banner;
    public static final int item_category1 = R.layout.item_category1;
    public static final int item_category_key_text = R.layout.item_category_key_text;
    public static final int item_category_search_key = R.layout.item_category_search_key;
    public static final int item_home_tab_grid1 = R.layout.item_home_tab_grid1;
    public static final int item_home_tab_grid2 = R.layout.item_home_tab_grid2;
    public static final int item_home_tab_image = R.layout.item_home_tab_image;
    public static final int item_home_tab_image_movie = R.layout.item_home_tab_image_movie;
    public static final int item_home_tab_more = R.layout.item_home_tab_more;
    public static final int item_home_tab_more1 = R.layout.item_home_tab_more1;
    public static final int item_home_tab_more2 = R.layout.item_home_tab_more2;
    public static final int item_home_tab_title = R.layout.item_home_tab_title;
    public static final int view_category_key = R.layout.view_category_key;
    public static final int view_header = R.layout.view_header;
}
