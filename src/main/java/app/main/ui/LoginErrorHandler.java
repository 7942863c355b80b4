/*
 * Shows a check-in failure message for errors from the check-in stream, but only while the
 * activity is alive. A NullPointerException is skipped. The one Toast in ToastHolder is reused: it
 * is created on first use, and later calls only change its text and show it again.
 */
package app.main.ui;

import android.content.Context;
import android.widget.Toast;

import com.obleza.common.base.BaseApplication;
import com.obleza.main.MainActivity;

import app.util.ToastHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final MainActivity activity;

    public LoginErrorHandler(MainActivity mainActivity) {
        // Arity 1: the lambda takes only the Throwable.
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke(Throwable th) {
        // a NullPointerException only means no check-in is due, so it is not reported
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && !(th instanceof NullPointerException)) {
            Context context = BaseApplication.getAppContext();
            try {
                if (ToastHolder.toast == null) {
                    // A duration argument of 1 is Toast.LENGTH_LONG.
                    ToastHolder.toast = Toast.makeText(context, "签到失败, 请稍后到\"我的\" -> \"解锁其它分类\"中重试!", 1);
                } else {
                    Toast toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.setText("签到失败, 请稍后到\"我的\" -> \"解锁其它分类\"中重试!");
                    }
                }
                Toast toast = ToastHolder.toast;
                if (toast != null) {
                    toast.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
