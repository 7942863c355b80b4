/*
 * Rebuilds the category screen from data the fragment already holds. It attaches the category
 * adapter, hides the loading view and marks the current year selection, then shows the search keys
 * and a title formatted from category and year, and finally pushes the adapter list into the
 * adapter. Every view comes from the fragment's view cache. The fragment's selectedYear,
 * searchTags and titleFormat are read here, and selectedYear must already be set.
 */
package app.download.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.ViewIds;
import app.text.TextHelper;
import com.obleza.common.widget.LoadingView;
import com.obleza.main.fragment.HomeTabOtherFragment;
import com.obleza.main.widget.CategorySearchKeyView;

import java.util.Objects;

public final class CategoryLoadRunnable implements Runnable {
    public final HomeTabOtherFragment fragment;

    public CategoryLoadRunnable(HomeTabOtherFragment homeTabOtherFragment) {
        this.fragment = homeTabOtherFragment;
    }

    @Override
    public final void run() {
        // When the fragment reports its activity unavailable, the runnable returns before touching
        // any cached view.
        if (!this.fragment.isActivityAvailable()) {
            return;
        }
        RecyclerView categoryRecycler = (RecyclerView) this.fragment.getCachedView(ViewIds.categoryRecycler);
        categoryRecycler.setAdapter(HomeTabOtherFragment.getCategoryAdapter(this.fragment));
        ((LoadingView) this.fragment.getCachedView(ViewIds.loadingView)).hideAll();
        HomeTabOtherFragment homeTabOtherFragment = this.fragment;
        // requireNonNull throws NullPointerException if selectedYear is still null, so a year must
        // be selected before this runs.
        homeTabOtherFragment.updateSelection(2, homeTabOtherFragment.selectedYearId, Objects.requireNonNull(homeTabOtherFragment.selectedYear));
        CategorySearchKeyView categorySearchKeyView = (CategorySearchKeyView) this.fragment.getCachedView(ViewIds.searchKeyView);
        categorySearchKeyView.setVisibility(0);
        ((CategorySearchKeyView) this.fragment.getCachedView(ViewIds.searchKeyView)).showKeys(this.fragment.searchTags);
        TextView textView = (TextView) this.fragment.getCachedView(ViewIds.tvTopTitle);
        textView.setVisibility(0);
        TextView textView2 = (TextView) this.fragment.getCachedView(ViewIds.tvTopTitle);
        HomeTabOtherFragment homeTabOtherFragment2 = this.fragment;
        // Formats titleFormat with exactly two arguments, category first and year second, and
        // writes the result into the top title.
        TextHelper.formatIntoTextView(new Object[]{homeTabOtherFragment2.selectedCategory, homeTabOtherFragment2.selectedYear}, 2, homeTabOtherFragment2.titleFormat, "java.lang.String.format(format, *args)", textView2);
        RecyclerView categoryRecycler2 = (RecyclerView) this.fragment.getCachedView(ViewIds.categoryRecycler);
        // The adapter was set a few lines above, so this branch matters only if that call left no
        // adapter; otherwise the existing adapter receives the fragment's current list.
        if (categoryRecycler2.getAdapter() == null) {
            RecyclerView categoryRecycler3 = (RecyclerView) this.fragment.getCachedView(ViewIds.categoryRecycler);
            categoryRecycler3.setAdapter(HomeTabOtherFragment.getCategoryAdapter(this.fragment));
            return;
        }
        HomeTabOtherFragment.getCategoryAdapter(this.fragment).setList(this.fragment.getAdapterList());
    }
}
