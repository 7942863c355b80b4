/*
 * Turns the device's SIM operator code into one of the code constants declared here.
 * getOperatorType checks in order: a ready SIM, then mobile data switched on, then the operator
 * string matched against fixed code lists. Any RuntimeException along the way gives UNKNOWN.
 * getCarrierType is the same lookup under another name.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The mobile operator of the device, as a code: -2 mobile data off, -1 no SIM, 0 unknown,
 * 1 China Mobile, 2 China Unicom, 3 China Telecom (the limit check treats 1 to 3 as a Chinese
 * carrier).
 */
public final class CarrierUtils {

    public static final int DATA_OFF = -2;
    public static final int NO_SIM = -1;
    public static final int UNKNOWN = 0;
    public static final int CHINA_MOBILE = 1;
    public static final int CHINA_UNICOM = 2;
    public static final int CHINA_TELECOM = 3;

    private CarrierUtils() {
    }

    public static int getOperatorType(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Checked first, so a missing service or any SIM state other than READY gives NO_SIM
            // even when data is off.
            if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
                return NO_SIM;
            }
            if (!isMobileDataEnabled(context, telephony)) {
                return DATA_OFF;
            }
            String operator = telephony.getSimOperator();
            if (operator == null) {
                return UNKNOWN;
            }
            // The string is MCC followed by MNC; for example, "46001" gives CHINA_UNICOM, while an
            // empty or unlisted code falls through to UNKNOWN.
            switch (operator) {
                case "46000": case "46002": case "46004": case "46007": case "46008":
                    return CHINA_MOBILE;
                case "46001": case "46006": case "46009":
                    return CHINA_UNICOM;
                case "46003": case "46005": case "46011":
                    return CHINA_TELECOM;
                default:
                    return UNKNOWN;
            }
        } catch (RuntimeException e) {
            // without the phone-state permission the lookup throws: the carrier stays unknown
            return UNKNOWN;
        }
    }

    public static int getCarrierType(Context context) {
        return getOperatorType(context);
    }

    private static boolean isMobileDataEnabled(Context context, TelephonyManager telephony) {
        // From API 26 TelephonyManager reports the data setting. Before that, data counts as on
        // only while the mobile network reports connected, and a missing manager or network info
        // gives false.
        if (Build.VERSION.SDK_INT >= 26) {
            return telephony.isDataEnabled();
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity == null ? null : connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobile != null && mobile.isConnected();
    }
}
