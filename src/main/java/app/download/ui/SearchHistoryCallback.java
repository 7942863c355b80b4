/*
 * Result callback that shows search history on a SearchDefaultFragment. A non-empty result list
 * makes the history group visible and fills the tag layout with a KeywordTagAdapter over that
 * list. An empty list or an error changes nothing.
 */
package app.download.ui;

import androidx.constraintlayout.widget.Group;

import com.obleza.main.fragment.SearchDefaultFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import app.main.ui.ViewIds;
import app.net.callback.ResultCallback;

public final class SearchHistoryCallback implements ResultCallback {
    public final SearchDefaultFragment fragment;

    public SearchHistoryCallback(SearchDefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        ArrayList arrayList = (ArrayList)t;

        if (arrayList.isEmpty() ^ true) {
            // requireView throws IllegalStateException if the fragment's view is gone by the time
            // the result arrives.
            Group groupHistory = (Group)this.fragment.requireView().findViewById(ViewIds.groupHistory);
            groupHistory.setVisibility(0);
            TagFlowLayout historyTag = (TagFlowLayout)this.fragment.requireView().findViewById(ViewIds.historyTag);
            historyTag.setAdapter(new SearchDefaultFragment.KeywordTagAdapter(arrayList));
        }
    }

    @Override
    public void onError(Throwable ex) {
    }
}
