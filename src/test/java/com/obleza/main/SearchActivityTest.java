package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.main.adapter.SearchResultAdapter;
import com.obleza.main.widget.SearchToolbar;
import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;
import com.obleza.tv.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The search screen against the stand-in backend: keyword, history, hot words and paged results. */
public class SearchActivityTest extends AppTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void submittedKeywordIsCleanedSavedAndItsResultsShown() {
        SearchActivity activity = start().get();
        search(activity, " \"Lanterns\"! ");
        RecyclerView results = activity.findViewById(R.id.searchRecycler);
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        assertEquals(R.id.searchResultFragment, currentPage(activity));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /search_page/?keyword=Lanterns&")));
        assertEquals("River of Lanterns", ((SearchResultAdapter) results.getAdapter()).getItem(0).getName());
        await(() -> keywords().equals(List.of("Lanterns")));
    }

    private ActivityController<SearchActivity> start() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        idle();
        return controller;
    }

    /** Types the text into the toolbar and taps its search area, as a user does. */
    private static void search(SearchActivity activity, String text) {
        SearchToolbar bar = activity.findViewById(R.id.searchBar);
        ((TextView) bar.findViewById(R.id.search_content_et)).setText(text);
        bar.findViewById(R.id.title_search_rl).performClick();
        idle();
    }

    private static int currentPage(SearchActivity activity) {
        return Navigation.findNavController(activity, R.id.search_host_fragment).getCurrentDestination().getId();
    }

    private static List<String> keywords() {
        List<String> list = new ArrayList<>();
        try (Cursor c = RoomDatabaseUtils.getInstance().query("SELECT keywords FROM searchKeywords ORDER BY timestamp DESC", null)) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the io threads and the main looper run until the condition holds (5 s at most). */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
