/*
 * Handles the network result of one category search page for the home category fragment. On error
 * it hides loading and, if the fragment is added, offers a retry or cancel dialog; it then ends
 * load-more as failed. On success it tells apart an empty page, a missing album or result list,
 * and a filled page. A filled page advances the page counter, appends to the fragment's adapter
 * list and refreshes the adapter. Each path ends the refresh layout's load-more state, which tells
 * the list whether more pages may be requested.
 */
package app.download.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.net.callback.ResultCallback;
import app.main.ui.StringRes;
import app.main.ui.ViewIds;
import app.text.TextHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleza.common.widget.LoadingView;
import com.obleza.db.entity.CommonModel;
import com.obleza.main.fragment.HomeTabOtherFragment;
import com.obleza.main.model.CategorySearchResultModel;

import java.util.List;

public final class CategoryResultCallback implements ResultCallback {
    public final HomeTabOtherFragment fragment;

    public CategoryResultCallback(HomeTabOtherFragment homeTabOtherFragment) {
        this.fragment = homeTabOtherFragment;
    }

    @Override
    public void onError(Throwable ex) {
        // A null refresh layout from the view cache makes the handler return without touching any
        // view.
        if (((SmartRefreshLayout) this.fragment.getCachedView(ViewIds.listRefreshLayout)) == null) {
            return;
        }
        ((LoadingView) this.fragment.getCachedView(ViewIds.loadingView)).hideAll();

        // The retry/cancel dialog appears only when isAdded() returns true. The refresh layout call
        // below runs either way.
        boolean showCommonDialog = this.fragment.isAdded();
        if (showCommonDialog) {
            ((LoadingView) this.fragment.getCachedView(ViewIds.loadingView)).hideAll();
            // Retry dismisses the dialog and re-requests the category page after a delay; cancel
            // only dismisses the dialog.
            this.fragment.showCommonDialog(TextHelper.getStringResource(StringRes.dialog_title_tip, "BaseApplication.getConte\u2026esources.getString(strID)"), TextHelper.getStringResource(StringRes.fetch_category_error, "BaseApplication.getConte\u2026esources.getString(strID)"), TextHelper.getStringResource(StringRes.btn_retry, "BaseApplication.getConte\u2026esources.getString(strID)"), new RetryCategoryListener(this.fragment), TextHelper.getStringResource(StringRes.btn_cancel, "BaseApplication.getConte\u2026esources.getString(strID)"), new CancelDialogListener(this.fragment));
        }

        ((SmartRefreshLayout) this.fragment.getCachedView(ViewIds.listRefreshLayout)).finishLoadMore(false);
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast unchecked, so any other type throws ClassCastException here.
        CategorySearchResultModel categorySearchResultModel = (CategorySearchResultModel) o;
        if (((SmartRefreshLayout) this.fragment.getCachedView(ViewIds.listRefreshLayout)) != null) {
            if (categorySearchResultModel.album != null) {
                List<CommonModel> list = categorySearchResultModel.album.results;
                if (list != null) {
                    // An empty page means there is no more data. If nothing was loaded before, the
                    // empty-category message replaces the list. In both cases load-more is closed
                    // with no more data.
                    if (list.isEmpty()) {
                        ((LoadingView) this.fragment.getCachedView(ViewIds.loadingView)).hideAll();
                        if (this.fragment.getAdapterList().isEmpty()) {
                            ((LoadingView) this.fragment.getCachedView(ViewIds.loadingView)).showError(this.fragment.getString(StringRes.category_list_empty));
                            ((SmartRefreshLayout) this.fragment.getCachedView(ViewIds.listRefreshLayout)).finishLoadMoreWithNoMoreData();
                            return;
                        }
                        ((SmartRefreshLayout) this.fragment.getCachedView(ViewIds.listRefreshLayout)).finishLoadMoreWithNoMoreData();
                        return;
                    }
                }
            }
            // A non-empty page and a null album or result list both reach this check; the null
            // case ends load-more as failed without advancing page.
            if (categorySearchResultModel.album == null || categorySearchResultModel.album.results == null) {
                ((LoadingView) this.fragment.getCachedView(ViewIds.loadingView)).hideAll();
                ((SmartRefreshLayout) this.fragment.getCachedView(ViewIds.listRefreshLayout)).finishLoadMore(false);
                return;
            }
            // Example: with page at 1, a filled page of 20 items sets page to 2, overwrites
            // loadedCount with album.count instead of adding to it, and appends the 20 items to
            // the existing list.
            this.fragment.page++;
            this.fragment.loadedCount = categorySearchResultModel.album.count;
            this.fragment.getAdapterList().addAll(categorySearchResultModel.album.results);

            // The first filled page installs the adapter; later pages hand the grown list to the
            // adapter already in place.
            RecyclerView categoryRecycler = (RecyclerView) this.fragment.getCachedView(ViewIds.categoryRecycler);
            if (categoryRecycler.getAdapter() == null) {
                RecyclerView categoryRecycler2 = (RecyclerView) this.fragment.getCachedView(ViewIds.categoryRecycler);
                categoryRecycler2.setAdapter(HomeTabOtherFragment.getCategoryAdapter(this.fragment));
            } else {
                HomeTabOtherFragment.getCategoryAdapter(this.fragment).setList(this.fragment.getAdapterList());
            }
            ((LoadingView) this.fragment.getCachedView(ViewIds.loadingView)).hideAll();
            ((SmartRefreshLayout) this.fragment.getCachedView(ViewIds.listRefreshLayout)).finishLoadMore(true);
        }
    }
}
