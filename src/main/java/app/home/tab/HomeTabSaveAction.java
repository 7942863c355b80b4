/*
 * Kotlin one-argument function that turns a HomeTabModel into a flat HomeTabAdapterModel, stores
 * it in the recommend tab table and passes it to callback.onSuccess. Each kept section becomes a
 * header item, an optional highlighted first item for templates 3 and 4, up to six grid items and
 * an optional footer, all appended to one datas list. Grid items past the sixth go into the
 * refreshs map, keyed by the datas position where that section's grid starts. A model lacking
 * either carousel or sections is not stored and goes to TextHelper.reportNullPointer instead.
 */
package app.home.tab;

import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.dao.RecommendTabDaoImpl;
import app.net.callback.ResultCallback;
import app.text.TextHelper;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.CommonModel;
import com.obleza.db.entity.HomeAdapterItem;
import com.obleza.db.entity.HomeTabAdapterModel;
import com.obleza.main.model.HomeListModel;
import com.obleza.main.model.HomeTabModel;
import com.obleza.main.present.HomeTabPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeTabSaveAction extends Lambda<Unit> implements Function1<HomeTabModel, Unit> {
    public final HomeTabPresenter presenter;
    public final ResultCallback callback;

    @Override
    public Unit invoke(HomeTabModel homeTabModel) {
        // Both the carousel and the section list must be non-null and non-empty; otherwise nothing
        // is written to the database.
        if (homeTabModel.getCarousel() != null && !homeTabModel.getCarousel().isEmpty()
                && homeTabModel.getData() != null && !homeTabModel.getData().isEmpty()) {
            HomeTabAdapterModel adapterModel = new HomeTabAdapterModel();
            adapterModel.setCarousel(homeTabModel.getCarousel());
            // datas and refreshs start as fresh empty collections that the loop below appends to;
            // carousel and notice are taken over from the model as given.
            adapterModel.setDatas(new ArrayList<>());
            adapterModel.setRefreshs(new HashMap<>());
            adapterModel.setNotice(homeTabModel.getNotice());
            // Counts the sections actually emitted, starting at 1; every item of a section records
            // this count as its contentIndex.
            int _id = 0;
            if (homeTabModel.getData() != null) {
                for (final Object listEntry : homeTabModel.getData()) {
                    HomeListModel homeList = (HomeListModel) listEntry;
                    // A section whose item list is empty is dropped with no header and no count; a
                    // section with a null list still gets a header and possibly a footer, but no
                    // items.
                    if (homeList.getData() != null && homeList.getData().isEmpty()) {
                        continue;
                    }
                    _id += 1;
                    ArrayList<HomeAdapterItem> datas = adapterModel.getDatas();
                    if (datas != null) {
                        // Adapter type 0 marks the section header, which carries the section's
                        // name and sub_name.
                        HomeAdapterItem headItem = new HomeAdapterItem();
                        headItem.setAdapterType(0);
                        headItem.setName(homeList.getName());
                        headItem.setSub_name(homeList.getSub_name());
                        datas.add(headItem);
                    }
                    // Templates 3 and 4 show their first item separately: type 5 with the score
                    // for template 4, type 4 with update_progress for template 3.
                    if (homeList.getTemplate() == 3
                            || homeList.getTemplate() == 4) {
                        if (homeList.getData() != null && !homeList.getData().isEmpty()) {
                            // remove(0) takes the item out of the section's own list, so the grid
                            // loop below does not repeat it; this changes the HomeTabModel passed
                            // in.
                            CommonModel commonModel = (CommonModel) homeList.getData().remove(0);
                            datas = adapterModel.getDatas();
                            if (datas != null) {
                                HomeAdapterItem textItem = new HomeAdapterItem();
                                if (homeList.getTemplate() == 4) {
                                    textItem.setAdapterType(5);
                                    textItem.setContent(commonModel.getScore());
                                } else {
                                    textItem.setAdapterType(4);
                                    textItem.setContent(commonModel.getUpdate_progress());
                                }
                                textItem.setName(commonModel.getName());
                                // An empty subtitle falls back to the description for sub_name;
                                // the grid items use the same rule.
                                if (TextUtils.isEmpty(commonModel.getSubtitle())) {
                                    textItem.setSub_name(commonModel.getDescription());
                                } else {
                                    textItem.setSub_name(commonModel.getSubtitle());
                                }
                                textItem.setPic(commonModel.getPic());
                                textItem.setQuality(commonModel.getAttributes());
                                textItem.setId(commonModel.getId());
                                textItem.setContentIndex(_id);
                                datas.add(textItem);
                            }
                        }
                    }
                    datas = adapterModel.getDatas();
                    // This is the position in datas where this section's grid begins, taken after
                    // the header and any highlighted item were added. Example: for a first section
                    // with template 3, the header sits at 0 and the highlighted item at 1, so
                    // refreshStart is 2.
                    int refreshStart = (datas != null) ? datas.size() : 0;
                    ArrayList<HomeAdapterItem> items = new ArrayList<>();
                    if (homeList.getData() != null) {
                        int thirdIndex = 0;
                        for (final Object commonEntry : homeList.getData()) {
                            CommonModel model = (CommonModel) commonEntry;
                            HomeAdapterItem item = new HomeAdapterItem();
                            // Template 4 items show the score and are flagged as movies; all other
                            // templates show update_progress.
                            if (homeList.getTemplate() == 4) {
                                item.setContent(model.getScore());
                                item.setMovie(Boolean.TRUE);
                            } else {
                                item.setContent(model.getUpdate_progress());
                            }
                            // Template 1 maps to adapter type 7, every other template to type 8.
                            item.setAdapterType(homeList.getTemplate() == 1 ? 7 : 8);
                            item.setName(model.getName());
                            if (TextUtils.isEmpty(model.getSubtitle())) {
                                item.setSub_name(model.getDescription());
                            } else {
                                item.setSub_name(model.getSubtitle());
                            }
                            item.setPic(model.getPic());
                            item.setUrl(model.getUrl());
                            item.setId(model.getId());
                            item.setQuality(model.getAttributes());
                            // direction cycles 0, 1, 2 with the item's position in the section;
                            // for example, the fifth item (index 4) gets 1.
                            item.setDirection(thirdIndex % 3);
                            item.setContentIndex(_id);
                            items.add(item);
                            thirdIndex += 1;
                        }
                    }
                    ArrayList<HomeAdapterItem> saveItems = new ArrayList<>();
                    int fourthIndex = 0;
                    for (final Object itemEntry : items) {
                        HomeAdapterItem item = (HomeAdapterItem) itemEntry;
                        // The first six grid items go straight into datas, and the rest wait in
                        // saveItems. Example: with 8 items, indexes 0 to 5 are shown and 6 and 7
                        // are held back.
                        if (fourthIndex < 6) {
                            datas = adapterModel.getDatas();
                            if (datas != null) {
                                datas.add(item);
                            }
                        } else {
                            saveItems.add(item);
                        }
                        fourthIndex += 1;
                    }
                    HashMap refreshs = (HashMap) adapterModel.getRefreshs();
                    if (refreshs != null) {
                        // The held-back items are keyed by refreshStart, the same value written to
                        // the footer's notifyPosStart; an entry is added even when saveItems is
                        // empty.
                        refreshs.put(refreshStart, saveItems);
                    }
                    HomeAdapterItem foot = new HomeAdapterItem();
                    // The footer type depends on which links the section has: 1 for both refresh
                    // and more, 2 for more only, 3 for refresh only. With neither, no footer is
                    // added.
                    if (TextUtils.isEmpty(homeList.getRefresh()) && TextUtils.isEmpty(homeList.getMore())) {
                        foot = null;
                    } else {
                        if (!TextUtils.isEmpty(homeList.getRefresh()) && !TextUtils.isEmpty(homeList.getMore())) {
                            foot.setAdapterType(1);
                        } else if (TextUtils.isEmpty(homeList.getRefresh())
                                && !TextUtils.isEmpty(homeList.getMore())) {
                            foot.setAdapterType(2);
                        } else if (!TextUtils.isEmpty(homeList.getRefresh())
                                && TextUtils.isEmpty(homeList.getMore())) {
                            foot.setAdapterType(3);
                        }
                        foot.setTemplate(homeList.getTemplate());
                        foot.setMore(homeList.getMore());
                        foot.setId(homeList.getId());
                        foot.setRefresh(homeList.getRefresh());
                        foot.setNotifyPosStart(refreshStart);
                    }
                    if (foot != null) {
                        datas = adapterModel.getDatas();
                        if (datas != null) {
                            datas.add(foot);
                        }
                    }
                }
            }
            final RecommendTabDaoImpl dao =
                    (RecommendTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getRecommendTabDao();
            // Replace the stored tab: run the shared clearing statement, then insert the new model.
            dao.database.assertNotSuspendingTransaction();
            // The acquired statement is the DAO's own and must go back through release in the
            // finally block, even if the update throws.
            SupportSQLiteStatement statement = dao.clearStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
                dao.clearStatement.release(statement);
            }
            dao.database.assertNotSuspendingTransaction();
            // The insert runs in a second transaction, separate from the clear, which has already
            // committed.
            dao.database.beginTransaction();
            try {
                dao.insertionAdapter.insert(adapterModel);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
            // The callback receives the same model object that was inserted, including the
            // held-back items in refreshs.
            callback.onSuccess(adapterModel);
        } else {
            // With a missing or empty carousel or section list, the callback is handed to
            // TextHelper.reportNullPointer and onSuccess is not called.
            TextHelper.reportNullPointer(callback);
        }
        return Unit.INSTANCE;
    }

    public HomeTabSaveAction(HomeTabPresenter presenter, ResultCallback callback) {
        super(1);
        this.presenter = presenter;
        this.callback = callback;
    }
}
