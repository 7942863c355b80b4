/*
 * Handles the server's reply to a check-in request sent by SignInRequester. On success it stores
 * the returned LoginModel app-wide and sets the entity's next check-in time to now plus the
 * server-supplied diff. When the server confirms the check-in, it also records the remaining days
 * and shows either an all-unlocked message, followed by a TabRefreshEvent, or a plain success
 * message. The entity is then written back through the login DAO in a transaction. On failure it
 * shows the same retry message as LoginErrorHandler. Both paths do nothing once the requester's
 * activity is finishing or destroyed.
 */
package app.main.ui;

import android.content.Context;
import android.widget.Toast;

import app.util.ToastHolder;
import app.db.dao.LoginDao;
import app.db.dao.LoginDaoImpl;
import app.net.callback.ResultCallback;
import com.obleza.common.base.BaseApplication;
import com.obleza.common.bean.LoginModel;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.LoginEntity;
import com.obleza.main.model.TabRefreshEvent;

import java.util.Calendar;

public final class SignInCallback implements ResultCallback {
    /**
     * Gives access to the activity whose lifecycle guards both callbacks.
     */
    public final SignInRequester requester;
    /**
     * The record that was sent; onSuccess changes it in place and then persists it.
     */
    public final LoginEntity entity;

    public SignInCallback(SignInRequester signInRequester, LoginEntity loginEntity) {
        this.requester = signInRequester;
        this.entity = loginEntity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast is unchecked: a success value that is not a LoginModel throws
        // ClassCastException.
        LoginModel loginModel = (LoginModel) obj;
        if (!this.requester.activity.isFinishing() && !this.requester.activity.isDestroyed()) {
            // Replaced on every live success, even when signIn is false.
            BaseApplication.loginModel = loginModel;
            Calendar instance = Calendar.getInstance();
            LoginEntity loginEntity = this.entity;
            long diff = loginModel.diff;
            // diff is added to the device clock in milliseconds. For example, now 1,000,000 plus a
            // diff of 86,400,000 gives a next check-in one day later. CheckInTimeChecker compares
            // the clock against this value.
            loginEntity.setCheckInTime(instance.getTimeInMillis() + diff);
            // signIn true is a check-in that took: daysNeeded is applied and the outcome shown.
            // Otherwise only the new check-in time is stored.
            if (loginModel.signIn) {
                this.entity.setDaysNeeded(loginModel.daysNeeded);
                // Zero or fewer remaining days means everything is unlocked, and SignInRequester
                // sends no more requests once daysNeeded is not positive.
                if (loginModel.daysNeeded <= 0) {
                    Context context = BaseApplication.getAppContext();
                    try {
                        if (ToastHolder.toast == null) {
                            // The LENGTH_LONG toast is created once and then reused through
                            // ToastHolder.
                            ToastHolder.toast = Toast.makeText(context, "恭喜您全部内容已解锁!", 1);
                        } else {
                            Toast toast = ToastHolder.toast;
                            if (toast != null) {
                                toast.setText("恭喜您全部内容已解锁!");
                            }
                        }
                        Toast toast = ToastHolder.toast;
                        if (toast != null) {
                            toast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posted after the toast block even if showing the toast threw, so listening
                    // tabs refresh in either case.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TabRefreshEvent());
                } else {
                    Context context = BaseApplication.getAppContext();
                    try {
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast = Toast.makeText(context, "签到成功!", 1);
                        } else {
                            Toast toast = ToastHolder.toast;
                            if (toast != null) {
                                toast.setText("签到成功!");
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
            }
            // store the updated entity inside a database transaction
            LoginDao loginDao = RoomDatabaseUtils.Companion.getInstance().getLoginDao();
            LoginEntity updatedEntity = this.entity;
            LoginDaoImpl loginDaoImpl = (LoginDaoImpl) loginDao;
            // Room refuses to start this blocking transaction while a suspending transaction is
            // active on the thread.
            loginDaoImpl.database.assertNotSuspendingTransaction();
            loginDaoImpl.database.beginTransaction();
            try {
                // setTransactionSuccessful is reached only if the update does not throw, so a
                // failed write is rolled back by endTransaction.
                loginDaoImpl.updateAdapter.handle(updatedEntity);
                loginDaoImpl.database.setTransactionSuccessful();
            } finally {
                loginDaoImpl.database.endTransaction();
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        // The entity is left untouched here, so its stored check-in time stays as it was and no
        // write happens.
        if (!this.requester.activity.isFinishing() && !this.requester.activity.isDestroyed()) {
            Context context = BaseApplication.getAppContext();
            try {
                if (ToastHolder.toast == null) {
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
    }
}
