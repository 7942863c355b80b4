/*
 * Shows the rows of the Room table favorite in a vertical RecyclerView and lets the user select
 * and delete them. onCreate builds a LiveData over that table. Its observer either builds a new
 * FavoriteAdapter from a non-empty result or shows an empty message. onClick handles three flows:
 * select all or clear, delete the selected rows, and toggle edit mode. Each works by changing the
 * isSelect flags on the entities in that LiveData value, which are the same objects the adapter
 * was given. All views are reached through findViewCached, so setContentView must run before any
 * lookup.
 */
package com.obleza.main;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obleza.common.base.BaseApplication;
import com.obleza.common.widget.LoadingView;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.FavoriteEntity;
import com.obleza.main.widget.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.db.dao.FavoriteDao;
import app.db.dao.FavoriteDaoImpl;
import app.db.dao.FavoriteListCallable;
import app.ui.adapter.FavoriteAdapter;
import app.main.ui.ColorRes;
import app.main.ui.ViewIds;
import app.main.ui.LayoutRes;
import app.main.ui.StringRes;
import app.main.ui.FavoriteSelectionListener;
import app.ui.base.BaseActivity;
import app.text.TextHelper;
import analytics.AnalysisContextHolder;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/activity_main_module/favorite")
public final class FavoriteActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in onCreate and null until then, so every read in onClick and onDestroy checks it.
     * Its current value is the list the adapter renders, so flag changes made through getValue()
     * show up after notifyDataSetChanged.
     */
    public LiveData<List<FavoriteEntity>> favoriteList;
    /**
     * Replaced by a new adapter on every non-empty emission of favoriteList. It is null while
     * nothing has loaded or the table is empty. In that case the onClick toggles still update the
     * labels but refresh no rows.
     */
    public FavoriteAdapter historyAdapter;
    /**
     * Working list for the delete flow. It is cleared and refilled from the isSelect flags on each
     * delete tap, then passed to the DAO in one transaction.
     */
    public ArrayList<FavoriteEntity> selectedItems = new ArrayList<>();

    /**
     * Dispatches on the tapped view. The select-all label and the delete label each have a branch.
     * Any other view routed here, such as the header that onCreate gives this listener, toggles
     * edit mode.
     */
    @Override
    public void onClick(View view) {
        int color;
        Intrinsics.checkNotNull(view);
        // The label's current text decides the direction. When it reads select_all, every item is
        // selected and the label flips to cancle_select_all. Otherwise every item is cleared and
        // both labels return to their idle text.
        if (Intrinsics.areEqual(view, (TextView) findViewCached(ViewIds.select_all_tv))) {
            TextView textView = (TextView) findViewCached(ViewIds.select_all_tv);
            Intrinsics.checkNotNullExpressionValue(textView, "select_all_tv");
            CharSequence text = textView.getText();
            int selectAllRes = StringRes.select_all;
            Resources resources = BaseApplication.getAppContext().getResources();
            if (Intrinsics.areEqual(text, resources.getString(selectAllRes))) {
                TextView textView2 = (TextView) findViewCached(ViewIds.select_all_tv);
                Intrinsics.checkNotNullExpressionValue(textView2, "select_all_tv");
                TextHelper.setTextFromResource(StringRes.cancle_select_all, "BaseApplication.getConte\u2026esources.getString(strID)", textView2);
                TextView textView3 = (TextView) findViewCached(ViewIds.delete_tv);
                Intrinsics.checkNotNullExpressionValue(textView3, "delete_tv");
                // The delete label becomes delete_num formatted with the total item count, so 5
                // loaded favourites put 5 into the text. Every item is selected in this branch, so
                // the total equals the selected count. If no list has loaded, the argument is
                // null.
                String deleteNumFormat = TextHelper.getStringResource(StringRes.delete_num, "BaseApplication.getConte\u2026esources.getString(strID)");
                Object[] formatArgs = new Object[1];
                LiveData<List<FavoriteEntity>> liveData = this.favoriteList;
                List<FavoriteEntity> list = null;
                if (liveData != null) {
                    list = liveData.getValue();
                }
                formatArgs[0] = list != null ? Integer.valueOf(list.size()) : null;
                TextHelper.formatIntoTextView(formatArgs, 1, deleteNumFormat, "java.lang.String.format(format, *args)", textView3);
                TextView textView4 = (TextView) findViewCached(ViewIds.delete_tv);
                int redColorRes = ColorRes.cFF0000;
                Resources resources4 = BaseApplication.getAppContext().getResources();
                // On API 23 and above the colour is resolved through TextHelper.resolveColor;
                // older releases use Resources.getColor. A null Resources gives colour 0. The same
                // three-way choice repeats in the other two branches.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (resources4 != null) {
                        color = TextHelper.resolveColor(resources4, redColorRes);
                    } else {
                        color = 0;
                    }
                } else if (resources4 != null) {
                    color = resources4.getColor(redColorRes);
                } else {
                    color = 0;
                }
                textView4.setTextColor(color);
                LiveData<List<FavoriteEntity>> liveData2 = this.favoriteList;
                if (liveData2 != null) {
                    List<FavoriteEntity> items = liveData2.getValue();
                    if (items != null) {
                        Iterator<FavoriteEntity> it = items.iterator();
                        while (it.hasNext()) {
                            // Changes the shared entity objects directly; nothing is written to
                            // the database until delete is tapped.
                            it.next().isSelect = true;
                        }
                    }
                }
            } else {
                TextView textView5 = (TextView) findViewCached(ViewIds.delete_tv);
                Intrinsics.checkNotNullExpressionValue(textView5, "delete_tv");
                TextHelper.setTextFromResource(StringRes.delete, "BaseApplication.getConte\u2026esources.getString(strID)", textView5);
                TextView textView6 = (TextView) findViewCached(ViewIds.delete_tv);
                int greyColorRes = ColorRes.c9B9B9B;
                Resources resources6 = BaseApplication.getAppContext().getResources();
                if (Build.VERSION.SDK_INT >= 23) {
                    if (resources6 != null) {
                        color = TextHelper.resolveColor(resources6, greyColorRes);
                    } else {
                        color = 0;
                    }
                } else if (resources6 != null) {
                    color = resources6.getColor(greyColorRes);
                } else {
                    color = 0;
                }
                textView6.setTextColor(color);
                TextView textView7 = (TextView) findViewCached(ViewIds.select_all_tv);
                Intrinsics.checkNotNullExpressionValue(textView7, "select_all_tv");
                TextHelper.setTextFromResource(StringRes.select_all, "BaseApplication.getConte\u2026esources.getString(strID)", textView7);
                LiveData<List<FavoriteEntity>> liveData3 = this.favoriteList;
                if (liveData3 != null) {
                    List<FavoriteEntity> items = liveData3.getValue();
                    if (items != null) {
                        Iterator<FavoriteEntity> it2 = items.iterator();
                        while (it2.hasNext()) {
                            it2.next().isSelect = false;
                        }
                    }
                }
            }
            // Needed after either direction so the rows redraw with their new isSelect flags.
            RecyclerView.Adapter adapter = this.historyAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (Intrinsics.areEqual(view, (TextView) findViewCached(ViewIds.delete_tv))) {
            // The selection is rebuilt from the flags on each tap, so it always matches what the
            // rows show. With nothing selected the tap does nothing.
            this.selectedItems.clear();
            LiveData<List<FavoriteEntity>> liveData4 = this.favoriteList;
            if (liveData4 != null) {
                List<FavoriteEntity> items = liveData4.getValue();
                if (items != null) {
                    for (FavoriteEntity favoriteEntity : items) {
                        if (favoriteEntity.isSelect) {
                            this.selectedItems.add(favoriteEntity);
                        }
                    }
                }
            }
            if (this.selectedItems.size() > 0) {
                ((LoadingView) findViewCached(ViewIds.loadingView)).showLoading();
                // The loading view is not hidden here. The delete writes to the favorite table,
                // which makes the LiveData from onCreate rerun its query; the observer then hides
                // the loading view or shows the empty message.
                FavoriteDao favoriteDao = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
                ArrayList<FavoriteEntity> arrayList = this.selectedItems;
                FavoriteDaoImpl favoriteDaoImpl = (FavoriteDaoImpl) favoriteDao;
                // Runs the delete on the calling thread inside one transaction. endTransaction
                // sits in finally, so if handleMultiple throws before setTransactionSuccessful
                // nothing is committed: either all selected rows go or none do.
                favoriteDaoImpl.database.assertNotSuspendingTransaction();
                favoriteDaoImpl.database.beginTransaction();
                try {
                    favoriteDaoImpl.deletionAdapter.handleMultiple(arrayList);
                    favoriteDaoImpl.database.setTransactionSuccessful();
                } finally {
                    favoriteDaoImpl.database.endTransaction();
                }
                // 8 is View.GONE: the bottom action bar hides and the header menu goes back to
                // edit.
                LinearLayout linearLayout = (LinearLayout) findViewCached(ViewIds.bottom_info_ll);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "bottom_info_ll");
                linearLayout.setVisibility(8);
                HeadView headView = (HeadView) findViewCached(ViewIds.headView);
                String string = getString(StringRes.edit);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.edit)");
                headView.setMenuText(string);
            }
        } else {
            // Edit mode is not entered when a loaded list is known to be empty; a null LiveData or
            // a null value still falls through.
            LiveData<List<FavoriteEntity>> liveData5 = this.favoriteList;
            if (liveData5 != null) {
                List<FavoriteEntity> items = liveData5.getValue();
                if (items != null && items.size() == 0) {
                    return;
                }
            }
            FavoriteAdapter favoriteAdapter = this.historyAdapter;
            if (favoriteAdapter != null) {
                // XOR with true flips the flag.
                favoriteAdapter.editMode ^= true;
            }
            LiveData<List<FavoriteEntity>> liveData6 = this.favoriteList;
            if (liveData6 != null) {
                List<FavoriteEntity> entities = liveData6.getValue();
                if (entities != null) {
                    // Every toggle, into or out of edit mode, starts with nothing selected and
                    // resets both labels and the delete colour to their idle state.
                    Iterator<FavoriteEntity> it3 = entities.iterator();
                    while (it3.hasNext()) {
                        it3.next().isSelect = false;
                    }
                }
            }
            TextView textView8 = (TextView) findViewCached(ViewIds.select_all_tv);
            Intrinsics.checkNotNullExpressionValue(textView8, "select_all_tv");
            TextHelper.setTextFromResource(StringRes.select_all, "BaseApplication.getConte\u2026esources.getString(strID)", textView8);
            TextView textView9 = (TextView) findViewCached(ViewIds.delete_tv);
            Intrinsics.checkNotNullExpressionValue(textView9, "delete_tv");
            TextHelper.setTextFromResource(StringRes.delete, "BaseApplication.getConte\u2026esources.getString(strID)", textView9);
            TextView textView10 = (TextView) findViewCached(ViewIds.delete_tv);
            int greyColorRes = ColorRes.c9B9B9B;
            Resources resources10 = BaseApplication.getAppContext().getResources();
            if (Build.VERSION.SDK_INT >= 23) {
                if (resources10 != null) {
                    color = TextHelper.resolveColor(resources10, greyColorRes);
                } else {
                    color = 0;
                }
            } else if (resources10 != null) {
                color = resources10.getColor(greyColorRes);
            } else {
                color = 0;
            }
            textView10.setTextColor(color);
            RecyclerView.Adapter adapter2 = this.historyAdapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            String menuText;
            FavoriteAdapter favoriteAdapter2 = this.historyAdapter;
            // With no adapter, or with edit mode just switched off, the bar is hidden (8,
            // View.GONE) and the menu reads edit. When edit mode was switched on, the bar is shown
            // (0, View.VISIBLE) and the menu offers btn_cancel.
            if (favoriteAdapter2 == null || !favoriteAdapter2.editMode) {
                LinearLayout linearLayout2 = (LinearLayout) findViewCached(ViewIds.bottom_info_ll);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "bottom_info_ll");
                linearLayout2.setVisibility(8);
                menuText = TextHelper.getStringResource(StringRes.edit, "BaseApplication.getConte\u2026esources.getString(strID)");
            } else {
                LinearLayout linearLayout3 = (LinearLayout) findViewCached(ViewIds.bottom_info_ll);
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "bottom_info_ll");
                linearLayout3.setVisibility(0);
                menuText = TextHelper.getStringResource(StringRes.btn_cancel, "BaseApplication.getConte\u2026esources.getString(strID)");
            }
            // An empty resource string leaves the header menu text as it was.
            if (TextUtils.isEmpty(menuText)) {
                return;
            }
            ((HeadView) findViewCached(ViewIds.headView)).setMenuText(menuText);
        }
    }

    /**
     * Sets up the header and list, starts observing the favorite table, wires the two bottom
     * labels to onClick and logs an analytics event.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_favorite);
        HeadView headView = (HeadView) findViewCached(ViewIds.headView);
        String string = getString(StringRes.my_store);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.my_store)");
        headView.setTitle(string, this);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerHistory);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerHistory");
        // 1 is LinearLayoutManager.VERTICAL, with the order not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ((RecyclerView) findViewCached(ViewIds.recyclerHistory)).setHasFixedSize(true);
        ((LoadingView) findViewCached(ViewIds.loadingView)).showLoading();
        // The DAO is cast to its Room implementation so the LiveData can be built here against
        // that implementation's database.
        FavoriteDaoImpl favoriteDaoImpl = (FavoriteDaoImpl) RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
        if (favoriteDaoImpl != null) {
            // The query has no bind arguments, hence 0.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite", 0);
            // createLiveData watches the favorite table. Any write to it, including the delete in
            // onClick, reruns FavoriteListCallable and emits a fresh list while the activity is
            // active.
            LiveData liveData = favoriteDaoImpl.database.getInvalidationTracker().createLiveData(new String[]{"favorite"}, false, new FavoriteListCallable(favoriteDaoImpl, query));
            this.favoriteList = liveData;
            // Tied to this activity's lifecycle through the owner argument.
            liveData.observe(this, new ListObserver(this) {
                @Override
                public void onChanged(Object o) {
                    List list = (List) o;
                    // A non-empty list always gets a brand-new adapter, and any state held by the
                    // previous adapter is dropped with it.
                    if (list != null && !list.isEmpty()) {
                        ((LoadingView) FavoriteActivity.this.findViewCached(ViewIds.loadingView)).hideAll();
                        FavoriteActivity.this.historyAdapter = new FavoriteAdapter(list);
                        RecyclerView historyView = (RecyclerView) FavoriteActivity.this.findViewCached(ViewIds.recyclerHistory);
                        Intrinsics.checkNotNullExpressionValue(historyView, "recyclerHistory");
                        historyView.setAdapter(FavoriteActivity.this.historyAdapter);
                        FavoriteAdapter adapter = FavoriteActivity.this.historyAdapter;
                        if (adapter != null) {
                            // The listener receives this observer rather than the activity and
                            // reaches the screen through the observer's activity field.
                            adapter.listener = new FavoriteSelectionListener(this);
                        }
                    } else {
                        ((LoadingView) FavoriteActivity.this.findViewCached(ViewIds.loadingView)).hideAll();
                        LoadingView loadingView = (LoadingView) FavoriteActivity.this.findViewCached(ViewIds.loadingView);
                        String emptyText = FavoriteActivity.this.getString(StringRes.no_favorite_list);
                        Intrinsics.checkNotNullExpressionValue(emptyText, "getString(R.string.no_favorite_list)");
                        // A null or empty result shows no_favorite_list in place of the list and
                        // calls hideEdit on the header.
                        loadingView.showError(emptyText);
                        ((HeadView) FavoriteActivity.this.findViewCached(ViewIds.headView)).hideEdit();
                    }
                }
            });
            ((TextView) findViewCached(ViewIds.delete_tv)).setOnClickListener(this);
            ((TextView) findViewCached(ViewIds.select_all_tv)).setOnClickListener(this);
            // The event payload is the single pair favorite to 1.
            Integer value = 1;
            HashMap map = new HashMap<>();
            map.put("favorite", value);
            Context analysisContext = AnalysisContextHolder.analysisContext;
            // AnalysisContextHolder.analysisContext must be set before this screen is created;
            // otherwise an UninitializedPropertyAccessException is thrown here.
            if (analysisContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analysisContext");
                throw null;
            }
            TextHelper.trackEventAndLog(analysisContext, "event_favorite", map, "event_favorite", " -> ", map, "analysis");
            return;
        }
        throw null;
    }

    /**
     * Detaches the observers this activity registered on favoriteList. Nothing is detached if the
     * field was never set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveData<List<FavoriteEntity>> liveData = this.favoriteList;
        if (liveData != null) {
            liveData.removeObservers(this);
        }
    }

    /**
     * Memoises findViewById per id in viewCache, which is created on first use. A null result is
     * stored but reads as a miss, so an id missing from the layout is searched again on every
     * call. Found views stay cached for the activity's life.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Created lazily by findViewCached; keys are view ids and values are the looked-up views.
     */
    public HashMap viewCache;

    /** The same view lookup under the name the selection listener calls. */
    public View findCachedView(int id) {
        return findViewCached(id);
    }

    /**
     * The favourites list's observer; the selection listener reads the screen through it.
     */
    public abstract static class ListObserver implements Observer {
        /**
         * The activity whose views the selection listener reads and updates.
         */
        public final FavoriteActivity activity;

        public ListObserver(FavoriteActivity activity) {
            this.activity = activity;
        }
    }
}
