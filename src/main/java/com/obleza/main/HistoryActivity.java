/*
 * Shows the play-history list, read from the history table newest first, and lets the user select
 * entries and delete them. onCreate builds a Room LiveData over the table. Each emission either
 * shows an empty-state message or installs a fresh HistoryAdapter on the RecyclerView. onClick has
 * three branches that all work on that LiveData's current list: select-all flips every entity's
 * isSelect flag, delete removes the flagged entities from the list and the database, and any other
 * view toggles the adapter's editMode. View lookups go through a per-activity id cache.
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
import com.obleza.db.entity.HistoryVideoEntity;
import com.obleza.main.widget.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import analytics.AnalysisContextHolder;

import app.db.dao.HistoryDao;
import app.db.dao.HistoryDaoImpl;
import app.db.dao.HistoryListCallable;
import app.main.ui.ColorRes;
import app.main.ui.HistorySelectionListener;
import app.main.ui.LayoutRes;
import app.main.ui.StringRes;
import app.main.ui.ViewIds;
import app.text.TextHelper;
import app.ui.adapter.HistoryAdapter;
import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registered with ARouter under this path, so other screens open it by that string rather than by
 * class.
 */
@Route(path = "/activity_main_module/history")
public final class HistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until the first non-empty emission, which is why every click branch checks it. It is
     * replaced by a new HistoryAdapter on each non-empty emission and left unchanged on an empty
     * one.
     */
    public HistoryAdapter adapter;
    /**
     * Scratch list for one delete click. It is cleared first, then filled with the entities whose
     * isSelect is set, and finally passed whole to the Room deletion.
     */
    public ArrayList<HistoryVideoEntity> selectedItems = new ArrayList<>();
    /**
     * The click handlers read getValue() from this and set isSelect directly on the entities it
     * holds, so the selection state lives on those entity objects.
     */
    public LiveData<List<HistoryVideoEntity>> historyLiveData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findCachedViewById call, because lookups made before the layout
        // exists return null.
        setContentView(LayoutRes.activity_history);

        // Setting up UI components
        HeadView headView = (HeadView) findCachedViewById(ViewIds.headView);
        // The second argument hands this activity to the header as its click listener. onClick
        // then routes any view that is neither select-all nor delete to the edit-toggle branch.
        headView.setTitle(getString(StringRes.play_history), this);

        RecyclerView mRecyclerHistory = (RecyclerView) findCachedViewById(ViewIds.recyclerHistory);
        // Vertical (1) list that is not reversed, so rows appear in query order with the newest
        // first.
        mRecyclerHistory.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ((RecyclerView) findCachedViewById(ViewIds.recyclerHistory)).setHasFixedSize(true);

        ((LoadingView) findCachedViewById(ViewIds.loadingView)).showLoading();

        // Load history data from the database using LiveData
        HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHistoryDao();
        // Count 0 because the query has no bind parameters. Rows are sorted by the data column in
        // descending order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY data DESC", 0);
        // Room's invalidation tracker reruns HistoryListCallable whenever the history table
        // changes while the data is observed. A delete further down therefore produces a fresh
        // emission and a new adapter.
        historyLiveData = historyDaoImpl.database.getInvalidationTracker()
                .createLiveData(new String[]{"history"}, false, new HistoryListCallable(historyDaoImpl, query));

        // Tied to this activity's lifecycle, so emissions are delivered only while it is at least
        // started.
        historyLiveData.observe(this, new ListObserver(this) {

            @Override
            public void onChanged(List<HistoryVideoEntity> list) {

                // A null or empty list shows the no_history_list message and hides the header's
                // edit control. The adapter field keeps whatever it held before.
                if (list == null || list.isEmpty()) {
                    ((LoadingView) HistoryActivity.this.findCachedViewById(ViewIds.loadingView)).hideAll();
                    ((LoadingView) HistoryActivity.this.findCachedViewById(ViewIds.loadingView))
                            .showError(HistoryActivity.this.getString(StringRes.no_history_list));

                    ((HeadView) HistoryActivity.this.findCachedViewById(ViewIds.headView))
                            .hideEdit();
                } else {
                    ((LoadingView) HistoryActivity.this.findCachedViewById(ViewIds.loadingView)).hideAll();
                    // A new adapter is built for each emission, so the listener below has to be
                    // attached again every time.
                    adapter = new HistoryAdapter(list);

                    ((RecyclerView) HistoryActivity.this.findCachedViewById(ViewIds.recyclerHistory)).setAdapter(adapter);

                    // Attach the item listener to the adapter
                    HistoryAdapter historyAdapter = adapter;
                    if (historyAdapter != null) {
                        // The listener is given this observer rather than the activity and reaches
                        // the screen through ListObserver.activity.
                        historyAdapter.listener = new HistorySelectionListener(this);
                    }
                }
            }
        });

        // Setting click listeners for UI elements
        ((TextView) findCachedViewById(ViewIds.delete_tv)).setOnClickListener(this);
        ((TextView) findCachedViewById(ViewIds.select_all_tv)).setOnClickListener(this);

        // tracking
        Integer value = 1;
        // Raw map with one entry, history → 1, passed as both payload arguments of the
        // event_history tracking call. The context comes from AnalysisContextHolder at call time.
        HashMap map = new HashMap<>();
        map.put("history", value);
        Context analysisContext = AnalysisContextHolder.analysisContext;
        TextHelper.trackEventAndLog(analysisContext, "event_history", map, "event_history", " -> ", map, "analysis");
    }

    /**
     * Dispatches on the clicked view. Select-all and delete are matched against the cached view
     * instances, and every other view falls into the edit-toggle branch. Each branch changes
     * isSelect or editMode on shared state, then refreshes the adapter so rows redraw.
     */
    @Override
    public void onClick(View v) {
        // Check which UI element is clicked and perform the corresponding action
        if (Intrinsics.areEqual(v, (TextView) this.findCachedViewById(ViewIds.select_all_tv))) {
            // If "Select All" or "Cancel Select All" button is clicked
            TextView select_all_tv = (TextView) this.findCachedViewById(ViewIds.select_all_tv);
            CharSequence text = select_all_tv.getText();
            int strID = StringRes.select_all;
            Context context = BaseApplication.getContext();
            Resources resources = context.getResources();
            String string = resources.getString(strID);
            // The current label decides the direction. If it equals the select_all string, read
            // through BaseApplication's context, the click selects everything. Any other label,
            // such as the cancel text, deselects.
            if (Intrinsics.areEqual(text, string)) {
                // Change "Select All" to "Cancel Select All"
                TextView select_all_tvv = (TextView) this.findCachedViewById(ViewIds.select_all_tv);
                TextHelper.setTextFromResource(StringRes.cancle_select_all, "BaseApplication.getConte\u2026esources.getString(strID)", select_all_tvv);

                // Change "Delete" to "Delete (number of selected items)"
                TextView delete_tvVal = (TextView) this.findCachedViewById(ViewIds.delete_tv);
                String strResDeleteNums = TextHelper.getStringResource(StringRes.delete_num, "BaseApplication.getConte\u2026esources.getString(strID)");
                Object[] args = new Object[1];
                LiveData<List<HistoryVideoEntity>> liveData = this.historyLiveData;
                Integer size = null;
                if (liveData != null) {
                    List<HistoryVideoEntity> list = liveData.getValue();
                    if (list != null) {
                        // Uses the total list size rather than a count of flags, since this branch
                        // is about to flag every entity. With 5 rows the delete_num text is
                        // formatted with 5. Stays null if the LiveData has no value yet.
                        size = list.size();
                    }
                }
                args[0] = size;

                TextHelper.formatIntoTextView(args, 1, strResDeleteNums, "java.lang.String.format(format, *args)", delete_tvVal);

                TextView deleteNumber = (TextView) this.findCachedViewById(ViewIds.delete_tv);
                int deleteColor = ColorRes.cFF0000;

                Context context3 = BaseApplication.getContext();
                Resources resources3 = context3.getResources();

                int mTextColor;
                // On API 23 and up the color is resolved through TextHelper.resolveColor, and
                // older versions use Resources.getColor. A null Resources gives 0, which as an
                // ARGB color is fully transparent.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (resources3 != null) {
                        int colorInt = TextHelper.resolveColor(resources3, deleteColor);
                        mTextColor = colorInt;
                    } else {
                        mTextColor = 0;
                    }
                } else if (resources3 != null) {
                    mTextColor = resources3.getColor(deleteColor);
                } else {
                    mTextColor = 0;
                }

                deleteNumber.setTextColor(mTextColor);

                // Select all items in the list
                LiveData<List<HistoryVideoEntity>> allItems = this.historyLiveData;
                if (allItems != null) {
                    List<HistoryVideoEntity> list = allItems.getValue();
                    if (list != null) {
                        Iterator<HistoryVideoEntity> iterator = list.iterator();

                        while (iterator.hasNext()) {
                            HistoryVideoEntity entity = iterator.next();
                            // Flags are set on the LiveData's own entities in place. The
                            // notifyDataSetChanged at the end of this branch is what makes the
                            // rows redraw.
                            entity.isSelect = true;
                        }
                    }
                }
            } else {
                // Reset the delete button
                TextView delete_tvSee = (TextView) this.findCachedViewById(ViewIds.delete_tv);
                // Deselect path: puts the plain delete text and the c9B9B9B color back, using the
                // same API-level color lookup as above.
                TextHelper.setTextFromResource(StringRes.delete, "BaseApplication.getConte\u2026esources.getString(strID)", delete_tvSee);

                TextView mTextColorText = (TextView) this.findCachedViewById(ViewIds.delete_tv);
                int colorIntForText = ColorRes.c9B9B9B;

                Context contextForText = BaseApplication.getContext();
                Resources resourcesText = contextForText.getResources();

                int mColorToLoad;
                if (Build.VERSION.SDK_INT >= 23) {
                    if (resourcesText != null) {
                        colorIntForText = TextHelper.resolveColor(resourcesText, colorIntForText);
                        mColorToLoad = colorIntForText;
                    } else {
                        mColorToLoad = 0;
                    }
                } else if (resourcesText != null) {
                    mColorToLoad = resourcesText.getColor(colorIntForText);
                } else {
                    mColorToLoad = 0;
                }

                mTextColorText.setTextColor(mColorToLoad);

                // Change "Cancel Select All" back to "Select All"
                TextView select_all_tvSelect = (TextView) this.findCachedViewById(ViewIds.select_all_tv);
                TextHelper.setTextFromResource(StringRes.select_all, "BaseApplication.getConte\u2026esources.getString(strID)", select_all_tvSelect);

                // Deselect all items in the list
                LiveData<List<HistoryVideoEntity>> these = this.historyLiveData;
                if (these != null) {
                    List<HistoryVideoEntity> list = these.getValue();
                    if (list != null) {
                        Iterator<HistoryVideoEntity> iterator = list.iterator();

                        while (iterator.hasNext()) {
                            HistoryVideoEntity entity = iterator.next();
                            entity.isSelect = false;
                        }
                    }
                }

            }

            // Runs after either direction so the rows pick up the changed isSelect flags.
            RecyclerView.Adapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        } else if (v == this.findCachedViewById(ViewIds.delete_tv)) {
            // If "Delete" or "Delete (number of selected items)" button is clicked
            LiveData<List<HistoryVideoEntity>> isClick = this.historyLiveData;
            if (isClick != null) {
                List<HistoryVideoEntity> latestHistoryResponse = isClick.getValue();

                if (latestHistoryResponse != null) {
                    // Cleared on every delete click so that entities from an earlier click are not
                    // passed to the deletion again.
                    this.selectedItems.clear();
                    // The emitted list is cast to ArrayList, and flagged entities are removed
                    // through the iterator, so the shown list shrinks in place before the database
                    // delete. For example, rows A, B, C with only B flagged leave selectedItems as
                    // [B] and the list as [A, C].
                    Iterator iterator = ((ArrayList) latestHistoryResponse).iterator();

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        HistoryVideoEntity historyVideoEntity = (HistoryVideoEntity) next;
                        if (historyVideoEntity.isSelect) {
                            this.selectedItems.add(historyVideoEntity);
                            iterator.remove();
                        }
                    }

                    // If nothing is flagged, no database work happens and the UI is not reset, so
                    // edit mode stays as it was.
                    if (this.selectedItems.size() > 0) {
                        HistoryDao historyDao = RoomDatabaseUtils.Companion.getInstance().getHistoryDao();
                        ArrayList<HistoryVideoEntity> itemsToDelete = this.selectedItems;

                        HistoryDaoImpl local = (HistoryDaoImpl) historyDao;
                        // Room's guard that rejects a blocking transaction inside a suspending
                        // one. The begin, successful, end sequence then deletes all selected rows
                        // together or none of them. endTransaction sits in finally so a failing
                        // delete still closes the transaction.
                        local.database.assertNotSuspendingTransaction();

                        local.database.beginTransaction();
                        try {
                            local.deletionAdapter.handleMultiple(itemsToDelete);
                            local.database.setTransactionSuccessful();
                        } finally {
                            local.database.endTransaction();
                        }

                        // Reset UI components
                        LinearLayout bottomInfoLlPlay = (LinearLayout) this.findCachedViewById(ViewIds.bottom_info_ll);
                        // 8 is View.GONE, which hides the bottom bar. The header menu text goes
                        // back to edit.
                        bottomInfoLlPlay.setVisibility(8);
                        HeadView headViewFindEdit = (HeadView) this.findCachedViewById(ViewIds.headView);
                        String findEditText = this.getString(StringRes.edit);
                        headViewFindEdit.setMenuText(findEditText);
                        RecyclerView we = (RecyclerView) this.findCachedViewById(ViewIds.recyclerHistory);
                        if (we != null) {
                            // Refreshes whatever adapter the RecyclerView currently holds so the
                            // shrunken list shows at once. The table change also brings a new
                            // emission and a new adapter afterwards.
                            RecyclerView.Adapter adapterOption = we.getAdapter();
                            if (adapterOption != null) {
                                adapterOption.notifyDataSetChanged();
                            }
                        }

                    }
                }
            }
        } else {
            // If "Edit" or "Cancel Edit" button is clicked
            LiveData<List<HistoryVideoEntity>> liveData = this.historyLiveData;
            // Returns early only when a list exists and is empty. A missing LiveData or a null
            // value still lets the toggle run.
            if (liveData != null) {
                List<HistoryVideoEntity> list = liveData.getValue();
                if (list != null) {
                    if (list.size() == 0) {
                        return;
                    }
                }

            }

            HistoryAdapter historyAdapter = this.adapter;
            if (historyAdapter != null) {
                // The bottom-bar visibility and header text set further down follow this new
                // value.
                historyAdapter.editMode = !historyAdapter.editMode;
            }

            LiveData<List<HistoryVideoEntity>> buyCoinsOneForeground = this.historyLiveData;
            if (buyCoinsOneForeground != null) {
                Iterable<HistoryVideoEntity> items = buyCoinsOneForeground.getValue();
                if (items != null) {
                    Iterator<HistoryVideoEntity> iterator = items.iterator();

                    while (iterator.hasNext()) {
                        HistoryVideoEntity entity = iterator.next();
                        // Entering or leaving edit mode always starts from no selection, so the
                        // select-all and delete labels and the delete color are reset to match.
                        entity.isSelect = false;
                    }
                }
            }

            TextView select_all_tvCover = (TextView) this.findCachedViewById(ViewIds.select_all_tv);
            TextHelper.setTextFromResource(StringRes.select_all, "BaseApplication.getConte\u2026esources.getString(strID)", select_all_tvCover);

            TextView delete_tvCritical = (TextView) this.findCachedViewById(ViewIds.delete_tv);
            TextHelper.setTextFromResource(StringRes.delete, "BaseApplication.getConte\u2026esources.getString(strID)", delete_tvCritical);

            TextView delete_tvCriticalRed = (TextView) this.findCachedViewById(ViewIds.delete_tv);

            Context red9B9B9B = BaseApplication.getContext();
            Resources rResource = red9B9B9B.getResources();

            int red = ColorRes.c9B9B9B;

            int Red;
            if (Build.VERSION.SDK_INT >= 23) {
                if (rResource != null) {
                    red = TextHelper.resolveColor(rResource, red);
                    Red = red;
                } else {
                    Red = 0;
                }
            } else if (rResource != null) {
                Red = rResource.getColor(red);
            } else {
                Red = 0;
            }

            delete_tvCriticalRed.setTextColor(Red);

            RecyclerView.Adapter editAdapter = this.adapter;
            if (editAdapter != null) {
                editAdapter.notifyDataSetChanged();
            }

            String headStringId;
            // With edit mode on, the bottom bar is shown (0 is View.VISIBLE) and the header menu
            // reads btn_cancel. With it off, or with no adapter yet, the bar is hidden and the
            // menu reads edit.
            if (this.adapter != null) {
                boolean rFos = this.adapter.editMode;
                if (rFos) {
                    LinearLayout llBottom = (LinearLayout) this.findCachedViewById(ViewIds.bottom_info_ll);
                    llBottom.setVisibility(0);

                    headStringId = TextHelper.getStringResource(StringRes.btn_cancel, "BaseApplication.getConte\u2026esources.getString(strID)");
                } else {
                    LinearLayout llBottomBackground = (LinearLayout) this.findCachedViewById(ViewIds.bottom_info_ll);
                    llBottomBackground.setVisibility(8);

                    headStringId = TextHelper.getStringResource(StringRes.edit, "BaseApplication.getConte\u2026esources.getString(strID)");
                }
            } else {
                LinearLayout llBottomKey = (LinearLayout) this.findCachedViewById(ViewIds.bottom_info_ll);
                llBottomKey.setVisibility(8);

                headStringId = TextHelper.getStringResource(StringRes.edit, "BaseApplication.getConte\u2026esources.getString(strID)");
            }

            String str = headStringId;
            // An empty resolved string leaves the header menu text as it was.
            if (!TextUtils.isEmpty(str)) {
                HeadView headViewKey = (HeadView) this.findCachedViewById(ViewIds.headView);
                headViewKey.setMenuText(str);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveData<List<HistoryVideoEntity>> list = this.historyLiveData;

        if (list != null) {
            // Detaches every observer registered with this activity as owner, including the
            // anonymous ListObserver from onCreate.
            list.removeObservers(this);
        }
    }

    // Finds a view by id, caching the result
    public View findCachedViewById(int index) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null result is stored too but reads back as null, so an id that is missing from the
        // layout is looked up again on each call.
        View view = (View) this.viewCache.get(index);
        if (view == null) {
            view = this.findViewById(index);
            this.viewCache.put(index, view);
        }
        return view;
    }

    /**
     * Raw map from boxed view id to View. It is created on the first lookup and never cleared, so
     * entries stay tied to the content view set in onCreate.
     */
    public HashMap viewCache;

    /** The same view lookup under the name the selection listener calls. */
    public View findCachedView(int id) {
        return findCachedViewById(id);
    }

    /**
     * The history list's observer; the selection listener reads the screen through it.
     */
    public abstract static class ListObserver implements Observer<List<HistoryVideoEntity>> {
        /**
         * Fixed at construction. The anonymous subclass uses HistoryActivity.this directly, while
         * code that holds only the observer goes through this field.
         */
        public final HistoryActivity activity;

        public ListObserver(HistoryActivity activity) {
            this.activity = activity;
        }
    }
}
