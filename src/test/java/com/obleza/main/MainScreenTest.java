/*
 * Drives SplashActivity, MainActivity and MoreVideoListActivity against the Backend server,
 * changing single answers for a test by reflection into its catalogue. main() builds a visible
 * MainActivity into the static screen field and waits for the pager's adapter, tabs() reads the
 * fragments behind the pager, and closeMain() tears the screen down after each test. catalogue()
 * returns the value it replaced, so each test that changes a part restores it in a finally block.
 * The tests cover the limit rule, the update prompt, genre tabs, the recommend rows, paging, tab
 * refresh and retry, ad configuration versions and the daily check-in countdown.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.AdInfo;
import com.obleza.db.entity.Genre;
import com.obleza.db.entity.LoginEntity;
import com.obleza.main.fragment.HomeTabOtherFragment;
import com.obleza.main.model.TabRefreshEvent;
import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;
import com.obleza.tv.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.to.aboomy.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.db.dao.AdDaoImpl;
import app.db.dao.LoginDaoImpl;
import app.login.LoginDialogTest;
import app.download.ui.RecommendFragment;
import app.home.tab.VersionCheckAction;
import app.net.ServiceFactory;
import app.ui.dialog.CommonDialog;
import app.ui.adapter.TabPagerAdapter;
import app.ui.base.BaseFragment;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** The main screen against the stand-in backend: splash to main, the tabs, the recommend and genre tabs. */
public class MainScreenTest extends AppTest {
    StubServer server;
    /**
     * Static so the static helpers main() and closeMain() share it; main() overwrites it, so tests
     * that start a second screen call closeMain() first.
     */
    static ActivityController<MainActivity> screen;

    /**
     * Filled by onEvent only while a test registers this instance on EventBus.
     */
    private final List<TabRefreshEvent> refreshes = new ArrayList<>();

    @Subscribe
    public void onEvent(TabRefreshEvent event) {
        refreshes.add(event);
    }

    @Before
    public void backend() {
        server = Backend.start();
    }

    /** A main screen left registered on EventBus would answer the next test's events. */
    @After
    public void closeMain() {
        if (screen != null) {
            // Pause, stop and destroy run in lifecycle order; nulling the field makes a second
            // call do nothing.
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    static MainActivity main() throws InterruptedException {
        // visible() attaches the activity's window so its views go through layout; the pager
        // getting an adapter is the sign that the tabs are built.
        screen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = screen.get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        await(() -> pager.getAdapter() != null);
        return main;
    }

    static List<BaseFragment> tabs(MainActivity main) {
        // The fragments field of the pager's adapter, one BaseFragment per tab in tab order.
        return ((TabPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).fragments;
    }

    @Test
    public void splashOpensMainAfterItsTimerAndAtOnceForAVideoIdThatIsNoNumber() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Without an extra nothing starts at once; the real 2.2 s sleep lets the splash timer run
        // out before waiting for the start.
        assertNull(app.getNextStartedActivity());
        Thread.sleep(2200);
        await(() -> app.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // A videoId of "abc" isn't a number, so main opens after idling the looper alone, with no
        // wait.
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("videoId", "abc")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    /** Replaces a part of the stand-in backend's catalogue for one test, and drops the app's cached answers. */
    static Object catalogue(StubServer server, String part, Object value) throws Exception {
        // Reflection walks from StubServer's api field to its catalogue and then to the named
        // field, opening each with setAccessible.
        Field api = StubServer.class.getDeclaredField("api");
        api.setAccessible(true);
        Object apiValue = api.get(server);
        Field catalogueField = apiValue.getClass().getDeclaredField("catalogue");
        catalogueField.setAccessible(true);
        Object catalogue = catalogueField.get(apiValue);
        Field field = catalogue.getClass().getDeclaredField(part);
        field.setAccessible(true);
        Object old = field.get(catalogue);
        // A String is parsed with Gson into the field's declared type, for example the limit JSON
        // into the limit field's type; any other value, including null or a restored old value, is
        // set as it is. Evicting the OkHttp cache of the Retrofit client then makes the next call
        // reach the server rather than a cached answer.
        field.set(catalogue, value instanceof String ? new Gson().fromJson((String) value, field.getType()) : value);
        ((OkHttpClient) ((Retrofit) ServiceFactory.retrofitLazy.getValue()).callFactory()).cache().evictAll();
        return old;
    }

    static long requests(StubServer server, String path) {
        return server.requests().stream().filter(r -> r.contains(path)).count();
    }

    @Test
    public void aMatchedLimitRuleShowsOnlyTheNetworkErrorDialog() throws Exception {
        // The old value returned here is restored in finally so later tests see the usual limit.
        Object limit = catalogue(server, "limit", "{version: 1, msg: ok, rules: [{mode: 3, status: true}]}");
        try {
            // Home requests so far; the matched rule must add none.
            long homes = requests(server, "/home/");
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = screen.get();
            await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(main.getString(R.string.error_net), ((CommonDialog) ShadowDialog.getLatestDialog()).message);
            assertNull(((ViewPager) main.findViewById(R.id.viewpager)).getAdapter());
            assertEquals(homes, requests(server, "/home/"));
        } finally {
            catalogue(server, "limit", limit);
        }
    }

    @Test
    public void aNewerVersionShowsTheUpdatePromptAndTheTabsStillLoad() throws Exception {
        Object limit = catalogue(server, "limit", "{version: 2, msg: ok, rules: []}");
        // The log's full-width semicolon must turn into a line break: "One；Two" becomes One and
        // Two on two lines.
        Object app = catalogue(server, "appVersion", "{versionCode: 2, versionName: '2.0', log: 'One；Two', forceUpdate: false}");
        try {
            MainActivity main = main();
            assertEquals(main.getString(R.string.upgrade_tips), main.mCommonDialog.title);
            assertEquals("One\nTwo", main.mCommonDialog.message);
            assertTrue(main.mCommonDialog.isShowing());
        } finally {
            catalogue(server, "limit", limit);
            catalogue(server, "appVersion", app);
        }
    }

    @Test
    public void theGenresBecomeTabsBuiltThroughTheirRoutesWithTheirGenre() throws Exception {
        MainActivity main = main();
        List<BaseFragment> tabs = tabs(main);
        TabLayout tabLayout = main.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            BaseFragment tab = tabs.get(i);
            // Tab 0 must be the recommend tab and every other tab a genre tab, each titled with
            // the genre in its arguments.
            assertTrue(i == 0 ? tab instanceof RecommendFragment : tab instanceof HomeTabOtherFragment);
            Genre genre = (Genre) tab.getArguments().getSerializable("genre");
            assertEquals(genre.getName(), tabLayout.getTabAt(i).getText().toString());
            titles.add(genre.getName());
        }
        assertEquals(List.of("Featured", "Movies", "Series", "Shows", "Animation"), titles);
        assertEquals(View.VISIBLE, main.findViewById(R.id.groupIcon).getVisibility());
    }

    @Test
    public void theRecommendTabShowsTheCarouselAndTheRows() throws Exception {
        RecommendFragment recommend = (RecommendFragment) tabs(main()).get(0);
        await(() -> !recommend.getDataList().isEmpty());
        Banner banner = recommend.getView().findViewById(R.id.banner);
        // A non-empty carousel whose title shows the first banner's name, and a first row of
        // adapter type 0.
        assertTrue(banner.pageCount > 0);
        assertEquals(RecommendFragment.getBannerList(recommend).get(0).getName(),
                ((TextView) recommend.getView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(0, recommend.getDataList().get(0).getAdapterType());
        assertTrue(recommend.getDataList().stream().anyMatch(item -> item.getAdapterType() == 7 || item.getAdapterType() == 8));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/homechannel/v2/1/")));
    }

    @Test
    public void theGenreGridPagesUntilItHasAll() throws Exception {
        MainActivity main = main();
        HomeTabOtherFragment movies = (HomeTabOtherFragment) tabs(main).get(1);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Once tab 1 is selected the movies grid loads; its first page leaves the grid at 24 items
        // while loadedCount is already 26, and one load-more brings the grid to 26.
        await(() -> movies.getAdapterList().size() == 24);
        assertEquals(26, movies.loadedCount);
        SmartRefreshLayout refresh = movies.getView().findViewById(R.id.listRefreshLayout);
        // The load-more listener sits in a SmartRefreshLayout field reached by reflection, so the
        // test calls it directly.
        Field field = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        field.setAccessible(true);
        OnLoadMoreListener loadMore = (OnLoadMoreListener) field.get(refresh);
        loadMore.onLoadMore(refresh);
        await(() -> movies.getAdapterList().size() == 26);
        // Page-2 requests so far; a second load-more once all 26 are shown must send no more.
        long pages = server.requests().stream().filter(r -> r.contains("/albums_page/2")).count();
        loadMore.onLoadMore(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pages, server.requests().stream().filter(r -> r.contains("/albums_page/2")).count());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/albums_page/2") && r.contains("page=2")));
    }

    @Test
    public void theMoreVideoListShowsTheGenreGridOfItsGenre() throws Exception {
        // The grid built for this genre must request albums_page/6.
        Intent intent = new Intent().putExtra("AROUTER_KEY_MORE_VIDEO", new Genre("Documentaries", 6, 6));
        MoreVideoListActivity more = Robolectric.buildActivity(MoreVideoListActivity.class, intent).setup().get();
        assertEquals("Documentaries", ((TextView) more.findViewById(R.id.tvTitle)).getText().toString());
        // The grid is the fragment the activity places in R.id.root.
        HomeTabOtherFragment grid = (HomeTabOtherFragment) more.getSupportFragmentManager().findFragmentById(R.id.root);
        await(() -> !grid.getAdapterList().isEmpty());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/albums_page/6?")));
    }

    @Test
    public void aTabRefreshRebuildsTheTabs() throws Exception {
        MainActivity main = main();
        // A copy, since the adapter's list is read again after the refresh; the old first fragment
        // is compared by identity.
        List<BaseFragment> before = new ArrayList<>(tabs(main));
        EventBus.getDefault().post(new TabRefreshEvent());
        // Same size but a different first fragment marks the rebuild as done.
        await(() -> tabs(main).size() == before.size() && tabs(main).get(0) != before.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // every tab is rebuilt as a genre tab, and the pager shows the new fragments, not the old ones
        assertTrue(tabs(main).get(0) instanceof HomeTabOtherFragment);
        assertTrue(tabs(main).get(0).isResumed());
        assertFalse(before.get(0).isResumed());
    }

    @Test
    public void aRetryAfterAFailedTabRefreshShowsEachTabOnce() throws Exception {
        MainActivity main = main();
        int count = tabs(main).size();
        // Kept to tell by identity when the retry installs a new adapter.
        Object before = ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        // with no stored home version the refresh asks the server, which fails without its genres
        RoomDatabaseUtils.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM VersionEntity WHERE type=1000400001");
        Object genres = catalogue(server, "genres", null);
        try {
            EventBus.getDefault().post(new TabRefreshEvent());
            await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing()
                    && main.getString(R.string.error_net).equals(((CommonDialog) ShadowDialog.getLatestDialog()).message));
        } finally {
            // Restored before the retry so the retry's request gets the genres.
            catalogue(server, "genres", genres);
        }
        // The dialog's confirm button is the retry.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        awaitTicking(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != before);
        // The same tab count as before shows the retry didn't add the tabs a second time.
        assertEquals(count, tabs(main).size());
    }

    /** Runs the main screen's check of the ad configuration's version (1000400010) and waits for its answer. */
    static void checkAdVersion(MainActivity main) throws InterruptedException {
        // An array so the lambda can set it.
        boolean[] done = {false};
        VersionCheckAction fetch = new VersionCheckAction(main.presenter);
        // The callback marks done on entry, then hands over to VersionCheckAction for the usual
        // fetch; await returns once the callback is entered, not when that fetch ends.
        main.presenter.checkVersion(1000400010, (update, version) -> {
            done[0] = true;
            return fetch.invoke(update, version);
        });
        await(() -> done[0]);
    }

    @Test
    public void theAdConfigurationIsStoredAndReplacedOnlyWhenItsVersionChanges() throws Exception {
        AdDaoImpl ads = (AdDaoImpl) RoomDatabaseUtils.getInstance().getAdDao();
        MainActivity main = main();
        await(() -> ads.getAdContent(1600000007L) != null);
        assertEquals(6, ads.getAdContent(1600000007L).adType);
        assertEquals(List.of("stub-banner-detail", "stub-banner-detail-2"),
                ads.getAdContent(1600000007L).adInfo.stream().map(info -> info.ad_position).collect(Collectors.toList()));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/doGetNewAd/1.do") && r.contains("mobile-android")));

        // With the stored version unchanged, a check must send no new ad request.
        long fetches = requests(server, "/doGetNewAd/");
        checkAdVersion(main);
        assertEquals(fetches, requests(server, "/doGetNewAd/"));

        // The version for 1000400010 goes to '2' and the ad config to one entry under id
        // 1100000001; both are restored in finally.
        Object versions = catalogue(server, "apiVersions", "{'1000400010': '2'}");
        Object config = catalogue(server, "ads", "{version: '2', configs: [{ad_id: 1100000001, template: 4, "
                + "units: [{advertisers: 1, advertising_id: 'new-unit', req_timeout: 5, cache_next: false}]}]}");
        try {
            checkAdVersion(main);
            // The old entry disappears, so the config is replaced, not merged.
            await(() -> ads.getAdContent(1600000007L) == null);
            AdInfo entry = ads.getAdContent(1100000001L).adInfo.get(0);
            assertEquals("new-unit", entry.ad_position);
            // req_timeout 5 arrives as timeout and cache_next false as isCache.
            assertEquals(5, entry.timeout);
            assertFalse(entry.isCache);
            assertTrue(server.requests().stream().anyMatch(r -> r.contains("/doGetNewAd/2.do")));
        } finally {
            catalogue(server, "apiVersions", versions);
            catalogue(server, "ads", config);
        }
    }

    /**
     * A signed-in user: each start once a day checks in and counts down (a second start that day
     * sends nothing); the last day unlocks everything and refreshes the tabs.
     */
    @Test
    public void aSignedInUsersDailyCheckInsCountDownAndTheLastUnlocks() throws Exception {
        LoginDaoImpl logins = (LoginDaoImpl) RoomDatabaseUtils.getInstance().getLoginDao();
        // A fresh id per run keeps this sign-in apart from other tests.
        LoginEntity login = LoginDialogTest.signInWithGoogle("g-" + System.nanoTime());
        assertEquals("the sign-in is the first day's check-in", 2, login.getDaysNeeded());
        String checkIn = "POST /member/checkIn/" + login.getToken() + ".do";
        main();
        // The first start counts as done once it stores a check-in time later than now.
        await(() -> logins.findLogin().getCheckInTime() > System.currentTimeMillis());
        closeMain();
        long sent = requests(server, checkIn);
        main();
        // The pause and idle give a second start time to send a check-in before the count is
        // compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a second start the same day sends no check-in", sent, requests(server, checkIn));

        EventBus.getDefault().register(this);
        try {
            // Two more days: daysNeeded becomes 1, then 0 on the last day, which unlocks.
            for (int daysNeeded = 1; daysNeeded >= 0; daysNeeded--) {
                closeMain();
                // The server's day moves on by one before the next start.
                server.advanceDays(1);
                LoginEntity stored = logins.findLogin();
                // With the stored check-in time set back to now, the next start is expected to
                // check in again.
                stored.setCheckInTime(System.currentTimeMillis());
                logins.update(stored);
                main();
                // An effectively final copy for the lambda.
                int expected = daysNeeded;
                await(() -> logins.findLogin().getDaysNeeded() == expected);
                shadowOf(Looper.getMainLooper()).idle();
                // The first toast is expected while days remain, the second on the last day, which
                // alone posts a TabRefreshEvent.
                assertEquals(daysNeeded > 0 ? "签到成功!" : "恭喜您全部内容已解锁!", ShadowToast.getTextOfLatestToast());
                assertEquals(daysNeeded > 0 ? 0 : 1, refreshes.size());
            }
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
