/*
 * Settings screen that shows the net-play switch, the size of the external cache directory, the
 * download location and a version row, and reacts to taps on those rows. onCreate sets up every
 * view, registers with EventBus and asks the presenter for upgrade info; the result later fills
 * upgradeBean, which the version row reads when tapped. Row clicks go from onClick through
 * CommonUtils.dispatchNoDoubleClick, and onNoDoubleClick branches on the view id. Every view is
 * fetched through _$_findCachedViewById, which fills an id-to-view map on demand. A
 * DownloadPathEvent received between onCreate and onDestroy re-runs refreshDownloadPath so the
 * location label stays current.
 */
package com.obleza.main;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.obleza.common.base.BaseApplication;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.main.model.DownloadPathEvent;
import com.obleza.main.model.UpdategradeBean;
import com.obleza.main.present.MainPresenter;
import com.obleza.main.widget.HeadView;

import java.util.HashMap;
import java.util.List;

import app.ui.base.BaseActivity;
import app.ui.base.OnNoDoubleClickListener;
import app.util.CommonUtils;
import app.db.dao.RecommendTabDaoImpl;
import app.db.dao.HotSearchDaoImpl;
import app.db.dao.VideoDetailDaoImpl;
import app.db.dao.LoginDaoImpl;
import app.download.prefs.DownloadPathStore;
import app.main.ui.LogoutClickListener;
import app.main.R;
import app.main.ui.NetPlaySwitchListener;
import app.main.ui.UpdateCheckCallback;
import app.util.FileUtils;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.main.ui.UpgradeDialogListener;

/**
 * 设置页
 */
@Route(path = "/activity_main_module/settings")
public final class SettingsActivity extends BaseActivity implements OnNoDoubleClickListener {
    /**
     * Created in onCreate and added as a lifecycle observer before checkUpdate is called on it, so
     * the null check before checkUpdate passes once onCreate has run.
     */
    public MainPresenter presenter;
    /**
     * Set by UpdateCheckCallback when the upgrade info arrives. While null, the version row treats
     * the remote version as 0 and shows no dialog.
     */
    public UpdategradeBean upgradeBean;
    /**
     * Null until the first lookup. A view that findViewById could not find is stored as null,
     * which reads the same as absent, so it is searched for again on the next call.
     */
    public HashMap _$_findViewCache;


    /**
     * Shows the download-location row only below API 28: on 28 and up the row is set to GONE (8)
     * and nothing else runs. Otherwise the row is made VISIBLE (0) and its label says phone
     * storage when the stored path is the app directory, or SD storage when it is not. Called from
     * onCreate and from each DownloadPathEvent.
     */
    public final void refreshDownloadPath() {
        if (Build.VERSION.SDK_INT >= 28) {
            RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.save_data_rl);
            relativeLayout.setVisibility(8);
            return;
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) _$_findCachedViewById(R.id.save_data_rl);
        relativeLayout2.setVisibility(0);
        // DownloadPathStore.instance is created on first use from DownloadPathStore.application.
        // onCreate uses the same check, so both places share one instance.
        DownloadPathStore config = DownloadPathStore.instance;
        if (config == null) {
            Application application = DownloadPathStore.application;
            config = new DownloadPathStore(application, null);
            DownloadPathStore.instance = config;
        }
        if (FileUtils.isAppDirectory(config.getDownloadPath())) {
            int i = R.id.download_path_tv;
            TextView textView = (TextView) _$_findCachedViewById(i);
            textView.setText(getString(R.string.phone_store));
            return;
        }
        int i2 = R.id.download_path_tv;
        TextView textView2 = (TextView) _$_findCachedViewById(i2);
        int i3 = R.string.sd_store;
        // The SD label is read through the application context's resources, while the phone label
        // above uses the activity's getString.
        Resources resources = BaseApplication.getAppContext().getResources();
        String string = resources.getString(i3);
        textView2.setText(string);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which refreshDownloadPath needs because
     * it changes views. Events only arrive between the register and unregister calls in onCreate
     * and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void downloadPathEvent(DownloadPathEvent downloadPathEvent) {
        String str = "event -> " + downloadPathEvent;
        String obj = str.toString();
        Object[] objArr = new Object[0];
        Logger.e(obj, objArr);
        refreshDownloadPath();
    }

    @Override
    public void onClick(View view) {
        CommonUtils.dispatchNoDoubleClick(this, view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // The presenter must be registered as an observer before checkUpdate below, so that it
        // receives this activity's lifecycle events.
        this.presenter = new MainPresenter();
        Lifecycle lifecycle = getLifecycle();
        MainPresenter mainPresenter = this.presenter;
        lifecycle.addObserver(mainPresenter);
        HeadView headView = (HeadView) _$_findCachedViewById(R.id.headView);
        String string = getString(R.string.sys_settings);
        headView.setTitle(string);
        DownloadPathStore config = DownloadPathStore.instance;
        if (config == null) {
            Application application = DownloadPathStore.application;
            config = new DownloadPathStore(application, null);
            DownloadPathStore.instance = config;
        }
        // The check state and background are set before NetPlaySwitchListener is attached
        // further down, so this initial setChecked does not reach that listener.
        boolean d = config.isNetPlay();
        CheckBox checkBox = (CheckBox) _$_findCachedViewById(R.id.switch_iv);
        checkBox.setChecked(d);
        if (d) {
            ((CheckBox) _$_findCachedViewById(R.id.switch_iv)).setBackgroundResource(R.drawable.setting_on);
        } else {
            ((CheckBox) _$_findCachedViewById(R.id.switch_iv)).setBackgroundResource(R.drawable.setting_off);
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.memory_size_tv);
        // cache size in MB
        float d2 = ((float) (FileUtils.getDirectorySize(BaseApplication.getAppContext().getExternalCacheDir()) + 0)) / 1048576.0f;
        String str;
        if (d2 < 1.0f) {
            str = String.format("%.1f", d2);
        } else {
            str = String.valueOf(Math.round(d2));
        }
        // The string is compared with 0.0 formatted in the same default locale, so the zero case
        // matches even where the decimal mark is a comma. Any size under about 0.05 MB formats as
        // zero and is shown as "0M".
        if (TextUtils.equals(String.format("%.1f", 0.0f), str)) {
            str = "0";
        }
        textView.setText(str + "M");
        // Paired with the unregister call in onDestroy. It happens before refreshDownloadPath so
        // that a path change made on the data-path screen reaches this activity.
        EventBus.getDefault().register(this);
        refreshDownloadPath();
        MainPresenter mainPresenter2 = this.presenter;
        if (mainPresenter2 != null) {
            // The upgrade info arrives later through the callback. Until it does, upgradeBean is
            // null and a tap on the version row does nothing.
            mainPresenter2.checkUpdate(new UpdateCheckCallback(this));
        }
        ((RelativeLayout) _$_findCachedViewById(R.id.version_update_rl)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.clear_memory_rl)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.save_data_rl)).setOnClickListener(this);
        ((CheckBox) _$_findCachedViewById(R.id.switch_iv)).setOnCheckedChangeListener(new NetPlaySwitchListener(this));
        // The logout button is made visible and given a listener only when findLogin returns a
        // login record.
        if (((LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao()).findLogin() != null) {
            Button button = (Button) _$_findCachedViewById(R.id.btnLogout);
            button.setVisibility(0);
            ((Button) _$_findCachedViewById(R.id.btnLogout)).setOnClickListener(new LogoutClickListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the version-update, clear-cache and download-location rows. Any other id is ignored.
     */
    @Override
    public void onNoDoubleClick(View view) {
        UpgradeDialogListener cancelListener;
        String string;
        int i;
        int id = view.getId();
        if (id == R.id.version_update_rl) {
            PackageManager packageManager = getPackageManager();
            try {
                // On API 28 and up the long version code is narrowed to int. If the package lookup
                // fails, the installed code counts as 0.
                PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                if (Build.VERSION.SDK_INT >= 28) {
                    i = (int) packageInfo.getLongVersionCode();
                } else {
                    i = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                i = 0;
            }
            UpdategradeBean updategradeBean = this.upgradeBean;
            // Example: a remote version of 12 against an installed 10 opens the dialog, while an
            // equal version does not. With a null bean the left side is 0, so no dialog opens for
            // any installed code of 0 or more.
            if ((updategradeBean != null ? updategradeBean.getVersion_number() : 0) > i) {
                UpdategradeBean updategradeBean2 = this.upgradeBean;
                List list = null;
                // An empty or missing log uses the default update text instead of the split below.
                if (TextUtils.isEmpty(updategradeBean2 != null ? updategradeBean2.getLog() : null)) {
                    string = getString(R.string.update_content_default);
                } else {
                    StringBuilder sb = new StringBuilder();
                    UpdategradeBean updategradeBean3 = this.upgradeBean;
                    String log;
                    if (!(updategradeBean3 == null || (log = updategradeBean3.getLog()) == null)) {
                        // The log is split on the full-width semicolon with no limit. Example:
                        // "A；B；C" becomes "A;\nB;\nC", since only pieces before the last get ";"
                        // plus a newline. A trailing "；" leaves an empty last piece, so "A；"
                        // becomes "A;\n".
                        list = StringsKt.split(log, new String[]{"；"}, false, 0);
                    }
                    if (list != null) {
                        int i2 = 0;
                        for (Object obj : list) {
                            String str = (String) obj;
                            sb.append(str);
                            if (i2 < list.size() - 1) {
                                sb.append(";");
                                sb.append("\n");
                            }
                            i2++;
                        }
                    }
                    string = sb.toString();
                }
                UpdategradeBean updategradeBean4 = this.upgradeBean;
                // a forced update offers no cancel action
                if (updategradeBean4 == null || !updategradeBean4.is_force_update()) {
                    cancelListener = new UpgradeDialogListener(1, this);
                } else {
                    cancelListener = null;
                }
                String string2 = getString(R.string.upgrade_tips);
                String string3 = getString(R.string.update);
                UpgradeDialogListener updateListener = new UpgradeDialogListener(0, this);
                String string4 = getString(R.string.btn_cancel);
                // Title is upgrade_tips and the body is the text built above. The cancel listener
                // is null for a forced update.
                showConfirmDialog(string2, string, string3, updateListener, string4, cancelListener);
            }
        } else if (id == R.id.clear_memory_rl) {
            // Deletes the external cache directory and sets the size label to "0M" without
            // measuring it again. It then empties three DAO tables, each with its own pre-compiled
            // statement and its own transaction.
            FileUtils.deleteRecursively(BaseApplication.getAppContext().getExternalCacheDir());
            TextView textView = (TextView) _$_findCachedViewById(R.id.memory_size_tv);
            textView.setText("0M");
            RecommendTabDaoImpl cacheDao = (RecommendTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getRecommendTabDao();
            // Each block acquires the DAO's shared statement and runs it inside a transaction.
            // setTransactionSuccessful is reached only if the delete returns normally, so a throw
            // rolls that table back. The finally block ends the transaction and releases the
            // statement in every case. A throw also leaves the later tables uncleared, while the
            // earlier deletes stay committed.
            cacheDao.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = cacheDao.clearStatement.acquire();
            cacheDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                cacheDao.database.setTransactionSuccessful();
            } finally {
                cacheDao.database.endTransaction();
                cacheDao.clearStatement.release(statement);
            }
            HotSearchDaoImpl cacheDataDao = (HotSearchDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHotSearchDao();
            cacheDataDao.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement2 = cacheDataDao.clearStatement.acquire();
            cacheDataDao.database.beginTransaction();
            try {
                statement2.executeUpdateDelete();
                cacheDataDao.database.setTransactionSuccessful();
            } finally {
                cacheDataDao.database.endTransaction();
                cacheDataDao.clearStatement.release(statement2);
            }
            VideoDetailDaoImpl cacheInfoDao = (VideoDetailDaoImpl) RoomDatabaseUtils.Companion.getInstance().getVideoDetailDao();
            cacheInfoDao.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement3 = cacheInfoDao.deleteAllStatement.acquire();
            cacheInfoDao.database.beginTransaction();
            try {
                statement3.executeUpdateDelete();
                cacheInfoDao.database.setTransactionSuccessful();
            } finally {
                cacheInfoDao.database.endTransaction();
                cacheInfoDao.deleteAllStatement.release(statement3);
            }
        } else if (id == R.id.save_data_rl) {
            // Opens the download-path screen. Its row is visible only below API 28, per
            // refreshDownloadPath.
            ARouter.getInstance().build("/activity_main_module/data_path").navigation();
        }
    }

    /**
     * Each id is looked up with findViewById once and then served from the map, which is created
     * on the first call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /** The view lookup under the name the settings listeners call. */
    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }
}
