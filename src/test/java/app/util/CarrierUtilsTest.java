/*
 * Sets the SIM state, operator code and mobile data on Robolectric's shadow TelephonyManager and
 * checks the codes CarrierUtils returns. getOperatorType gives -1 with no SIM, and -2 with a ready
 * SIM but data turned off. With data on, getCarrierType maps operator 46000 to 1, 46006 to 2,
 * 46011 to 3 and 31026 to 0. Each step keeps the settings left by the steps before it, so their
 * order matters.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.obleza.tv.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

public class CarrierUtilsTest extends AppTest {

    @Test
    public void operatorCodesFollowSimDataAndOperator() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(-1, CarrierUtils.getOperatorType(context));

        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        telephony.setSimOperator("46000");
        telephony.setDataEnabled(false);
        assertEquals(-2, CarrierUtils.getOperatorType(context));

        telephony.setDataEnabled(true);
        assertEquals(1, CarrierUtils.getCarrierType(context));
        telephony.setSimOperator("46006");
        assertEquals(2, CarrierUtils.getCarrierType(context));
        telephony.setSimOperator("46011");
        assertEquals(3, CarrierUtils.getCarrierType(context));
        telephony.setSimOperator("31026");
        assertEquals(0, CarrierUtils.getCarrierType(context));
    }
}
