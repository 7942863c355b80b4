/*
 * Turns a LimitModel from the server into two flags for the held callback. The first says whether
 * any limit rule in data matches this device; the second says whether the server's version is
 * greater than the installed version code. Rules are checked in list order and the loop stops at
 * the first match. A rule with false status or an unrecognised mode never matches, and a null or
 * empty rule list gives false.
 */
package app.home.tab;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.util.CarrierUtils;
import com.obleza.common.base.BaseApplication;
import com.obleza.main.model.LimitInfo;
import com.obleza.main.model.LimitModel;
import com.obleza.main.present.MainPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.logging.LogPrinter;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Objects;

public final class LimitCheckHandler extends Lambda<Unit> implements Function1<LimitModel, Unit> {
    public final Function2 callback;
    public final MainPresenter presenter;

    public LimitCheckHandler(MainPresenter mainPresenter, Function2 function2) {
        super(1);
        this.presenter = mainPresenter;
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(LimitModel obj) {
        boolean z;
        LimitModel limitModel = (LimitModel) obj;
        Intrinsics.checkNotNullParameter(limitModel, "it");
        long version = limitModel.getVersion();
        Context context = BaseApplication.getAppContext();
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        // z2 holds the match result and stays false when there are no rules.
        boolean z2 = false;
        // If the package lookup fails, i stays 0, so any server version above 0 counts as newer.
        int i = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                Intrinsics.checkNotNullExpressionValue(packageInfo, "info");
                // The long version code is cast to int, which keeps only its lower 32 bits.
                i = (int) packageInfo.getLongVersionCode();
            } else {
                i = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // the server reports a newer version than the installed one
        boolean z3 = version > ((long) i);
        // For example, server version 42 with installed code 40 gives true, while 40 against 40
        // gives false because the comparison is strict.
        Function2 function2 = this.callback;
        MainPresenter mainPresenter = this.presenter;
        ArrayList<LimitInfo> data = limitModel.getData();
        // Throws only if no presenter is held; the presenter is not used otherwise.
        Objects.requireNonNull(mainPresenter);
        if (data != null) {
            z = data.isEmpty();
        } else {
            z = true;
        }
        if (!z) {
            // mode 1: domestic carrier, mode 2: active VPN, mode 3: plain status flag
            for (LimitInfo limitInfo : data) {
                // A null mode fails every comparison below and ends in the unknown-mode branch,
                // giving false.
                Integer mode = limitInfo.getMode();
                if (mode == null || mode.intValue() != 1) {
                    if (mode == null || mode.intValue() != 2) {
                        if (mode == null || mode.intValue() != 3) {
                            z2 = false;
                        } else {
                            // For mode 3 the rule's status flag is the result, with no device
                            // check.
                            z2 = limitInfo.getStatus();
                        }
                    } else if (!limitInfo.getStatus()) {
                        z2 = false;
                    } else {
                        // a VPN counts as active when an up tun0/ppp0 interface has addresses
                        boolean z4 = false;
                        try {
                            // getNetworkInterfaces can return null when the device has no
                            // interfaces; that case leaves z4 false.
                            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                            if (networkInterfaces != null) {
                                Iterator it = Collections.list(networkInterfaces).iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    NetworkInterface networkInterface = (NetworkInterface) it.next();
                                    Intrinsics.checkNotNullExpressionValue(networkInterface, "intf");
                                    // An interface counts only when all three conditions hold; any
                                    // name other than tun0 or ppp0 is ignored.
                                    if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0 && (Intrinsics.areEqual("tun0", networkInterface.getName()) || Intrinsics.areEqual("ppp0", networkInterface.getName()))) {
                                        z4 = true;
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            // Any failure while enumerating interfaces is printed and treated as
                            // no match, because z4 stays false.
                            th.printStackTrace();
                        }
                        if (!z4) {
                            z2 = false;
                        } else {
                            Intrinsics.checkNotNullParameter("正在使用VPN", "obj");
                            // Logs a fixed message at error level before reporting the match.
                            LogPrinter.log(Log.ERROR, null, "正在使用VPN".toString(), new Object[0]);
                            z2 = true;
                        }
                    }
                } else if (!limitInfo.getStatus()) {
                    z2 = false;
                } else {
                    // Only carrier types 1, 2 and 3 count as a match; any other value from
                    // CarrierUtils.getCarrierType gives false.
                    int carrierType = CarrierUtils.getCarrierType(BaseApplication.getAppContext());
                    if (carrierType != 1 && carrierType != 2 && carrierType != 3) {
                        z2 = false;
                    } else {
                        Intrinsics.checkNotNullParameter("国内运营商", "obj");
                        // Logs a fixed message at error level before reporting the match.
                        LogPrinter.log(Log.ERROR, null, "国内运营商".toString(), new Object[0]);
                        z2 = true;
                    }
                }
                // Stopping at the first match keeps later rules from resetting z2 to false. For
                // example, the rules [mode 3 with status true, mode 2 with status false] give
                // true; without the break, the last rule would decide and give false.
                if (z2) {
                    break;
                }
            }
        }
        // The callback receives the pair (rule matched, server version newer).
        function2.invoke(Boolean.valueOf(z2), Boolean.valueOf(z3));
        return Unit.INSTANCE;
    }
}
