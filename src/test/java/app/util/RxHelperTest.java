/*
 * Makes two RxHelper.subscribeWithCallbacks calls: one whose source emits a value and one whose
 * source throws. It then checks that the value reaches the success callback and the exception's
 * message reaches the failure callback.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obleza.tv.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class RxHelperTest extends AppTest {

    @Test
    public void valuesReachSuccessAndAThrowingCallbackReachesFail() throws Exception {
        List<Object> seen = new ArrayList<>();
        RxHelper.<String>subscribeWithCallbacks(emitter -> { emitter.onNext("saved"); return Unit.INSTANCE; },
                value -> { seen.add(value); return Unit.INSTANCE; }, error -> { seen.add(error.getMessage()); return Unit.INSTANCE; });
        RxHelper.<String>subscribeWithCallbacks(emitter -> { throw new IllegalStateException("db closed"); },
                value -> { seen.add(value); return Unit.INSTANCE; }, error -> { seen.add(error.getMessage()); return Unit.INSTANCE; });
        // The results are not in place when subscribeWithCallbacks returns, so the loop sleeps and
        // idles the main looper, up to 200 rounds of 10 ms, until both entries arrive.
        for (int i = 0; i < 200 && seen.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, seen.size());
        // contains is used, so either order of completion passes.
        assertEquals(true, seen.contains("saved") && seen.contains("db closed"));
    }
}
