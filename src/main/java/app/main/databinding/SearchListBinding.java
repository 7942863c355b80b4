/*
 * Holds the search toolbar, a FrameLayout and a RecyclerView of a search screen, each assigned
 * once from the subclass constructor. SearchToolbar is a custom widget type, and only its
 * reference is kept here.
 */
package app.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.main.widget.SearchToolbar;

public abstract class SearchListBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;

    public final SearchToolbar searchBar;

    public final RecyclerView vagueList;

    public SearchListBinding(Object component, View root, int localFieldCount,
            FrameLayout rootFrame, SearchToolbar searchBar, RecyclerView vagueList) {
        super(component, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.searchBar = searchBar;
        this.vagueList = vagueList;
    }

}
