/*
 * Checks that CommonUtils.dispatchNoDoubleClick passes a click on to onNoDoubleClick only once
 * MIN_CLICK_INTERVAL has passed since the last accepted click. The timestamp it compares against
 * is the static OnNoDoubleClickListener.Holder.lastClickTime, which every listener shares.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.OnNoDoubleClickListener;

public class CommonUtilsTest {

    @Test
    public void clicksWithinTheIntervalAreDroppedAcrossListeners() {
        List<String> passed = new ArrayList<>();
        OnNoDoubleClickListener first = clicker("first", passed);
        OnNoDoubleClickListener second = clicker("second", passed);
        // Reset to 0 so the first dispatch counts as long after any earlier click.
        OnNoDoubleClickListener.Holder.lastClickTime = 0;

        CommonUtils.dispatchNoDoubleClick(first, null);
        CommonUtils.dispatchNoDoubleClick(first, null);
        // The second listener is blocked too, because the timestamp is shared rather than kept per
        // listener.
        CommonUtils.dispatchNoDoubleClick(second, null);
        assertEquals(List.of("first"), passed);

        // Moving the stored time back by one interval makes the next click count as far enough
        // apart, without sleeping.
        OnNoDoubleClickListener.Holder.lastClickTime -= CommonUtils.MIN_CLICK_INTERVAL;
        CommonUtils.dispatchNoDoubleClick(second, null);
        assertEquals(List.of("first", "second"), passed);
    }

    private static OnNoDoubleClickListener clicker(String name, List<String> passed) {
        return new OnNoDoubleClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.dispatchNoDoubleClick(this, v);
            }

            @Override
            public void onNoDoubleClick(View view) {
                passed.add(name);
            }
        };
    }
}
