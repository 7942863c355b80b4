/*
 * Makes two checks on the splash screen: built directly, its view tree holds a TextView reading
 * the app's name, and navigating to the splash route through ARouter starts that activity.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.obleza.tv.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTest {

    @Test
    public void showsItsLayout() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView name = findText(activity.findViewById(android.R.id.content), "Obleza TV");
        assertNotNull("the splash shows the app's name", name);
    }

    @Test
    public void routeStartsTheSplash() {
        // navigation() is given no context, so the started intent is read from the application's
        // shadow.
        ARouter.getInstance().build("/activity_main_module/splash").navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose text equals the
     * given string, or null if none matches; contentEquals compares the CharSequence as it is.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
