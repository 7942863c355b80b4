/*
 * Supplies one chip view per search-history keyword to a FlowLayout. The base TagAdapter holds
 * datas, which sets the chip count. Each chip's text is read from the separate keywords list at
 * the same position, so both lists have to keep the same length and order.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;

/**
 * The search page's history tags (HistoryTagsCallback): one layout_keywords chip a keyword, 12dp
 * apart, in the shape of SearchDefaultFragment.KeywordTagAdapter.
 */
public final class HistoryTagAdapter extends TagAdapter<String> {
    public final Fragment fragment;
    public final ArrayList<String> keywords;

    public HistoryTagAdapter(Fragment fragment, ArrayList<String> keywords, List<String> datas) {
        super(datas);
        this.fragment = fragment;
        this.keywords = keywords;
    }

    @Override
    public View getView(FlowLayout parent, int position, String keyword) {
        // The view is inflated against the parent without being attached, so its layout params are
        // margin params the code can set. The 12dp left margin rounds to whole pixels, e.g. 36px
        // at density 3. requireContext throws if the fragment is detached.
        View view = LayoutInflater.from(fragment.requireContext()).inflate(LayoutRes.layout_keywords, parent, false);
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin =
                (int) (12 * parent.getResources().getDisplayMetrics().density + 0.5f);
        ((TextView) view.findViewById(ViewIds.keywords_tv)).setText(keywords.get(position));
        return view;
    }
}
