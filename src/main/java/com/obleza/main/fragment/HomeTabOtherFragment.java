/*
 * Shows a three-column grid of videos for one genre, filtered by a category and a year chosen from
 * tag groups the server returns. initViews reads the Genre and builds the presenter, the adapter
 * and the item click handling; onViewReady sets up the grid and the refresh layout; initData wires
 * the collapsing title, tag selection and load-more. The first onResume with no adapter attached
 * calls loadSearchTags, which fetches the tag index, resolves the year id, attaches the adapter
 * and asks for page 1 through requestCategoryPage. Selecting a tag or loading more calls
 * requestCategoryPage again, and these paths all share the page, loadedCount and selection fields
 * and the one list from getAdapterList.
 */
package com.obleza.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleza.common.widget.LoadingView;
import com.obleza.db.entity.CommonModel;
import com.obleza.db.entity.Genre;
import com.obleza.main.adapter.CategoryListAdapterNew;
import com.obleza.main.model.CategorySearch;
import com.obleza.main.model.CategorySearchTagModel;
import com.obleza.main.model.RefreshAnalysisTime;
import com.obleza.main.present.HomeTabOtherPresenter;
import com.obleza.main.widget.CategorySearchKeyView;
import com.obleza.main.widget.WrapContentGridLayoutManager;

import analytics.TabAnalytics;
import app.ui.base.BaseFragment;
import app.util.ChannelUtilsKt;
import app.main.ui.LayoutRes;
import app.main.ui.StringRes;
import app.main.ui.ViewIds;
import app.api.CategoryService;
import app.main.callback.CategorySelectCallback;
import app.home.tab.LoadErrorHandler;
import app.home.tab.CategorySearchResultHandler;
import app.home.tab.CategorySearchHandler;
import app.home.tab.FetchErrorHandler;
import app.download.ui.CategoryLoadRunnable;
import app.download.ui.CategoryResultCallback;
import app.download.ui.DismissDialogListener;
import app.download.ui.RetrySearchListener;
import app.video.ui.LoadMoreFooter;
import app.net.callback.ResultCallback;
import app.net.ServiceFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/fragment/tab_other")
public final class HomeTabOtherFragment extends BaseFragment {
   /**
    * Label that logEvent reports; when it is empty, genreId is reported instead.
    */
   public String genreName;
   /**
    * Stays -1 when initViews finds no Genre, and initViews builds the presenter and adapter only
    * when it is 0 or more.
    */
   public int genreId = -1;
   /**
    * Start time in milliseconds for the cost that logEvent reports. It is reset by onResume and by
    * onRefreshTimeEvent.
    */
   public long lastLoadTime;
   /**
    * Title text for the category; updateSelection puts the category_all string here when the
    * chosen id is 0.
    */
   public String selectedCategory;
   /**
    * Category id sent by requestCategoryPage; 0 is the "all" entry that loadSearchTags prepends to
    * each group.
    */
   public int selectedCategoryId;
   /**
    * Starts as the current calendar year written as digits and is matched by name against the year
    * tags in loadSearchTags.
    */
   public String selectedYear;
   /**
    * Year id sent by requestCategoryPage; 0 when no year tag matches selectedYear.
    */
   public int selectedYearId;
   /**
    * Compared with the list size in onLoadMore, and another page is fetched only while it is
    * larger; reset to 0 each time the list restarts from page 1.
    */
   public int loadedCount;
   /**
    * Page number sent by requestCategoryPage; set back to 1 whenever the list is cleared for a new
    * selection or a new tag load.
    */
   public int page = 1;
   /**
    * Tag groups from the latest successful index fetch, handed to the search key view.
    */
   public ArrayList<CategorySearchTagModel> searchTags;
   /**
    * Map from view id to view, filled on demand by getCachedView and emptied by onDestroyView and
    * releaseResources so no view of a destroyed hierarchy is reused.
    */
   public HashMap viewCache;
   /**
    * Joins category and year for the collapsed title and the analytics label, so category "A" and
    * year "Y" give "A·Y".
    */
   public final String titleFormat = "%s·%s";
   /**
    * Built in initViews over the same list getAdapterList returns, so clearing that list and
    * notifying the adapter empties the grid.
    */
   public CategoryListAdapterNew categoryAdapter;
   /**
    * Created on the first getAdapterList call; the adapter, the span lookup, the click handler and
    * the paging checks all share this one list.
    */
   public final Lazy adapterList = kotlin.LazyKt.lazy(
           AdapterListInitializer.INSTANCE);
   /**
    * Null until initViews finds a genre id of 0 or more; onResume loads nothing while it is null.
    */
   public HomeTabOtherPresenter presenter;

   /**
    * Fetches one page for the presenter's tabIndex, the current category id, year id, page and
    * channel, and sends both the result and any error to a CategoryResultCallback bound to this
    * fragment. Throws the uninitialized-property exception if called before initViews created the
    * presenter.
    */
   public static final void requestCategoryPage(HomeTabOtherFragment fragment) {
      HomeTabOtherPresenter presenter = fragment.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(
                 "homeTabOtherPresenter");
         throw null;
      }
      // The fields are read at call time, so a selection or page reset made just before the call
      // is what gets sent.
      int categoryId = fragment.selectedCategoryId;
      int yearId = fragment.selectedYearId;
      int page = fragment.page;
      CategoryResultCallback callback = new CategoryResultCallback(fragment);
      presenter.subscribeSafely(
              ServiceFactory.instance.createService(CategoryService.class).fetchCategoryList(
                      presenter.tabIndex, categoryId, yearId, page,
                      ChannelUtilsKt.getChannel()),
              new CategorySearchResultHandler(callback),
              new LoadErrorHandler(callback));
   }

   /**
    * Throws the uninitialized-property exception when initViews never built the adapter, which
    * happens when no genre was found.
    */
   public static final CategoryListAdapterNew getCategoryAdapter(HomeTabOtherFragment fragment) {
      CategoryListAdapterNew adapter = fragment.categoryAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      return adapter;
   }

   /**
    * Static access to the shared list for the anonymous classes and helpers that hold the
    * fragment.
    */
   public static final ArrayList getListOfAdapterItems(HomeTabOtherFragment fragment) {
      return fragment.getAdapterList();
   }

   /**
    * Does nothing unless isAdded() returns true. Retry and cancel are wired to their own listeners.
    */
   public static final void showFetchError(HomeTabOtherFragment fragment) {
      if (fragment.isAdded()) {
         ((LoadingView) fragment.getCachedView(ViewIds.loadingView)).hideAll();
         fragment.showCommonDialog(
                 fragment.getString(StringRes.dialog_title_tip),
                 fragment.getString(StringRes.fetch_category_error),
                 fragment.getString(StringRes.btn_retry),
                 new RetrySearchListener(fragment),
                 fragment.getString(StringRes.btn_cancel),
                 new DismissDialogListener(fragment));
      }
   }

   @Override
   public View createContentView(LayoutInflater inflater,
           ViewGroup container) {
      // attachToRoot is false because the fragment attaches the returned view itself.
      return inflater.inflate(LayoutRes.activity_category, container,
              false);
   }

   @Override
   public void onViewReady(View rootView) {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context,
              "requireContext()");
      // Three columns; the span lookup below makes the footer row take all three.
      GridLayoutManager layoutManager = new WrapContentGridLayoutManager(
              context, 3);
      GridLayoutManager.SpanSizeLookup
              gridLayoutManager = new GridLayoutManager.SpanSizeLookup() {
         // the row after the last item (load-more footer) spans all columns
         @Override
         public int getSpanSize(int position) {
            // With 6 items, positions 0 to 5 take one column each and position 6 returns 3.
            return position == getListOfAdapterItems(
                    HomeTabOtherFragment.this).size() ? 3 : 1;
         }
      };
      layoutManager.setSpanSizeLookup(gridLayoutManager);
      RecyclerView categoryRecycler = (RecyclerView)this.getCachedView(ViewIds.categoryRecycler);
      Intrinsics.checkNotNullExpressionValue(categoryRecycler,
              "categoryRecycler");
      categoryRecycler.setLayoutManager(layoutManager);
      ((SmartRefreshLayout)this.getCachedView(ViewIds.listRefreshLayout)).setEnableRefresh(false);
      ((SmartRefreshLayout)this.getCachedView(ViewIds.listRefreshLayout)).setEnableOverScrollBounce(false);
      ((SmartRefreshLayout)this.getCachedView(ViewIds.listRefreshLayout)).setEnableLoadMoreWhenContentNotFull(false);
      ((SmartRefreshLayout)this.getCachedView(ViewIds.listRefreshLayout)).setEnableOverScrollDrag(false);
      // The calls above turn off pull-down refresh, bounce, overscroll drag and load-more while
      // content does not fill the screen, so the only gesture left is loading more from the bottom
      // through this footer.
      SmartRefreshLayout listRefreshLayout1 = (SmartRefreshLayout)this.getCachedView(ViewIds.listRefreshLayout);
      Context context1 = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context1,
              "requireContext()");
      LoadMoreFooter refreshFooter = new LoadMoreFooter(
              context1);
      listRefreshLayout1.setRefreshFooter(refreshFooter);
   }

   /**
    * Returns null while the fragment has no view. A lookup that found nothing stores null, so the
    * next call looks it up again.
    */
   public View getCachedView(int i) {
      if (viewCache == null) {
         viewCache = new HashMap();
      }
      View findViewById = (View)viewCache.get(i);
      if (findViewById == null) {
         View view = this.getView();
         if (view == null) {
            return null;
         }
         findViewById = view.findViewById(i);
         viewCache.put(i, findViewById);
      }
      return findViewById;
   }

   public final void loadSearchTags() {
      // Old tags are dropped before the request so a failed fetch does not leave the previous set
      // in place.
      ArrayList dataModels = this.searchTags;
      if (dataModels != null) {
         dataModels.clear();
      }
      HomeTabOtherPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(
                 "homeTabOtherPresenter");
         throw null;
      }
      ResultCallback callback = new ResultCallback() {
         @Override
         public void onSuccess(Object obj) {
            Intrinsics.checkNotNullParameter((CategorySearch) obj,
                    "t");
            CategorySearch catSearch = (CategorySearch) obj;
            // The result is ignored once the activity is gone, so no view is touched after
            // teardown.
            if (!isActivityAvailable()) {
               return;
            }

            // Each group gets an entry with id 0 named after the group at index 0, so group "G"
            // with [A, B] becomes [G(0), A, B] and picking index 0 means "all" in updateSelection.
            int iterNum = catSearch.data.size();
            for (int i = 0; i < iterNum; i++) {
               CategorySearchTagModel cat = catSearch.data.get(i);
               ArrayList<CategorySearchTagModel.CategorySearchModel> cSTMList = cat.data;
               CategorySearchTagModel.CategorySearchModel
                       m = new CategorySearchTagModel.CategorySearchModel();
               m.id = 0;
               m.name = cat.name;
               cSTMList.add(0, m);
            }

            ArrayList<CategorySearchTagModel> dataModels = catSearch.data;
            Intrinsics.checkNotNullExpressionValue(dataModels,
                    "t.data");
            // the year column is the tag group with classes == 2
            ArrayList<CategorySearchTagModel> listFiltered = new ArrayList<>();
            Iterator<CategorySearchTagModel> tagIterator = dataModels.iterator();
            while (tagIterator.hasNext()) {
               CategorySearchTagModel tag = tagIterator.next();
               if (tag.classes == 2) {
                  listFiltered.add(tag);
               }
            }
            // The year group is the first group whose classes is 2; when there is none the year id
            // falls back to 0.
            CategorySearchTagModel yearCsModel = (CategorySearchTagModel) CollectionsKt.firstOrNull(
                    listFiltered);
            int id;
            // Every entry whose name equals selectedYear sets checkedPos to its index, so with
            // duplicates the last one wins, while the id comes from the first match. If the match
            // sits at index 3 with id 17, checkedPos becomes 3 and selectedYearId 17.
            if (yearCsModel != null && yearCsModel.data != null) {
               ArrayList filtered = new ArrayList();
               int index = 0;
               Iterator iterator = yearCsModel.data.iterator();
               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  boolean isEqual = Intrinsics.areEqual(
                          ((CategorySearchTagModel.CategorySearchModel) next).name,
                          selectedYear);
                  if (isEqual) {
                     yearCsModel.checkedPos = index;
                  }
                  if (isEqual) {
                     filtered.add(next);
                  }
                  ++index;
               }
               CategorySearchTagModel.CategorySearchModel
                       searchModel = (CategorySearchTagModel.CategorySearchModel) CollectionsKt.firstOrNull(
                       filtered);
               id = searchModel != null ? searchModel.id : 0;
            }
            else {
               id = 0;
            }
            selectedYearId = id;
            searchTags = catSearch.data;
            ArrayList<CategorySearchTagModel> tagList = searchTags;
            if (tagList != null) {
               // selectedYear was set in initViews, and this throws if it is still null.
               Intrinsics.checkNotNull(selectedYear);
               // With an id of 0 this replaces selectedYear by the year_all string; it also
               // redraws the title.
               updateSelection(2, selectedYearId,
                       selectedYear);
               CategorySearchKeyView searchKeyView = (CategorySearchKeyView)getCachedView(
                       ViewIds.searchKeyView);
               Intrinsics.checkNotNullExpressionValue(
                       searchKeyView, "searchKeyView");
               searchKeyView.setVisibility(View.VISIBLE);
               ((CategorySearchKeyView)getCachedView(
                       ViewIds.searchKeyView)).showKeys(tagList);
            }

            // The list is cleared before the first page so items from an earlier load do not
            // remain.
            getAdapterList().clear();
            RecyclerView categoryRecycler = (RecyclerView)getCachedView(
                    ViewIds.categoryRecycler);
            Intrinsics.checkNotNullExpressionValue(
                    categoryRecycler, "categoryRecycler");
            // Attaching the adapter happens only on the first load. onResume treats an attached adapter
            // as "already loaded".
            if (categoryRecycler.getAdapter() == null) {
               RecyclerView recyclerView = (RecyclerView)getCachedView(
                       ViewIds.categoryRecycler);
               Intrinsics.checkNotNullExpressionValue(
                       recyclerView, "categoryRecycler");
               recyclerView.setAdapter(getCategoryAdapter(
                       HomeTabOtherFragment.this));

            }
            else {
               getCategoryAdapter(
                       HomeTabOtherFragment.this).notifyDataSetChanged();
            }

            // Paging restarts from the first page for the new tag set.
            page = 1;
            loadedCount = 0;
            requestCategoryPage(HomeTabOtherFragment.this);
         }

         @Override
         public void onError(Throwable ex) {
            Intrinsics.checkNotNullParameter(ex, "ex");
            // Shows the retry dialog, whose retry path can run the tag load again.
            showFetchError(HomeTabOtherFragment.this);
         }
      };
      presenter.getClass();
      Intrinsics.checkNotNullParameter(callback, "callback");
      // Requests the tag index for the presenter's tabIndex with a fixed client string and the
      // channel; success and failure both reach the callback above.
      presenter.subscribeSafely(
              ServiceFactory.instance.createService(CategoryService.class).fetchCategoryIndex(
                      presenter.tabIndex, "mobile-android",
                      ChannelUtilsKt.getChannel()),
              new CategorySearchHandler(callback),
              new FetchErrorHandler(callback));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Matches the EventBus register made in initViews.
      EventBus.getDefault().unregister(this);
   }

   /**
    * Type 1 changes the category, type 2 the year, and any other type only redraws the title. An
    * id of 0 uses the "all" string instead of name, so type 2, id 0, name "X" sets selectedYear to
    * the year_all text.
    */
   public final void updateSelection(int type, int id,
           String name) {
      if (type == 1) {
         String title = id == 0 ? this.getString(
                 StringRes.category_all) : name;
         this.selectedCategory = title;
         selectedCategoryId = id;
      }
      else if (type == 2) {
         String year = id == 0 ? this.getString(
                 StringRes.year_all) : name;
         this.selectedYear = year;
         this.selectedYearId = id;
      }

      TextView tvTopTitle = (TextView)this.getCachedView(
              ViewIds.tvTopTitle);
      Intrinsics.checkNotNullExpressionValue(tvTopTitle,
              "tvTopTitle");
      Object[] args = new Object[]{this.selectedCategory,
                                   this.selectedYear};
      // Category "A" with year "Y" gives the title "A·Y".
      String which = String.format(titleFormat, args);
      ((TextView)tvTopTitle).setText((CharSequence)which);
   }

   @Override
   public void initViews(Bundle bundle) {
      // The Genre comes from the "genre" fragment argument first, then from the activity intent
      // extra "AROUTER_KEY_MORE_VIDEO", and is null when neither holds it.
      Serializable var3;
      label22:
      {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            var3 = arguments.getSerializable("genre");
         }
         else {
            var3 = null;
         }

         if (var3 == null) {
            Activity act = this.getActivity();
            if (act != null) {
               Intent intent = act.getIntent();
               if (intent != null) {
                  var3 = intent.getSerializableExtra(
                          "AROUTER_KEY_MORE_VIDEO");
                  break label22;
               }
            }

            var3 = null;
         }
      }

      Genre tab = (Genre)var3;
      if ((Genre)var3 != null && tab != null) {
         // title belongs to the base fragment.
         this.title = tab.getName();
      }
      else {
         this.title = null;
      }

      Genre genre = (Genre)var3;
      // No Genre gives -1, which sends initViews to the error branch below.
      this.genreId = genre != null ? tab.getGenre_id()
              : -1;
      int genreId = this.genreId;
      if (genreId >= 0) {
         Genre temp = (Genre)var3;
         this.genreName = temp != null ? tab.getName()
                 : null;
         HomeTabOtherPresenter presenter = new HomeTabOtherPresenter(
                 this.genreId);
         this.presenter = presenter;

         Lifecycle registry = this.getLifecycle();
         HomeTabOtherPresenter
                 mPresenter = this.presenter;
         if (mPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "homeTabOtherPresenter");
            throw null;
         }

         // The presenter is added as a lifecycle observer of this fragment.
         registry.addObserver(mPresenter);
         this.selectedCategory = this.getString(
                 StringRes.category_all);
         // The default year is the current calendar year as text, later looked up among the year
         // tags.
         Calendar calendar = Calendar.getInstance();
         Intrinsics.checkNotNullExpressionValue(calendar,
                 "calendar");
         calendar.setTime(new Date());
         this.selectedYear = String.valueOf(calendar.get(
                 Calendar.YEAR));
         // The adapter gets the genre id and the shared list.
         this.categoryAdapter = new CategoryListAdapterNew(
                 this.genreId, getAdapterList());
         CategoryListAdapterNew adapter = this.categoryAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "adapter");
            throw null;
         }

         // Lets list changes be diffed by id and equals.
         adapter.setDiffCallback(new CommonModelDiffCallback());
         adapter = this.categoryAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "adapter");
            throw null;
         }

         // A tap reads the item at that position from the shared list, opens the video detail
         // route with its id and then logs the time spent.
         adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(
                    BaseQuickAdapter<?, ?> baseQuickAdapter,
                    View view, int i) {
               Intrinsics.checkNotNullParameter(baseQuickAdapter,
                       "<anonymous parameter 0>");
               Intrinsics.checkNotNullParameter(view,
                       "<anonymous parameter 1>");
               Object model = getListOfAdapterItems(
                       HomeTabOtherFragment.this).get(i);
               Intrinsics.checkNotNullExpressionValue(
                       model, "adapterList[position]");
               CommonModel data = (CommonModel) model;
               Bundle bundle = new Bundle();
               bundle.putLong("videoId", data.getId());
               ARouter.getInstance().build(
                       "/activity_main_module/videodetail").with(
                       bundle).navigation();
               HomeTabOtherFragment.this.logEvent();
            }
         });
         // Registers for RefreshAnalysisTime events only when a genre was found.
         EventBus.getDefault().register(this);
         return;
      }
      else {
         ((LoadingView)this.getCachedView(
                 ViewIds.loadingView)).hideAll();
         // Without a genre, the category_list_empty message is shown and no presenter exists, so
         // onResume starts no loading.
         LoadingView var8 = (LoadingView)this.getCachedView(
                 ViewIds.loadingView);
         String errorMessage = getString(StringRes.category_list_empty);
         Intrinsics.checkNotNullExpressionValue(errorMessage,
                 "getString(R.string.category_list_empty)");
         var8.showError(errorMessage);
      }
   }

   /**
    * Reports the time since lastLoadTime, so a start of 1000 ms and a tap at 4500 ms give 3500 ms,
    * with the genre label and the category·year title.
    */
   private final void logEvent() {
      long costTime = System.currentTimeMillis() - lastLoadTime;
      String genreVar = TextUtils.isEmpty(genreName) ? String.valueOf(genreId) : genreName;
      Intrinsics.checkNotNull(genreVar);
      String tabTitle = String.format(titleFormat, selectedCategory, selectedYear);
      TabAnalytics.logTabEvent(genreVar, tabTitle, costTime);
   }

   @Override
   public void releaseResources() {
      // Drops cached views so none of them outlive the view hierarchy.
      HashMap var1 = viewCache;
      if (var1 != null) {
         var1.clear();
      }
   }

   @Override
   public void onDestroyView() {
      // Cached views belong to the hierarchy just destroyed; a recreated view must be looked up
      // again.
      super.onDestroyView();
      HashMap var1 = viewCache;
      if (var1 != null) {
         var1.clear();
      }
   }

   @Override
   public void initData() {
      // Wires the collapsing title, the tag selection and load-more; needs the view, since
      // getCachedView returns null without it.
      AppBarLayout appBarLayout = (AppBarLayout)this.getCachedView(ViewIds.appBarLayout);
      AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
         @Override
         public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Alpha is the collapsed share of the bar: height 200 and offset -50 give 0.25, offset
            // -200 gives 1.0.
            int height = appBarLayout.getMeasuredHeight();
            TextView tvTopTitle = (TextView)getCachedView(
                    ViewIds.tvTopTitle);
            Intrinsics.checkNotNullExpressionValue(tvTopTitle,
                    "tvTopTitle");
            tvTopTitle.setAlpha((float) Math.abs(verticalOffset)
                                        / (float) height * 1.0F);
            // Any upward offset shows the title and makes it clickable; tapping it scrolls the
            // grid to the top. hasOnClickListeners keeps the listener from being set again on
            // every offset change.
            if (verticalOffset < 0) {
               tvTopTitle = (TextView) getCachedView(
                       ViewIds.tvTopTitle);
               Intrinsics.checkNotNullExpressionValue(
                       tvTopTitle, "tvTopTitle");
               tvTopTitle.setClickable(true);
               tvTopTitle = (TextView) getCachedView(
                       ViewIds.tvTopTitle);
               Intrinsics.checkNotNullExpressionValue(
                       tvTopTitle, "tvTopTitle");
               tvTopTitle.setVisibility(View.VISIBLE);
               if (!((TextView)getCachedView(
                       ViewIds.tvTopTitle)).hasOnClickListeners()) {
                  ((TextView)getCachedView(
                          ViewIds.tvTopTitle)).setOnClickListener(
                          new View.OnClickListener() {
                             @Override
                             public final void onClick(
                                     View view) {
                                ((RecyclerView)getCachedView(
                                        ViewIds.categoryRecycler)).smoothScrollToPosition(
                                        0);
                             }
                          });
               }
            }
            else {
               // With the bar fully open the title is hidden and not clickable.
               tvTopTitle = (TextView) getCachedView(
                       ViewIds.tvTopTitle);
               Intrinsics.checkNotNullExpressionValue(
                       tvTopTitle, "tvTopTitle");
               tvTopTitle.setClickable(false);
               tvTopTitle = (TextView) getCachedView(
                       ViewIds.tvTopTitle);
               Intrinsics.checkNotNullExpressionValue(
                       tvTopTitle, "tvTopTitle");
               tvTopTitle.setVisibility(View.GONE);
            }

         }
      };
      appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);

      CategorySearchKeyView var8 = (CategorySearchKeyView)this.getCachedView(ViewIds.searchKeyView);
      // column selects the field to change in updateSelection, and value is the tag id.
      CategorySelectCallback categorySelectCallback = new CategorySelectCallback() {
         @Override
         public void onCategorySelected(int value, int column, CategorySearchTagModel.CategorySearchModel model) {
            Intrinsics.checkNotNullParameter( model, "keyModel");
            ((LoadingView)getCachedView(ViewIds.loadingView)).showLoading();
            String var5 = model.name;
            Intrinsics.checkNotNullExpressionValue(var5,
                    "keyModel.name");
            updateSelection(column, value, var5);
            // The list is emptied and paging reset; setNoMoreData(false) re-enables load-more,
            // which an earlier end of data would otherwise keep blocked.
            getAdapterList().clear();
            getCategoryAdapter(HomeTabOtherFragment.this).notifyDataSetChanged();
            page = 1;
            loadedCount = 0;
            ((SmartRefreshLayout)getCachedView(ViewIds.listRefreshLayout)).setNoMoreData(false);
            requestCategoryPage(HomeTabOtherFragment.this);
         }
      };
      var8.setOnSearchKeySelected(categorySelectCallback);
      SmartRefreshLayout var9 = (SmartRefreshLayout)this.getCachedView(ViewIds.listRefreshLayout);
      OnLoadMoreListener listener = new OnLoadMoreListener() {
         @Override
         public final void onLoadMore(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout,
                    "it");

            int adapterSize = (getAdapterList().size());
            String var4 = "LoadMore -> count=" + loadedCount + ", adapterSize -> "
                                  + (adapterSize);
            Intrinsics.checkNotNullParameter(var4, "obj");
            String arg2 = var4.toString();
            Object[] var3 = new Object[0];
            n.i.a.e.a.b(6, null, arg2, var3);
            // A further page is fetched only while loadedCount is larger than the list size: 40
            // against 30 requests more, and 30 against 30 marks no more data.
            if (loadedCount > getAdapterList().size()) {
               Intrinsics.checkNotNullParameter("onLoadMore.....", "obj");
               var4 = "onLoadMore.....".toString();
               var3 = new Object[0];
               n.i.a.e.a.b(3, null, var4, var3);
               requestCategoryPage(HomeTabOtherFragment.this);
            }
            else {
               ((SmartRefreshLayout)getCachedView(
                       ViewIds.listRefreshLayout)).finishLoadMoreWithNoMoreData();
            }
         }
      };
      var9.setOnLoadMoreListener(listener);
   }

   /**
    * Delivered on the main thread. The timer resets only when categoryRecycler exists in this view and
    * has an adapter.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onRefreshTimeEvent(
           RefreshAnalysisTime analysis) {
      Intrinsics.checkNotNullParameter(analysis, "analysis");
      String var2 = "onRefreshTimeEvent...." + analysis.isListClick;
      Intrinsics.checkNotNullParameter(var2, "obj");
      String arg1 = var2.toString();
      Object[] var3 = new Object[0];
      n.i.a.e.a.b(3, null, arg1, var3);
      RecyclerView rv = (RecyclerView)getCachedView(
              ViewIds.categoryRecycler);
      // The timer resets only once the grid has an adapter, that is after the first tag load.
      if ((rv != null ? rv.getAdapter() : null) != null) {
         lastLoadTime = System.currentTimeMillis();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Starts the time that logEvent measures on each return to this screen.
      this.lastLoadTime = System.currentTimeMillis();
      RecyclerView categoryRecycler = (RecyclerView)this.getCachedView(
              ViewIds.categoryRecycler);
      Intrinsics.checkNotNullExpressionValue(categoryRecycler,
              "categoryRecycler");
      // Loading starts only before the first adapter is attached, and only when initViews built a
      // presenter.
      if (categoryRecycler.getAdapter() == null && presenter != null) {
         ((LoadingView)getCachedView(ViewIds.loadingView)).showLoading();
         Collection it1 = getAdapterList();
         boolean var10000;
         // An empty list runs the full tag load; otherwise CategoryLoadRunnable is posted on the
         // search key view after 250 ms.
         if ((it1 != null) && !it1.isEmpty()) {
            var10000 = false;
         }
         else {
            var10000 = true;
         }

         if (var10000) {
            loadSearchTags();
         }
         else {
            final CategorySearchKeyView var2 = (CategorySearchKeyView) getCachedView(
                    ViewIds.searchKeyView);
            if (var2 != null) {
               Runnable r = new CategoryLoadRunnable(
                       HomeTabOtherFragment.this);
               var2.postDelayed(r, 250L);
            }
         }
      }
   }

   /**
    * The dialog the retry and cancel listeners close.
    */
   public static Dialog getStateHolder(HomeTabOtherFragment fragment) {
      return fragment.commonDialog;
   }

   /**
    * Static entry point to loadSearchTags for helpers that hold only the fragment.
    */
   public static void reloadSearchTags(HomeTabOtherFragment fragment) {
      fragment.loadSearchTags();
   }

   /**
    * The first call creates the list through the lazy, and every later call returns that same
    * instance.
    */
   public final ArrayList<CommonModel> getAdapterList() {
      return (ArrayList) adapterList.getValue();
   }
}
