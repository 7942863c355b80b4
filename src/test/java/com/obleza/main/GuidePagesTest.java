/*
 * Checks that the full-screen guide's button finishes the activity and stores 1 under
 * first_full_screen in the mobile_tv preferences.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obleza.tv.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.main.ui.ViewIds;

public class GuidePagesTest extends AppTest {

    /** The full-screen guide's button records the version it was seen in and closes the page. */
    @Test
    public void fullScreenGuideRecordsItWasSeen() {
        // A static instance would carry over from an earlier test; clearing it lets the activity
        // start without one.
        app.util.FullScreenPrefs.instance = null;
        FullScreenGuildPageActivity activity = Robolectric.buildActivity(FullScreenGuildPageActivity.class).setup().get();
        activity.findViewById(ViewIds.btnBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("mobile_tv", Context.MODE_PRIVATE).getInt("first_full_screen", 0));
    }
}
