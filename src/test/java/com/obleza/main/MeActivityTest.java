/*
 * Builds the menu screen with Robolectric, taps the fifth row of its list and checks that the next
 * started activity is the feedback screen.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.tv.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.main.ui.ViewIds;

public class MeActivityTest extends AppTest {

    /** A menu row opens its screen by its route. */
    @Test
    public void contactRowOpensFeedback() {
        MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(ViewIds.recyclerMe);
        // lastClickTime is a static field, so a value left by an earlier click stays set across
        // tests; it is zeroed before the tap.
        app.ui.base.OnNoDoubleClickListener.Holder.lastClickTime = 0;
        // Position 4 is the fifth row.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
    }
}
