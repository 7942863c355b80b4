package app.main.ui;

import com.obleza.tv.R;

/** The layouts this module's classes inflate. */
public final class LayoutRes {
    public static final int activity_search = R.layout.activity_search;
    public static final int fragment_search_default = R.layout.fragment_search_default;
    public static final int fragment_search_result = R.layout.fragment_search_result;
    public static final int item_hot_search = R.layout.item_hot_search;
    public static final int item_search_result = R.layout.item_search_result;
    public static final int layout_keywords = R.layout.layout_keywords;
    public static final int view_header = R.layout.view_header;
}
