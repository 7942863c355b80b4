/*
 * Vertical layout that inflates a key list and shows category search tags in a RecyclerView,
 * passing each tag selection on to the callback held in onSearchKeySelected. Each non-empty
 * showKeys call rebuilds the list from scratch.
 */
package com.obleza.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;
import app.ui.adapter.CategorySearchAdapter;
import app.main.callback.CategorySelectCallback;

import com.obleza.main.model.CategorySearchTagModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分类搜索关键字键视图
 * <p>
 * CategorySearchKeyView
 */
public final class CategorySearchKeyView extends LinearLayout {

    public CategorySelectCallback onSearchKeySelected;

    public CategorySearchKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(LayoutRes.view_category_key, this, true);
    }

    /**
     * 显示键
     * <p>
     * Key
     */
    public final void showKeys(ArrayList<CategorySearchTagModel> keys) {
        // Null or empty input is ignored, so the list shown before stays on screen rather than
        // being cleared.
        if (keys == null || keys.isEmpty()) return;

        ((RecyclerView) findCachedViewById(ViewIds.keyRecycler)).setAdapter(null);
        ((RecyclerView) findCachedViewById(ViewIds.keyRecycler)).removeAllViews();

        ((RecyclerView) findCachedViewById(ViewIds.keyRecycler)).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Each call creates a fresh adapter over the given list and a new vertical
        // LinearLayoutManager, after the old adapter and child views have been dropped.
        CategorySearchAdapter adapter = new CategorySearchAdapter(keys);
        adapter.setListener(new CategorySelectCallback() {
            @Override
            public void onCategorySelected(int index, int subIndex, CategorySearchTagModel.CategorySearchModel keyModel) {
                // The callback is read when the click happens, not when showKeys runs, so a
                // callback set later still gets clicks; with none set the selection is dropped.
                CategorySelectCallback callback = getOnSearchKeySelected();
                if (callback != null) {
                    callback.onCategorySelected(index, subIndex, keyModel);
                }
            }
        });
        ((RecyclerView) findCachedViewById(ViewIds.keyRecycler)).setAdapter(adapter);
    }

    public final CategorySelectCallback getOnSearchKeySelected() {
        return onSearchKeySelected;
    }

    public final void setOnSearchKeySelected(CategorySelectCallback onSearchKeySelected) {
        this.onSearchKeySelected = onSearchKeySelected;
    }

    public HashMap viewCache;

    /**
     * Found views are kept per boxed id; a miss stores null and is searched for again on the next
     * call.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }
}
