/*
 * Drives the check-in screen under Robolectric against the shared Room database and the Backend
 * server. One test stores a login with days still needed, then checks the check-in request, the
 * stored countdown and the highlighted count text. The other stores a home row and a version row
 * with a non-null login model, then checks what the screen changes in them, the refresh event and
 * the category list's navigation.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.common.base.BaseApplication;
import com.obleza.common.bean.LoginModel;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.HomeModel;
import com.obleza.db.entity.LoginEntity;
import com.obleza.db.entity.VersionEntity;
import com.obleza.main.model.TabRefreshEvent;
import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.db.dao.HomeTabDaoImpl;
import app.db.dao.LoginDaoImpl;
import app.main.ui.ViewIds;

public class DebLockingMoreActivityTest extends AppTest {
    /**
     * Filled by onEvent only while this instance is registered on EventBus; JUnit builds a new
     * instance per test, so each test starts with it empty.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(TabRefreshEvent event) {
        events.add(event);
    }

    /** With a stored login and days still needed, the screen checks in (signed) and saves the days left. */
    @Test
    public void checksInAndSavesTheDaysLeft() throws Exception {
        // The nanoTime suffix keeps the token, and so the request path asserted below, unique to
        // this run.
        String token = "tok-" + System.nanoTime();
        LoginEntity login = new LoginEntity();
        login.token = token;
        login.daysNeeded = 3;
        LoginDaoImpl logins = (LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao();
        // The cast to the generated DAO class exposes insertionAdapter, so the row is stored
        // before the activity is built.
        logins.insertionAdapter.insert(login);
        // A static field survives between tests, so it is cleared before the screen starts.
        BaseApplication.loginModel = null;
        DebLockingMoreActivity activity = Robolectric.buildActivity(DebLockingMoreActivity.class).setup().get();
        // One check-in takes the stored count from 3 to 2; await polls until that write is
        // visible.
        await(() -> logins.findLogin().getDaysNeeded() == 2);
        assertTrue(Backend.start().requests().contains("POST /member/checkIn/" + token + ".do"));
        assertTrue(((TextView) activity.findViewById(ViewIds.tvSignDay)).getText().toString().contains("2"));
        // the check-in count and its 天 are highlighted: 累计签到0天 from index 4 to the end
        Spanned count = (Spanned) ((TextView) activity.findViewById(ViewIds.tvContent)).getText();
        // The shown text must equal the formatted string exactly, since the span offsets below
        // index into it.
        assertEquals(activity.getString(app.main.ui.StringRes.tv_sign_count, 0), count.toString());
        ForegroundColorSpan[] spans = count.getSpans(0, count.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(4, count.getSpanStart(spans[0]));
        assertEquals(count.length(), count.getSpanEnd(spans[0]));
    }

    /** All days done: the home row's aoe becomes "both", its version row goes, tabs are told to refresh; the unlock list opens a category. */
    @Test
    public void completionUnlocksTheHomeAndListsCategories() throws Exception {
        // The home row starts with aoe "single" and the version row with type 1000400001; the
        // assertions expect the first turned into "both" and the second deleted.
        RoomDatabaseUtils db = RoomDatabaseUtils.Companion.getInstance();
        ((HomeTabDaoImpl) db.getHomeTabDao()).insertionAdapter.insert(new HomeModel(1L, "single", new ArrayList<>()));
        VersionEntity version = new VersionEntity();
        version.type = 1000400001;
        version.version = "1";
        db.getVersionEntityDao().updateVersion(version);
        BaseApplication.loginModel = new LoginModel();
        // Registering before the activity is built catches the event posted during setup, which
        // the count below expects to be exactly one.
        EventBus.getDefault().register(this);
        try {
            DebLockingMoreActivity activity = Robolectric.buildActivity(DebLockingMoreActivity.class).setup().get();
            assertEquals("both", ((HomeTabDaoImpl) db.getHomeTabDao()).findHome().getAoe());
            assertEquals(0, db.query("SELECT * FROM VersionEntity WHERE type=1000400001", null).getCount());
            assertEquals(1, events.size());
            RecyclerView list = activity.findViewById(ViewIds.recycler);
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // Without a measure and layout the RecyclerView has no view holders, and
            // findViewHolderForAdapterPosition returns null.
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals(MoreVideoListActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Doing this in finally keeps later tests from reaching this instance or inheriting
            // the login model, even when an assertion fails.
            EventBus.getDefault().unregister(this);
            BaseApplication.loginModel = null;
        }
    }
}
