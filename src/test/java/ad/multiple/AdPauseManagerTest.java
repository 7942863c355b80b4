/*
 * Checks how AdPauseManager treats a pause ad that has already been shown, based on its age and on
 * useCache. After one load, the entry is shown at 4 s old, then at 7 s old, then with the cache
 * turned off. The test asserts the layout, the entry list and what the listener hears.
 */
package ad.multiple;

import static ad.multiple.MultipleAdLoaderTest.content;
import static ad.multiple.MultipleAdLoaderTest.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obleza.tv.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class AdPauseManagerTest extends AppTest {

    @Test
    public void aPauseAdShownUnderSixSecondsAgoIsReusedAnOlderOneReplaced() {
        AdPauseManager manager = new AdPauseManager(null);
        // This is a single type-2 entry with a 10 s timeout.
        manager.adContent = content(entry(2, "pause-unit", 10));
        manager.useCache = true;
        MultipleAdLoaderTest.Recorder listener = new MultipleAdLoaderTest.Recorder();
        manager.listener = listener;
        manager.loadAd();
        // Running the main looper lets the load finish and report.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result"), listener.calls);
        AdPauseManager.AdEntry shown = manager.getEntries().get(0);
        assertEquals(2, shown.state);

        FrameLayout layout = new FrameLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(layout.getContext()));
        shown.shownAt = System.currentTimeMillis() - 4000;
        manager.pauseAd(layout);
        // A reused ad still clears the layout's old child and hides the layout.
        assertEquals(0, layout.getChildCount());
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(List.of(shown), manager.getEntries());

        // Shown 7 s ago: a new ad loads and, once loaded, replaces the old one without a callback.
        shown.shownAt = System.currentTimeMillis() - 7000;
        manager.pauseAd(layout);
        // The old entry is kept while the new one loads, so for now there are two.
        assertEquals(2, manager.getEntries().size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.getEntries().size());
        assertNotSame(shown, manager.getEntries().get(0));
        // The replacement is silent, so the only "result" is still the first one.
        assertEquals(List.of("result"), listener.calls);

        // Without the cache, an ad shown long ago is dropped.
        manager.useCache = false;
        manager.pauseAd(layout);
        assertTrue(manager.getEntries().isEmpty());
    }
}
