/*
 * Checks that the search toolbar strips symbols and surrounding spaces from the typed keyword
 * before passing it to its listener. This holds whether search is started by the search button or
 * by the keyboard's search action. No keyword is sent when nothing is left after stripping.
 */
package com.obleza.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.inputmethod.EditorInfo;

import com.obleza.tv.AppTest;
import com.obleza.tv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** SearchToolbar is bound through DataBindingUtil, which finds the project's mapper. */
public class SearchToolbarTest extends AppTest {

    @Test
    public void searchSendsTheKeywordWithoutSymbols() {
        SearchToolbar bar = new SearchToolbar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        // Called by hand because the view is constructed directly rather than inflated from a
        // layout, where the framework would call it.
        bar.onFinishInflate();
        assertSame(bar.findViewById(R.id.search_content_et), bar.getInputEt());
        List<String> sent = new ArrayList<>();
        bar.setListener(sent::add);

        bar.getInputEt().setText(" \"star!wars\" ");
        bar.findViewById(R.id.title_search_rl).performClick();
        // Only symbols: stripping leaves nothing, so no keyword is sent, as the final list shows.
        bar.getInputEt().setText("?!");
        bar.findViewById(R.id.title_search_rl).performClick();
        bar.getInputEt().setText("moon");
        bar.getInputEt().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("starwars", "moon"), sent);
    }
}
