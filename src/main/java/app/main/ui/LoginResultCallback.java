/*
 * Receives the outcome of a login started from MeActivity. On success it opens the unlock-more
 * screen through ARouter, and on failure it shows a short Snackbar with a login-failure message;
 * both are skipped once the activity is finishing or destroyed.
 */
package app.main.ui;

import com.google.android.material.snackbar.Snackbar;
import com.obleza.common.bean.LoginModel;
import com.obleza.main.MeActivity;
import app.net.callback.ResultCallback;

public final class LoginResultCallback implements ResultCallback<LoginModel> {
    public final MeActivity activity;

    @Override
    public void onSuccess(LoginModel t) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity_main_module/deblocking_more").navigation();
        }
    }

    @Override
    public void onError(Throwable ex) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // A duration of -1 is Snackbar.LENGTH_SHORT, and the bar is anchored on the activity's
            // recyclerMe view.
            Snackbar.make(activity.findCachedViewById(ViewIds.recyclerMe), "登录失败,请重试!", -1).show();
        }
    }

    public LoginResultCallback(MeActivity activity) {
        this.activity = activity;
    }
}
