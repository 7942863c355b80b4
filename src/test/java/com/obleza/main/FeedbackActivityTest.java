/*
 * Tests the feedback screen against the Backend server, matching requests by this device's id. One
 * test loads the conversation, refuses blank input and sends a message. The other starts offline,
 * retries through DialogClickListener once online, then retries again and checks that the list
 * isn't duplicated. has() tells whether any recorded request carries both the device id and a
 * given fragment.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.main.ui.ViewIds;
import stubserver.StubServer;

public class FeedbackActivityTest extends AppTest {
    private StubServer server;
    private String device;

    @Before
    public void device() {
        server = Backend.start();
        // Request lines are matched on this id, so checks see only this device's calls.
        device = app.util.CommonUtils.getDeviceId();
    }

    /** The conversation loads with the system message (answered with news_id); a sent text is listed; empty text is refused. */
    @Test
    public void loadsAndSends() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        await(() -> activity.feedbackList.size() == 1);
        assertEquals(2, activity.feedbackList.get(0).getRoleId());
        await(() -> has("news_id=1"));

        EditText input = activity.findViewById(ViewIds.feedback_input_et);
        TextView send = activity.findViewById(ViewIds.feedback_send_tv);
        input.setText("   ");
        // Resetting the shared last click time keeps the no-double-click guard from dropping this
        // click.
        app.ui.base.OnNoDoubleClickListener.Holder.lastClickTime = 0;
        send.performClick();
        assertEquals(activity.getString(app.main.ui.StringRes.input_feedback_content), ShadowToast.getTextOfLatestToast());

        // Surrounding spaces are trimmed and square brackets become braces: " more [drama] " is
        // listed as "more {drama}".
        input.setText(" more [drama] ");
        app.ui.base.OnNoDoubleClickListener.Holder.lastClickTime = 0;
        send.performClick();
        // Send stays disabled while the message is in flight and is enabled again once it is
        // listed.
        assertFalse(send.isEnabled());
        await(() -> activity.feedbackList.size() == 2);
        assertEquals("more {drama}", activity.feedbackList.get(1).getMsg());
        assertTrue(send.isEnabled());
        assertEquals("", input.getText().toString());
        // The space may be form-encoded as + or percent-encoded as %20, so either request form
        // passes.
        assertTrue(has("msg=more+%7Bdrama%7D") || has("msg=more%20%7Bdrama%7D"));
    }

    /** Offline at start: the error dialog's retry loads once online, and a second retry doesn't duplicate the list. */
    @Test
    public void retryAfterOfflineStartLoadsOnce() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline start.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertTrue(activity.mCommonDialog.isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);

        new DialogClickListener(0, activity).onClick(activity.findViewById(ViewIds.feedback_send_tv));
        await(() -> activity.feedbackList.size() == 1);
        new DialogClickListener(0, activity).onClick(activity.findViewById(ViewIds.feedback_send_tv));
        // Two feedbackInfo GETs for this device, one per retry, must still leave the adapter with
        // a single item.
        await(() -> server.requests().stream().filter(r -> r.startsWith("GET /feedbackInfo?device_id=" + device)).count() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) activity.findViewById(ViewIds.feedback_rc)).getAdapter().getItemCount());
    }

    private boolean has(String part) {
        return server.requests().stream().anyMatch(r -> r.contains(device) && r.contains(part));
    }
}
