/*
 * Tests the favourites and history screens over rows inserted through the generated DAOs'
 * insertionAdapter fields. Each test waits for the list to show the stored rows, enters edit mode
 * and checks the count in the delete label. The favourites test then deletes, and checks both the
 * table and the empty-state text.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.FavoriteEntity;
import com.obleza.db.entity.HistoryVideoEntity;
import com.obleza.tv.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.db.dao.FavoriteDaoImpl;
import app.db.dao.HistoryDaoImpl;
import app.main.ui.ViewIds;

public class FavoriteActivityTest extends AppTest {

    /** Edit mode, select all and delete remove the favourites in one go; the empty list then says so. */
    @Test
    public void selectAllAndDelete() throws Exception {
        FavoriteDaoImpl dao = (FavoriteDaoImpl) RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
        // Two favourites, ids 1 and 2, so select all must count 2.
        for (long id = 1; id <= 2; id++) {
            FavoriteEntity favorite = new FavoriteEntity();
            favorite.videoId = id;
            favorite.name = "Video " + id;
            dao.insertionAdapter.insert(favorite);
        }
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerHistory);
        // await polls because the list may not hold the rows yet when setup returns.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        activity.findViewById(ViewIds.tvEdit).performClick();
        activity.findViewById(ViewIds.select_all_tv).performClick();
        assertEquals(activity.getString(app.main.ui.StringRes.delete_num, 2), ((TextView) activity.findViewById(ViewIds.delete_tv)).getText().toString());
        activity.findViewById(ViewIds.delete_tv).performClick();
        // A raw query on the favorite table checks that the delete reached the database, not just
        // the list.
        assertEquals(0, RoomDatabaseUtils.Companion.getInstance().query("SELECT * FROM favorite", null).getCount());
        // The empty state lives inside loadingView, whose tv_error text must become the
        // no-favourites string.
        await(() -> activity.getString(app.main.ui.StringRes.no_favorite_list)
                .equals(((TextView) activity.findViewById(ViewIds.loadingView).findViewById(ViewIds.tv_error)).getText().toString()));
    }

    /** History lists its rows; a tap on a row in edit mode selects it and the delete label counts it. */
    @Test
    public void historyRowSelectionCounts() throws Exception {
        HistoryVideoEntity seen = new HistoryVideoEntity();
        seen.videoId = 7;
        seen.name = "Video 7";
        ((HistoryDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHistoryDao()).insertionAdapter.insert(seen);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerHistory);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        activity.findViewById(ViewIds.tvEdit).performClick();
        // Measure and layout create the view holders; without them
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // One tapped row in edit mode formats the delete label with 1.
        assertEquals(activity.getString(app.main.ui.StringRes.delete_num, 1), ((TextView) activity.findViewById(ViewIds.delete_tv)).getText().toString());
    }
}
