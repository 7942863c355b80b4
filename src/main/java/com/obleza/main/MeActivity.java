/*
 * Shows the account screen as a vertical RecyclerView backed by a MeListAdapter, whose listener is
 * a MeMenuNavigator given this activity. checkLoginAndProceed reads the stored login row. If the
 * row has a non-empty token, it copies the row into a LoginModel, stores that on BaseApplication
 * and routes to the deblocking_more page. Otherwise it shows a login dialog that is created once
 * per activity, given a LoginResultCallback, and reused on later calls.
 */
package com.obleza.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obleza.common.base.BaseApplication;
import com.obleza.common.bean.LoginModel;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.LoginEntity;
import com.obleza.main.widget.HeadView;

import java.util.HashMap;

import app.db.dao.LoginDaoImpl;
import app.login.LoginDialog;
import app.main.ui.LayoutRes;
import app.main.ui.LoginResultCallback;
import app.main.ui.MeMenuNavigator;
import app.main.ui.StringRes;
import app.main.ui.ViewIds;
import app.ui.adapter.MeListAdapter;
import app.ui.base.BaseActivity;

@Route(path = "/activity_main_module/me")
public final class MeActivity extends BaseActivity {
    /**
     * Null until the first logged-out check. It is kept afterwards so the same dialog and callback
     * are shown again.
     */
    public LoginDialog loginDialog;

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(LayoutRes.activity_me);
        HeadView headView = (HeadView) this.findCachedViewById(ViewIds.headView);
        String title = this.getString(StringRes.my);
        headView.setTitle(title);
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        RecyclerView recyclerMe = (RecyclerView) this.findCachedViewById(ViewIds.recyclerMe);
        recyclerMe.setLayoutManager(layoutManager);
        ((RecyclerView) this.findCachedViewById(ViewIds.recyclerMe)).setHasFixedSize(true);
        MeListAdapter meListAdapter = new MeListAdapter();
        recyclerMe = (RecyclerView) this.findCachedViewById(ViewIds.recyclerMe);
        recyclerMe.setAdapter(meListAdapter);
        // Menu taps go to MeMenuNavigator, which is built with this activity.
        meListAdapter.listener = new MeMenuNavigator(this);
    }

    // Function to check login status and navigate accordingly
    public static final void checkLoginAndProceed(MeActivity activity) {
        // Retrieve login data from the database
        LoginEntity loginData = ((LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao()).findLogin();
        // A missing row, or a null or empty token, counts as logged out.
        if (loginData != null && !TextUtils.isEmpty(loginData.getToken())) {
            // If the user is already logged in, store a LoginModel and navigate to the Deblocking page
            LoginModel loginModel = new LoginModel();
            loginModel.unlockDays = loginData.getUnlockDays();
            loginModel.daysNeeded = loginData.getDaysNeeded();
            loginModel.avatar = loginData.getPhotoUrl();
            loginModel.token = loginData.getToken();
            loginModel.username = loginData.getDisplayName();
            // Replaces any earlier global LoginModel, so the new values are in place before
            // navigation starts.
            BaseApplication.loginModel = loginModel;

            // Navigate to the Deblocking page
            ARouter.getInstance().build("/activity_main_module/deblocking_more")
                    .navigation();
        } else {
            // If the user is not logged in, show the login dialog
            if (activity.loginDialog == null) {
                // Created only on the first logged-out call, so the callback is wired exactly once
                // per activity.
                activity.loginDialog = new LoginDialog();

                LoginDialog loginDialog = activity.loginDialog;
                if (loginDialog != null) {
                    // Set the login callback to handle the login result
                    loginDialog.loginCall = new LoginResultCallback(activity);
                }
            }

            LoginDialog loginDialog = activity.loginDialog;
            if (loginDialog != null) {
                // Show the login dialog
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Shown with the tag "login" on this activity's support fragment manager each time
                // the user turns out to be logged out.
                loginDialog.show(fragmentManager, "login");
            }
        }
    }

    public View findCachedViewById(int paramInt) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Same id cache as the other screens. A null lookup is stored but retried on the next
        // call.
        View cached = (View) this.viewCache.get(paramInt);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(paramInt);
            this.viewCache.put(paramInt, view);
        }

        return view;
    }

    public HashMap viewCache;
}
