/*
 * Each test starts the stub backend, builds the search screen through start(), acts on it as a
 * user would through search() or a tap, and then waits with await until the expected state
 * appears. The results are read from three places: the views, the destination shown by the
 * navigation host (currentPage), and the two stores behind the screen, which are the server's
 * request log and the searchKeywords table read back by keywords(). idle() drains the main looper
 * after each UI action so that posted work runs before the assertions.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The search screen against the stand-in backend: keyword, history, hot words and paged results. */
public class SearchActivityTest extends AppTest {
    /**
     * Set by Backend.start() before each test; its requests() log is how the tests check which
     * URLs were fetched and with which query.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void submittedKeywordIsCleanedSavedAndItsResultsShown() {
        SearchActivity activity = start().get();
        // The quotes, the exclamation mark and the outer spaces are expected to be stripped, so
        // the request carries keyword=Lanterns and the stored keyword is exactly "Lanterns".
        search(activity, " \"Lanterns\"! ");
        RecyclerView results = activity.findViewById(R.id.searchRecycler);
        // The results arrive from the stub server, so the test polls until the adapter exists and
        // holds rows rather than asserting at once.
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        assertEquals(R.id.searchResultFragment, currentPage(activity));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /search_page/?keyword=Lanterns&")));
        assertEquals("River of Lanterns", ((SearchResultAdapter) results.getAdapter()).getItem(0).getName());
        // The save is awaited, not asserted directly; list equality also shows that only one row
        // was stored.
        await(() -> keywords().equals(List.of("Lanterns")));
    }

    @Test
    public void historyShowsTheLastTenKeywordsATapSearchesAgainAndClearAllEmptiesIt() {
        // Twelve rows with timestamps 1000 to 1011. The history is expected to show only the ten
        // newest, newest first, so Harbor11 heads it and Harbor0 and Harbor1 are left out.
        for (int i = 0; i < 12; i++) {
            RoomDatabaseUtils.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO searchKeywords (timestamp, keywords) VALUES (?, ?)", new Object[]{1000 + i, "Harbor" + i});
        }
        SearchActivity activity = start().get();
        TagFlowLayout tags = activity.findViewById(R.id.flowLayout);
        await(() -> tags.getChildCount() == 10);
        assertEquals("Harbor11", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivDelete).getVisibility());

        // Child 1 is the second newest, Harbor10; tapping it fills the toolbar, opens the results
        // page and sends a request for that keyword.
        tags.getChildAt(1).performClick();
        idle();
        assertEquals(R.id.searchResultFragment, currentPage(activity));
        assertEquals("Harbor10", toolbarText(activity));
        await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /search_page/?keyword=Harbor10&")));

        // Back returns to the base page, which holds the delete icon used next.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.searchBaseFragment, currentPage(activity));
        activity.findViewById(R.id.ivDelete).performClick();
        // Clearing empties the table, and the emptied history is then hidden rather than shown
        // empty.
        await(() -> keywords().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.flowLayout).getVisibility());
    }

    @Test
    public void hotWordsComeFromTheServerOnANewVersionThenFromTheTableAndATapSearches() {
        // The count is taken as a baseline rather than assumed to be zero, so the checks below
        // hold whatever the log already contains.
        long before = hotsRequests();
        SearchActivity activity = start().get();
        RecyclerView hot = activity.findViewById(R.id.hotRecycler);
        await(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 6);
        // The first visit makes exactly one /hots/ request and shows six words.
        assertEquals(before + 1, hotsRequests());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hot_search_tv).getVisibility());

        // the version is unchanged on a second visit: the words come from the local table
        SearchActivity again = start().get();
        RecyclerView hotAgain = again.findViewById(R.id.hotRecycler);
        await(() -> hotAgain.getAdapter() != null && hotAgain.getAdapter().getItemCount() == 6);
        // The count is still the baseline plus one: the second screen showed its six words without
        // a new request.
        assertEquals(before + 1, hotsRequests());

        // Tapping a hot word searches it as if it had been typed, and it is saved to the history
        // like any other keyword.
        hotAgain.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(R.id.searchResultFragment, currentPage(again));
        assertEquals("The Night Train", toolbarText(again));
        await(() -> keywords().contains("The Night Train"));
    }

    @Test
    public void resultsPageFollowsNextAndANewSearchOrARetryReloadsIt() {
        SearchActivity activity = start().get();
        search(activity, "the");
        RecyclerView list = activity.findViewById(R.id.searchRecycler);
        // The first page for "the" holds 24 results. loadMoreToLoading triggers the adapter's
        // load-more, which requests page=2 and appends 3 rows, giving 27.
        await(() -> list.getAdapter() != null && ((SearchResultAdapter) list.getAdapter()).getData().size() == 24);
        SearchResultAdapter adapter = (SearchResultAdapter) list.getAdapter();
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter.getData().size() == 27);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /search_page/?keyword=the&") && r.endsWith("&page=2")));

        // a new search while the results show: the page stays and its list is replaced
        search(activity, "Harbor");
        // "Harbor" gives four results, which replace the 27 rather than being added to them.
        await(() -> adapter.getData().size() == 4);
        assertEquals(R.id.searchResultFragment, currentPage(activity));
        assertEquals("Harbor Street", adapter.getItem(0).getName());

        // offline: nothing is requested and the retry dialog shows; its confirm searches again
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline step.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline to the screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search(activity, "Garden");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The loading view sits beside the list in the same parent; it stays hidden because no
        // request is sent while offline.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.loading).getVisibility());
        // The network is restored before the confirm button is pressed, so the repeated search can
        // reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // "Garden" gives two results, and they replace the four from the previous search.
        await(() -> adapter.getData().size() == 2);
        assertEquals("Garden Makeover", adapter.getItem(0).getName());
    }

    @Test
    public void performSearchSavesTheKeywordWithoutQuotesPunctuationAndOuterSpaces() {
        SearchActivity activity = start().get();
        // The quotes, the full-width ！ and ？ and the outer spaces are all removed, but the double
        // space inside is kept, which gives "Paper  Mountains".
        SearchActivity.performSearch(activity, "  \"Paper\"  Mountains！？ ");
        // a keyword's timestamp is its key: two saves in one millisecond keep one row
        await(() -> keywords().size() == 1);
        // A keyword made only of punctuation and spaces, and an empty one, save nothing. In
        // a-b_c+d only the plus sign is dropped, so the second row is a-b_cd.
        SearchActivity.performSearch(activity, " ?!  ");
        SearchActivity.performSearch(activity, "");
        SearchActivity.performSearch(activity, "a-b_c+d");
        await(() -> keywords().size() == 2);
        assertTrue(keywords().containsAll(List.of("Paper  Mountains", "a-b_cd")));
    }

    /**
     * Runs the activity through create, start, resume and visible, then drains the looper so that
     * work posted during setup has run before the test reads the screen.
     */
    private ActivityController<SearchActivity> start() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        idle();
        return controller;
    }

    /** Types the text into the toolbar and taps its search area, as a user does. */
    private static void search(SearchActivity activity, String text) {
        SearchToolbar bar = activity.findViewById(R.id.searchBar);
        ((TextView) bar.findViewById(R.id.search_content_et)).setText(text);
        // The search is started by a click on the toolbar's search area, not by a keyboard action.
        bar.findViewById(R.id.title_search_rl).performClick();
        idle();
    }

    private static String toolbarText(SearchActivity activity) {
        return ((TextView) activity.findViewById(R.id.search_content_et)).getText().toString();
    }

    /**
     * Counts every hot-word request in the server log so far, whichever screen sent it.
     */
    private long hotsRequests() {
        return server.requests().stream().filter(r -> r.startsWith("GET /hots/")).count();
    }

    /**
     * Returns the id of the destination shown in the search host, to compare with
     * searchBaseFragment or searchResultFragment.
     */
    private static int currentPage(SearchActivity activity) {
        return Navigation.findNavController(activity, R.id.search_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Keywords come back newest first, ordered by their timestamp key; the cursor is closed by
     * try-with-resources.
     */
    private static List<String> keywords() {
        List<String> list = new ArrayList<>();
        try (Cursor c = RoomDatabaseUtils.getInstance().query("SELECT keywords FROM searchKeywords ORDER BY timestamp DESC", null)) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
