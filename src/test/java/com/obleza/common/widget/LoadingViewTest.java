/*
 * Builds a LoadingView directly and checks which of its child views each state shows. showError
 * makes the view itself visible, sets the error text and icon, and hides the spinner and the retry
 * button. showLoading brings the spinner back and hides the error text and icon.
 */
package com.obleza.common.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obleza.tv.AppTest;
import com.obleza.tv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoadingViewTest extends AppTest {

    @Test
    public void errorShowsMessageWithoutSpinnerOrRetryAndLoadingHidesIt() {
        LoadingView view = new LoadingView(RuntimeEnvironment.getApplication(), null);
        // Starting from GONE shows that showError makes the whole view visible, not only its
        // children.
        view.setVisibility(View.GONE);
        view.showError("no network");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("no network", ((TextView) view.findViewById(R.id.tv_error)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_error).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn_retry).getVisibility());

        view.showLoading();
        assertEquals(View.VISIBLE, view.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_error).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iv_error).getVisibility());
    }
}
