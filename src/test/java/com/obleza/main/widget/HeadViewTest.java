/*
 * Checks the header view: setTitle shows the title, makes the edit button visible and wires it to
 * the given listener, and a click on the back area finishes the hosting activity.
 */
package com.obleza.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obleza.tv.AppTest;
import com.obleza.tv.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HeadViewTest extends AppTest {

    @Test
    public void titleShowsAndBackFinishesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeadView head = new HeadView(activity, null);
        activity.setContentView(head);
        // A one-element array, because the lambda can only change outside state through a
        // reference it captures.
        int[] edits = {0};
        head.setTitle("History", v -> edits[0]++);
        assertEquals("History", ((TextView) head.findViewById(R.id.tvTitle)).getText().toString());
        View edit = head.findViewById(R.id.tvEdit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        assertEquals(1, edits[0]);

        // No listener is given for back; the view itself finishes the activity, which shows as
        // isFinishing.
        head.findViewById(R.id.backLayout).performClick();
        assertTrue(activity.isFinishing());
    }
}
