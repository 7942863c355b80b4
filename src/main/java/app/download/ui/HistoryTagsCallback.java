/*
 * Shows or hides the search history section of a search fragment once the history list arrives. An
 * error or an empty list leaves the history group hidden, and a non-empty list is bound to the
 * flow layout through a HistoryTagAdapter.
 */
package app.download.ui;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.net.callback.ResultCallback;
import app.main.ui.ViewIds;
import com.obleza.main.fragment.SearchBaseFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public final class HistoryTagsCallback implements ResultCallback {
    public final SearchBaseFragment fragment;

    public HistoryTagsCallback(SearchBaseFragment searchBaseFragment) {
        this.fragment = searchBaseFragment;
    }

    @Override
    public void onError(Throwable ex) {
        // Views are looked up only while the fragment reports its activity available; otherwise
        // this callback does nothing.
        if (!fragment.isActivityAvailable()) {
            return;
        }
        Group group = (Group) fragment.requireView().findViewById(ViewIds.historyGroup);
        group.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object o) {
        ArrayList arrayList = (ArrayList) o;
        if (fragment.isActivityAvailable()) {
            Group group = (Group) fragment.requireView().findViewById(ViewIds.historyGroup);
            // The group is made visible first and hidden again when the list is empty, so an empty
            // result ends with the section gone.
            group.setVisibility(View.VISIBLE);
            if (arrayList.size() == 0) {
                // No history entries: hide the history section
                Group emptyGroup = (Group) fragment.requireView().findViewById(ViewIds.historyGroup);
                emptyGroup.setVisibility(View.GONE);
            } else {
                TagFlowLayout flowLayout = (TagFlowLayout) fragment.requireView().findViewById(ViewIds.flowLayout);
                // The same list is passed as both adapter arguments.
                flowLayout.setAdapter(new HistoryTagAdapter(fragment, arrayList, arrayList));
            }
        }
    }
}
