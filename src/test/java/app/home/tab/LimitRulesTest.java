/*
 * Feeds LimitModel objects straight into LimitCheckHandler and FailureNotifier and captures the
 * pair of booleans each one passes to its callback. check builds a handler with a new
 * MainPresenter and invokes it with the given server version and rules. It then returns answer
 * immediately, so the assertions rely on the callback having run during invoke. Mode 1 is switched
 * on by setting a ready SIM, enabled data and an operator on Robolectric's ShadowTelephonyManager.
 */
package app.home.tab;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.obleza.main.model.LimitInfo;
import com.obleza.main.model.LimitModel;
import com.obleza.main.present.MainPresenter;
import com.obleza.tv.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The limit check's answer (rule matched, server version newer) for each rule mode. */
public class LimitRulesTest extends AppTest {
    /**
     * Holds the last pair passed to the callback, as {matched, newer}. It keeps its old value if
     * the callback is not called.
     */
    boolean[] answer;
    final Function2<Boolean, Boolean, Unit> callback = (matched, newer) -> {
        answer = new boolean[]{matched, newer};
        return Unit.INSTANCE;
    };

    boolean[] check(long version, LimitInfo... rules) {
        new LimitCheckHandler(new MainPresenter(), callback).invoke(new LimitModel("ok", true, version, new ArrayList<>(Arrays.asList(rules))));
        return answer;
    }

    @Test
    public void eachModeMatchesOnlyWhenItsStatusIsOnAndItsConditionHolds() {
        assertArrayEquals(new boolean[]{true, false}, check(0, new LimitInfo(3, true)));
        // Neither mode 3 switched off nor mode 4 switched on matches here.
        assertArrayEquals(new boolean[]{false, false}, check(0, new LimitInfo(3, false), new LimitInfo(4, true)));
        // mode 2: no tun0/ppp0 interface is up on this host
        assertArrayEquals(new boolean[]{false, false}, check(0, new LimitInfo(2, true)));
        // mode 1: a Chinese carrier's SIM
        assertArrayEquals(new boolean[]{false, false}, check(0, new LimitInfo(1, true)));
        // Until this point the emulated phone has no ready SIM, so mode 1 fails. A ready SIM with
        // data on and operator 46000 makes it match, but only while its status is on.
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setDataEnabled(true);
        phone.setSimOperator("46000");
        assertArrayEquals(new boolean[]{true, false}, check(0, new LimitInfo(1, true)));
        assertArrayEquals(new boolean[]{false, false}, check(0, new LimitInfo(1, false)));
    }

    @Test
    public void aNewerServerVersionIsReportedAndANetworkErrorLetsTheTabsLoad() {
        // With no rules and server version 99, the handler reports no match but a newer version.
        // The checks above pass version 0 and never report newer.
        assertArrayEquals(new boolean[]{false, true}, check(99));
        // Cleared so the assertion below proves that FailureNotifier itself called back with two
        // false values.
        answer = null;
        new FailureNotifier(callback).invoke(new java.io.IOException("offline"));
        assertArrayEquals(new boolean[]{false, false}, answer);
    }
}
