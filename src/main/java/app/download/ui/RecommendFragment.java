/*
 * Shows one genre's recommend tab: a carousel banner above a three-column item grid, plus an
 * optional notice bar. initViews reads the genre and sets up the presenter, onViewReady configures
 * the grid and banner, and onResume either reuses an attached adapter or calls loadData. The
 * loadData callback appends items and carousels to the lazily created lists, binds them and shows
 * errors in a retry dialog. The banner and dialog listener classes reach the fragment through the
 * static accessors. findCachedView is the shared view lookup. lastRefreshTime is reset on loads,
 * resumes and refresh events so onToVideoDetailEvent can report elapsed time.
 */
package app.download.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.to.aboomy.banner.Banner;
import com.obleza.common.base.BaseApplication;
import com.obleza.common.widget.LoadingView;
import com.obleza.db.entity.Carousel;
import com.obleza.db.entity.Genre;
import com.obleza.db.entity.HomeAdapterItem;
import com.obleza.db.entity.HomeTabAdapterModel;
import com.obleza.db.entity.Notice;
import com.obleza.main.adapter.HomeTabAdapter;
import com.obleza.main.model.RefreshAnalysisTime;
import com.obleza.main.model.TabAnalysis;
import com.obleza.main.present.HomeTabPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.main.ui.DimenRes;
import app.main.ui.ViewIds;
import app.main.ui.LayoutRes;
import app.main.ui.StringRes;
import app.home.tab.HomeTabCacheAction;
import app.net.callback.ResultCallback;
import app.ui.base.BaseFragment;
import app.ui.base.OnNoDoubleClickListener;
import app.ui.dialog.CommonDialog;
import app.banner.lib.widget.Indicator;
import app.banner.lib.widget.IndicatorView;
import app.util.CommonUtils;
import analytics.TabAnalytics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/fragment/tab_recommend")
public final class RecommendFragment extends BaseFragment {

    /**
     * Maps a view id to its View. It is created on first lookup and cleared in releaseResources
     * and onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Built on the first getHomeAdapter call and given the list returned by getDataList.
     */
    public final Lazy homeAdapter = LazyKt.lazy(new Function0<HomeTabAdapter>() {

        @Override
        public HomeTabAdapter invoke() {
            return new HomeTabAdapter(RecommendFragment.peekDataList(RecommendFragment.this));
        }
    });
    /**
     * Both lists start empty from their supplier on first access and belong to the fragment
     * instance, not its view; onDestroyView does not clear them.
     */
    public final Lazy dataList = LazyKt.lazy(HomeItemListSupplier.INSTANCE);
    public final Lazy bannerList = LazyKt.lazy(CarouselListSupplier.INSTANCE);
    /**
     * Set to -1 when the arguments carry no genre; loadData sends this value with each request.
     */
    public int genreId;
    @Nullable
    public HomeTabPresenter presenter;
    /**
     * Last successful response. The item-child click handler changes its refresh pools in place,
     * so each click continues from the previous one.
     */
    public HomeTabAdapterModel homeModel;
    /**
     * Epoch milliseconds, read by onToVideoDetailEvent to measure time since the last load, resume
     * or refresh event.
     */
    public long lastRefreshTime;

    // Accessors used by the banner and dialog listeners.
    public static void reloadData(RecommendFragment fragment) {
        fragment.loadData();
    }

    public static ArrayList<Carousel> getBannerList(RecommendFragment fragment) {
        return (ArrayList) fragment.bannerList.getValue();
    }

    public static ArrayList<HomeAdapterItem> peekDataList(RecommendFragment fragment) {
        return fragment.getDataList();
    }

    public static CommonDialog getDialog(RecommendFragment fragment) {
        return fragment.commonDialog;
    }

    @Override
    public void initData() {
        AppBarLayout appbarLayout = (AppBarLayout) this.findCachedView(ViewIds.appbarLayout);
        // Pause the banner while the app bar is fully collapsed
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset at or below minus the bar's height stops autoplay by removing the
                // banner's pending autoPlayRunnable; every other offset restarts autoplay.
                if (i <= -appBarLayout.getHeight())
                {
                    Banner banner = (Banner) RecommendFragment.this.findCachedView(ViewIds.banner);
                    if (banner != null)
                        banner.removeCallbacks(banner.autoPlayRunnable);
                }
                else
                {
                    Banner banner = (Banner) RecommendFragment.this.findCachedView(ViewIds.banner);
                    if (banner != null)
                        banner.startAutoPlay();
                }
            }
        });

        findCachedView(ViewIds.viewClose).setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            public void onClick(View view) {
                // Clicks go through CommonUtils.dispatchNoDoubleClick rather than calling
                // onNoDoubleClick directly.
                CommonUtils.dispatchNoDoubleClick(this, view);
            }

            @Override
            public void onNoDoubleClick(View v) {
                RelativeLayout notifyLayout = (RelativeLayout) findCachedView(ViewIds.notifyLayout);
                notifyLayout.setVisibility(8);
            }


        });

        getHomeAdapter().setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public final void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                Object obj = peekDataList(RecommendFragment.this).get(i);
                HomeAdapterItem homeAdapterItem = (HomeAdapterItem) obj;
                // The more and refresh child views swap grid items with the refresh pool; a click
                // on any other child opens video detail.
                if (view.getId() == ViewIds.layoutMore || view.getId() == ViewIds.view_refresh || view.getId() == ViewIds.layoutRefresh)
                {
                    // A null start is treated as 0. The six data list entries from notifyPosStart
                    // to notifyPosStart + 5 are the ones swapped, so they must exist.
                    int notifyPosStart = homeAdapterItem.getNotifyPosStart() != null ? homeAdapterItem.getNotifyPosStart() : 0;
                    if (getDataList().isEmpty()) {
                        return;
                    }
                    HomeTabAdapterModel homeTabAdapterModel = homeModel;
                    Map<Integer, List<HomeAdapterItem>> refreshs = null;
                    // With no model, no refreshs map or no pool for notifyPosStart, oldRefreshList
                    // stays null and the click changes nothing; an empty pool returns early below.
                    if ((homeTabAdapterModel != null ? homeTabAdapterModel.getRefreshs() : null) != null)
                    {
                        HomeTabAdapterModel homeTabAdapterModel1 = homeModel;
                        refreshs = homeTabAdapterModel1.getRefreshs();
                    }
                    int defaultCount = 6;

                    Map<Integer, List<HomeAdapterItem>> viewRefreshs = refreshs;
                    List<HomeAdapterItem> oldRefreshList = null;
                    if (viewRefreshs != null)
                    {
                        oldRefreshList = viewRefreshs.get(notifyPosStart);
                    }

                    if (oldRefreshList != null && oldRefreshList.isEmpty())
                    {
                        return;
                    }
                    if (oldRefreshList != null)
                    {
                        // Rotate the six items shown at notifyPosStart with the refresh pool
                        ArrayList<HomeAdapterItem> refreshList = (ArrayList<HomeAdapterItem>) oldRefreshList;
                        int oldRefreshCount = oldRefreshList.size();
                        // Example with pool [a..h] and shown items [1..6]: the grid becomes [a..f]
                        // and the pool becomes [g,h,1,2,3,4,5,6].
                        if (oldRefreshCount >= defaultCount)
                        {
                            // take copies the first six pool items before the shown items are
                            // appended to the pool.
                            Iterable<HomeAdapterItem> refreshLimit = kotlin.collections.CollectionsKt.take(oldRefreshList, defaultCount);
                            for (int i1 = 0; i1 < defaultCount; ++i1) {

                                refreshList.add(getDataList().get(notifyPosStart + i1));
                            }
                            int index = 0;
                            for (HomeAdapterItem item : refreshLimit)
                            {
                                HomeAdapterItem carouselItem = item;
                                int i2 = index++;
                                // Directions run 0,1,2,0,1,2 across the six slots.
                                carouselItem.setDirection((i2 % 3));
                                getDataList().set(i2 + notifyPosStart,carouselItem);
                                // Removing each placed item leaves the pool holding its untaken
                                // items followed by the six items just swapped out.
                                refreshList.remove(carouselItem);
                            }
                        }
                        else
                        {
                            // Example with pool [a,b]: refreshCount is 4, so the grid becomes
                            // [a,b,1,2,3,4] and the pool is refilled with [5,6].
                            ArrayList<HomeAdapterItem> newList = new ArrayList<>(oldRefreshList);
                            refreshList.clear();
                            int refreshCount = defaultCount - oldRefreshCount;
                            for (int i2 = 0; i2 < defaultCount; ++i2)
                            {
                                if (i2 < refreshCount) {
                                     newList.add(getDataList().get(notifyPosStart + i2));
                                } else {
                                    refreshList.add(getDataList().get(notifyPosStart + i2));
                                }
                            }


                            int index = 0;
                            for (HomeAdapterItem item : newList)
                            {
                                HomeAdapterItem freshItem = item;
                                int i2 = index++;
                                freshItem.setDirection((i2 % 3));
                                getDataList().set(i2 + notifyPosStart, freshItem);
                            }
                        }
                        n.i.a.e.a.b(6, null, "Fresh -> id -> " + homeAdapterItem.getId() + ", notifyPosStart -> " + homeAdapterItem.getNotifyPosStart() + ", itemCount -> " + defaultCount, new Object[0]);
                        // Only the six swapped adapter positions are rebound.
                        adapter.notifyItemRangeChanged(notifyPosStart, defaultCount);
                    }
                }
                else
                {
                    // A null item id is sent as 0.
                    ARouter.getInstance().build("/activity_main_module/videodetail").withLong("videoId", homeAdapterItem.getId() != null ? homeAdapterItem.getId() : 0).navigation();
                    TabAnalysis.sendEvent();
                }
            }
        });
    }

    @Override
    public void initViews(@Nullable Bundle bundle) {
        Bundle pk = getArguments();
        Genre genre = pk != null ? (Genre) pk.getSerializable("genre") : null;
        // A missing arguments bundle or missing genre both give -1.
        this.genreId = genre != null ?  genre.getId() : -1;
        // A negative genre id hides the loading view and returns before the presenter is created
        // and before EventBus registration. After that, loadData requests nothing and onResume
        // shows no loading state.
        if (this.genreId < 0) {
            LoadingView loadingView = (LoadingView) this.findCachedView(ViewIds.loadingView);
            loadingView.hideAll();
            return;
        }
        this.title = genre != null ? genre.getName() : null;
        // The presenter is created once and reused when initViews runs again.
        if (this.presenter == null) {
            this.presenter = new HomeTabPresenter();
        }
        LifecycleRegistry mLifecycleRegistry = (LifecycleRegistry) getLifecycle();
        HomeTabPresenter p = this.presenter;
        mLifecycleRegistry.addObserver(p);
        // The check prevents a second registration, which EventBus would reject; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewReady(@NonNull View rootView) {
        // Three spans per row. A span size of 1 puts three items side by side, and 3 fills the
        // row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // View types 7 and 8 take one column, all others the full row
            @Override
            public int getSpanSize(int position) {
                RecyclerView rv = (RecyclerView) RecommendFragment.this.findCachedView(ViewIds.homeRecycler);
                // The type comes from the RecyclerView's current adapter; before an adapter is
                // attached, every position gets the full 3 spans.
                Integer valueOf = (rv == null || rv.getAdapter() == null) ?
                        null : rv.getAdapter().getItemViewType(position);
                if ((valueOf != null && valueOf == 7) || (valueOf != null && valueOf == 8)) {
                    return 1;
                }
                return 3;
            }
        });
        RecyclerView homeRecycler = (RecyclerView) findCachedView(ViewIds.homeRecycler);
        homeRecycler.setLayoutManager(gridLayoutManager);
        //indicator
        IndicatorView qyIndicator = new IndicatorView(requireContext());
        qyIndicator.indicatorColor = Color.WHITE;
        int dp2 = qyIndicator.dip2px(4.0f);

        // The selected radius is changed only when it equals the normal radius before the update,
        // so a selected radius that differs is kept.
        if (qyIndicator.indicatorRadius == qyIndicator.indicatorSelectedRadius)
        {
            qyIndicator.indicatorSelectedRadius = dp2;
        }
        qyIndicator.indicatorRadius = dp2;
        qyIndicator.indicatorSpacing = qyIndicator.dip2px(5.0f);
        qyIndicator.indicatorSelectorColor = Color.parseColor("#FF6D2F");
        qyIndicator.indicatorStyle = 1;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(12);
        layoutParams.addRule(13);
        Resources resources = BaseApplication.getAppContext().getResources();
        int bottomMarginRes = DimenRes.d_10;
        layoutParams.bottomMargin = resources.getDimensionPixelSize(bottomMarginRes);
        qyIndicator.params = layoutParams;
        Banner banner = (Banner) findCachedView(ViewIds.banner);
        // Any previous indicator view is removed first, so the banner holds only one indicator
        // view.
        Indicator oldIndicator = banner.indicator;
        if (oldIndicator != null) {
            banner.removeView(oldIndicator.getView());
        }
        banner.indicator = qyIndicator;
        banner.addView(qyIndicator.getView(), banner.indicator.getParams());
        //set view factory
        banner.viewFactory = new BannerImageLoader();
        // Both listeners index the fragment's bannerList, the same list later passed to setPages,
        // so positions match carousels.
        banner.itemClickListener = new BannerItemClickListener(this);
        banner.pageChangeListener = new BannerPageChangeListener(this);
        //auto play
        banner.autoPlayEnabled = true;
        // Autoplay starts here only when the banner already holds more than one page; the 3000 ms
        // interval is set after this call.
        if (banner.pageCount > 1) {
            banner.startAutoPlay();
        }
        banner.autoPlayIntervalMs = 3000L;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(LayoutRes.fragment_recommend, container, false);
    }

    @Override
    public void releaseResources() {
        // Only the view cache is cleared; the data and banner lists are kept.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view by id once and then serves it from viewCache. It returns null and caches
     * nothing while getView() is null. A cached view is returned until the cache is cleared, even if the view has
     * changed since.
     */
    public View findCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        // A null result is stored, but it counts as a miss on the next call because only non-null
        // entries return early.
        View findViewById = view2.findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    /**
     * Nothing is requested when presenter is null, as on the negative genre path in initViews.
     */
    public final void loadData() {
        HomeTabPresenter homeTabPresenter = this.presenter;
        if (homeTabPresenter != null) {
            int genreId= this.genreId;
            ResultCallback callback = new ResultCallback<HomeTabAdapterModel>() {

                @Override
                public void onSuccess(HomeTabAdapterModel tabAdapterModel) {
                    ((LoadingView) RecommendFragment.this.findCachedView(ViewIds.loadingView)).hideAll();
                    // Stored before showNotice, which reads the notice from homeModel.
                    homeModel = tabAdapterModel;
                    showNotice();
                    Collection datas = tabAdapterModel.getDatas();
                    boolean z = true;
                    // For null or empty data, the loading view shows the empty text, and the lists
                    // and lastRefreshTime are left unchanged.
                    if (datas == null || datas.isEmpty()) {
                        LoadingView loadingView = (LoadingView) RecommendFragment.this.findCachedView(ViewIds.loadingView);
                        String string =  RecommendFragment.this.getString(StringRes.category_list_empty);
                        loadingView.showError(string);
                    } else {
                        lastRefreshTime = System.currentTimeMillis();
                        ArrayList<HomeAdapterItem> dataList = RecommendFragment.this.getDataList();
                        ArrayList<HomeAdapterItem> datas2 = tabAdapterModel.getDatas();
                        // Items are appended, not replaced. onResume only starts a load when the list is
                        // empty.
                        dataList.addAll(datas2);

                        // bindAdapter runs after the append, so the adapter receives the updated
                        // list.
                        RecommendFragment.this.bindAdapter();
                        Collection carousel = tabAdapterModel.getCarousel();
                        if (carousel != null && !carousel.isEmpty()) {
                            // z stays true for a null or empty carousel list, and then the banner
                            // section is left as it was.
                            z = false;
                        }
                        if (!z) {
                            TextView tvTitle = (TextView) RecommendFragment.this.findCachedView(ViewIds.tvTitle);
                            tvTitle.setVisibility(0);

                            TextView tvTitle2 = (TextView) RecommendFragment.this.findCachedView(ViewIds.tvTitle);
                            ArrayList<Carousel> carousels = tabAdapterModel.getCarousel();
                            // The title starts with the first carousel's name;
                            // BannerPageChangeListener updates it when the page changes.
                            Carousel firstCarousel = carousels != null ? carousels.get(0) : null;
                            tvTitle2.setText(firstCarousel != null ? firstCarousel.getName() : null);

                            ArrayList<Carousel> bannerList = getBannerList(RecommendFragment.this);
                            ArrayList<Carousel> carousel2 = tabAdapterModel.getCarousel();
                            // Carousels are appended to bannerList, and that same list is handed
                            // to setPages.
                            bannerList.addAll(carousel2);
                            ConstraintLayout bannerLayout = (ConstraintLayout) RecommendFragment.this.findCachedView(ViewIds.bannerLayout);
                            bannerLayout.setVisibility(0);
                            ((Banner) RecommendFragment.this.findCachedView(ViewIds.banner)).setPages(getBannerList(RecommendFragment.this));
                        }
                    }
                }

                @Override
                public void onError(Throwable th) {
                    ((LoadingView) RecommendFragment.this.findCachedView(ViewIds.loadingView)).hideAll();
                    RecommendFragment fragment = RecommendFragment.this;
                    String string = fragment.getString(StringRes.dialog_title_tip);
                    String string1 = RecommendFragment.this.getString(StringRes.error_no_network);
                    String string2 = RecommendFragment.this.getString(StringRes.btn_retry);
                    RetryDialogClickListener retryDialogClickListener = new RetryDialogClickListener(RecommendFragment.this);
                    String string3 = RecommendFragment.this.getString(StringRes.btn_cancel);
                    // Retry runs RetryDialogClickListener and cancel runs
                    // CancelDialogClickListener; both reach the dialog through the fragment.
                    fragment.showCommonDialog(string, string1, string2, retryDialogClickListener,
                            string3, new CancelDialogClickListener(RecommendFragment.this));
                }
            };
            // The request goes through presenter.checkVersion with a HomeTabCacheAction that
            // carries the presenter, the genre id and the callback.
            homeTabPresenter.checkVersion(1000400002, new HomeTabCacheAction(homeTabPresenter, genreId, callback));
        }
    }

    public final void bindAdapter() {
        RecyclerView homeRecycler = (RecyclerView) findCachedView(ViewIds.homeRecycler);
        // The adapter is attached only once; later calls just pass the current data list through
        // setList.
        if (homeRecycler.getAdapter() == null) {
            RecyclerView homeRecycler2 = (RecyclerView) findCachedView(ViewIds.homeRecycler);
            homeRecycler2.setAdapter(getHomeAdapter());
        }
        getHomeAdapter().setList(getDataList());
    }

    public final void showNotice() {
        HomeTabAdapterModel homeTabAdapterModel = this.homeModel;
        Notice notice = homeTabAdapterModel != null ? homeTabAdapterModel.getNotice() : null;
        // Only non-empty notice text updates the bar; with no text, the bar is left in whatever
        // state it already has.
        if (!TextUtils.isEmpty(notice != null ? notice.getTxt() : null)) {
            TextView tvNotify = (TextView) findCachedView(ViewIds.tvNotify);
            tvNotify.setSelected(true);
            RelativeLayout notifyLayout = (RelativeLayout) findCachedView(ViewIds.notifyLayout);
            notifyLayout.setVisibility(0);
            TextView tvNotify2 = (TextView) findCachedView(ViewIds.tvNotify);
            HomeTabAdapterModel homeTabAdapterModel2 = this.homeModel;
            Notice notice2 = homeTabAdapterModel2 != null ? homeTabAdapterModel2.getNotice() : null;
            tvNotify2.setText(notice2 != null ? notice2.getTxt() : null);
        }
    }

    public final ArrayList<HomeAdapterItem> getDataList() {
        return (ArrayList) this.dataList.getValue();
    }


    public final HomeTabAdapter getHomeAdapter() {
        return (HomeTabAdapter) this.homeAdapter.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initViews.
        EventBus.getDefault().unregister(this);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops autoplay the same way the collapsed app bar does.
        Banner banner = (Banner) findCachedView(ViewIds.banner);
        if (banner != null)
            banner.removeCallbacks(banner.autoPlayRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView homeRecycler = (RecyclerView) findCachedView(ViewIds.homeRecycler);
        // With an adapter already attached, nothing is reloaded: autoplay restarts,
        // lastRefreshTime is reset and the notice is refreshed.
        if ((homeRecycler != null ? homeRecycler.getAdapter() : null) != null) {
            Banner banner = (Banner) findCachedView(ViewIds.banner);
            if (banner != null)
                banner.startAutoPlay();
            lastRefreshTime = System.currentTimeMillis();
            showNotice();
            return;
        }
        // An empty data list triggers a load; the loading state is shown only when a presenter
        // exists.
        if (getDataList().isEmpty()) {
            LoadingView loadingView = (LoadingView) findCachedView(ViewIds.loadingView);
            if (loadingView != null && this.presenter != null) {
                loadingView.showLoading();
            }
            loadData();
            return;
        }
        // Data is held but the RecyclerView has no adapter, as on a new view for the same fragment
        // instance, so the held items and carousels are rebound without a request.
        bindAdapter();
        if (!getBannerList(this).isEmpty()) {
            ConstraintLayout bannerLayout = (ConstraintLayout) findCachedView(ViewIds.bannerLayout);
            bannerLayout.setVisibility(0);
            ((Banner) findCachedView(ViewIds.banner)).setPages(getBannerList(this));
        }
        showNotice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshTimeEvent(@NotNull RefreshAnalysisTime refreshAnalysisTime) {
        n.i.a.e.a.b(3, null, "onRefreshTimeEvent...." + refreshAnalysisTime, new Object[0]);
        RecyclerView homeRecycler = (RecyclerView) findCachedView(ViewIds.homeRecycler);
        // The time is reset only while the adapter is attached.
        if ((homeRecycler != null ? homeRecycler.getAdapter() : null) != null) {
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onToVideoDetailEvent(@NotNull TabAnalysis tabAnalysis) {
        n.i.a.e.a.b(6, null, "onToVideoDetailEvent...." + tabAnalysis.isListClick, new Object[0]);
        // Logs the milliseconds since lastRefreshTime, with the source label chosen by
        // isListClick.
        TabAnalytics.logTabEvent("推荐", tabAnalysis.isListClick ? "列表" : "轮播图", System.currentTimeMillis() - lastRefreshTime);
    }

}
