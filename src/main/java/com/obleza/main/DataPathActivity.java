/*
 * Screen for choosing phone storage or a removable volume as the download location. On creation it
 * binds the layout, marks the current choice and shows the total and free space of internal
 * storage. It then looks for a second mounted volume through reflective StorageManager calls, and
 * hides the removable row when none is found. Tapping the row that is not selected first checks
 * the download queue on an io thread: pending downloads open a confirm dialog, otherwise
 * applyPathChoice redraws the marks, stores the path and posts a DownloadPathEvent. Check
 * subscriptions sit in one CompositeDisposable, which onDestroy clears.
 */
package com.obleza.main;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obleza.common.base.BaseApplication;
import com.obleza.main.model.DownloadPathEvent;
import com.obleza.main.widget.HeadView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import app.download.manager.DownloadQueueManager;
import app.download.prefs.DownloadPathStore;
import app.util.CommonUtils;
import app.logging.LogPrinter;
import app.ui.base.BaseActivity;
import app.ui.base.OnNoDoubleClickListener;
import app.ui.dialog.CommonDialog;
import app.util.FileUtils;
import app.main.ui.DataPathDismissListener;
import app.module.main.R;
import app.video.callback.BooleanCallback;
import app.main.databinding.StoreSelectBinding;
import app.text.TextHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity_main_module/data_path")
public final class DataPathActivity extends BaseActivity implements OnNoDoubleClickListener {

    /**
     * Mount path of the removable volume found in onCreate, or null when none is found or it is
     * not mounted; applyPathChoice falls back to phone storage whenever it is empty.
     */
    public String sdCardPath;
    /**
     * Assigned in onCreate from setContentView, and every other method reaches the views through
     * it, so none of them may run before onCreate.
     */
    public StoreSelectBinding binding;
    /**
     * True while phone storage is the chosen location; initPathViews sets it from the stored path,
     * and the click handlers set it before applyPathChoice reads it.
     */
    public boolean phoneSelected;
    /**
     * Holds the pending-download check subscriptions so that onDestroy can drop any that have not
     * finished.
     */
    private final CompositeDisposable pathCheckDisposables = new CompositeDisposable();

    /**
     * Sets the header title, then draws the two check marks from the stored path: when
     * hasSavedPath is true the phone row gets edit_yes and the removable row edit_no, otherwise
     * the reverse, and phoneSelected is kept in step with the marks.
     */
    public final void initPathViews() {
        StoreSelectBinding binding = this.binding;
        HeadView headView = binding.headView;
        String string = getString(R.string.data_path);
        headView.setTitle(string);
        if (hasSavedPath()) {
            this.phoneSelected = true;
            StoreSelectBinding binding2 = this.binding;
            binding2.phoneSelectCb.setBackgroundResource(R.drawable.edit_yes);
            StoreSelectBinding binding3 = this.binding;
            binding3.outSelectCb.setBackgroundResource(R.drawable.edit_no);
            return;
        }
        this.phoneSelected = false;
        StoreSelectBinding binding4 = this.binding;
        binding4.phoneSelectCb.setBackgroundResource(R.drawable.edit_no);
        StoreSelectBinding binding5 = this.binding;
        binding5.outSelectCb.setBackgroundResource(R.drawable.edit_yes);
    }

    /**
     * Creates the shared DownloadPathStore from its static application when none exists yet, then
     * asks FileUtils whether the stored download path is an app directory; the rest of the screen
     * reads true as phone storage being selected.
     */
    public final boolean hasSavedPath() {
        DownloadPathStore store = DownloadPathStore.instance;
        if (store == null) {
            Application application = DownloadPathStore.application;
            store = new DownloadPathStore(application, null);
            DownloadPathStore.instance = store;
        }
        return FileUtils.isAppDirectory(store.getDownloadPath());
    }

    @Override
    public void onClick(View view) {
        CommonUtils.dispatchClick(this, view);
    }

    @Override
    public void onDestroy() {
        // Clearing before super disposes any check still running, so its callback cannot redraw
        // the binding or open a dialog on an activity that is finishing.
        pathCheckDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layout = R.layout.activity_data_path;
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, layout);
        // The cast requires activity_data_path to generate StoreSelectBinding; any other binding
        // type throws ClassCastException here.
        binding = (StoreSelectBinding) contentView;

        // Draws the current choice before the click listeners are attached, so the first tap sees
        // correct marks and a correct phoneSelected.
        initPathViews();

        StoreSelectBinding binding = this.binding;
        binding.phoneRl.setOnClickListener(this);

        StoreSelectBinding binding2 = this.binding;
        binding2.outStoreRl.setOnClickListener(this);

        File file;

        // Total bytes come from FileUtils, while free bytes are the data directory's block size
        // times its available blocks; for example 4096-byte blocks with 1,000,000 free gives
        // 4,096,000,000 bytes before formatting.
        String totalSize = FileUtils.formatSize(FileUtils.getTotalBytes(), true);
        file = Environment.getDataDirectory();
        LogPrinter.log(6, null, "path -> " + file.getAbsolutePath(), new Object[0]);
        StatFs statFs2 = new StatFs(file.getPath());
        long blockSize = statFs2.getBlockSize();
        String availableSize = FileUtils.formatSize(blockSize * statFs2.getAvailableBlocks(), true);
        StoreSelectBinding binding3 = this.binding;
        TextView textView = binding3.storeInfoTv;
        String stringResource = TextHelper.getStringResource(R.string.data_path_info, "BaseApplication.getConte…esources.getString(strID)");
        // The data_path_info format string takes total size first and available size second.
        String storeInfo = String.format(stringResource, Arrays.copyOf(new Object[]{totalSize, availableSize}, 2));
        textView.setText(storeInfo);

        String externalPath = null;
        StorageManager storageManager = (StorageManager) BaseApplication.getAppContext().getSystemService(
                "storage");


        // getVolumePaths is reached by reflection, and every returned path is printed to standard
        // output. The second entry is taken as the removable volume, so with a single entry, or
        // with any of the four caught reflection exceptions, externalPath stays null.
        try {
            Method method;
            method = StorageManager.class.getMethod("getVolumePaths");
            method.setAccessible(true);
            Object invoke = method.invoke(storageManager);
            for (int i = 0; i < ((String[]) invoke).length; i++) {
                System.out.println(((String[]) invoke)[i]);
            }
            String[] paths = (String[]) invoke;
            if (paths.length > 1) {
                externalPath = paths[1];
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }


        // A candidate is kept only if getVolumeState, also called by reflection, returns
        // Environment.MEDIA_MOUNTED; an empty state, any other state or any exception clears it.
        if (!TextUtils.isEmpty(externalPath)) {
            //判断是否已挂载
            try {
                StorageManager storageManager2 = (StorageManager)
                        BaseApplication.getAppContext().getSystemService("storage");
                Method getVolumeState = StorageManager.class.getMethod("getVolumeState", String.class);
                getVolumeState.setAccessible(true);
                String state = (String) getVolumeState.invoke(storageManager2, externalPath);
                if (TextUtils.isEmpty(state) || !TextUtils.equals(state, Environment.MEDIA_MOUNTED)) {
                    externalPath = null;
                }
            } catch (Exception e) {
                externalPath = null;
            }

        } else {
            externalPath = null;
        }
        // Set only here, so a volume mounted or removed while the screen is open is not picked up
        // until it is created again.
        sdCardPath = externalPath;

        // With no usable removable volume its row is hidden, so only the phone row can be tapped.
        if (sdCardPath == null) {
            StoreSelectBinding binding4 = this.binding;
            RelativeLayout relativeLayout = binding4.outStoreRl;
            relativeLayout.setVisibility(View.GONE);
            //如果没有外置sd卡
            if (!hasSavedPath()) {
                //没有保存路径的话，默认设置手机存储
                DownloadPathStore store = DownloadPathStore.instance;
                if (store == null) {
                    Application application = DownloadPathStore.application;
                    store = new DownloadPathStore(application, null);
                    DownloadPathStore.instance = store;
                }
                // Passing true with a null path selects phone storage; the initPathViews call that
                // follows rereads the store, so the marks and phoneSelected match what was saved.
                store.updateDownloadPath(true, null);
                initPathViews();
            }
        } else {
            // The removable row shows the same data_path_info text built from the volume's own
            // StatFs: total is block count times block size, and free is available blocks times
            // block size.
            StoreSelectBinding binding5 = this.binding;
            RelativeLayout relativeLayout2 = binding5.outStoreRl;
            relativeLayout2.setVisibility(View.VISIBLE);
            long sdTotalBytes = 0;
            if (!TextUtils.isEmpty(sdCardPath)) {
                StatFs sdStatFs = new StatFs(sdCardPath);
                long sdBlockSize = sdStatFs.getBlockSize();
                long sdTotalBlocks = sdStatFs.getBlockCount();
                sdTotalBytes = sdTotalBlocks * sdBlockSize;
            }
            String sdTotalSize = FileUtils.formatSize(sdTotalBytes, true);
            long sdAvailableBytes = 0;
            if (!TextUtils.isEmpty(sdCardPath)) {
                StatFs statFs3 = new StatFs(sdCardPath);
                long blockSize2 = statFs3.getBlockSize();
                long availableBlocksLong = statFs3.getAvailableBlocks();
                sdAvailableBytes = blockSize2 * availableBlocksLong;
            }
            String sdAvailableSize = FileUtils.formatSize(sdAvailableBytes, true);

            StoreSelectBinding binding6 = this.binding;
            TextView textView2 = binding6.outInfoTv;
            String stringResource2 = TextHelper.getStringResource(R.string.data_path_info, "BaseApplication.getConte…esources.getString(strID)");
            String outInfo = String.format(stringResource2, Arrays.copyOf(new Object[]{sdTotalSize, sdAvailableSize}, 2));
            textView2.setText(outInfo);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only a tap on the row that is not already selected does anything: the phone row acts
        // when hasSavedPath is false, and the removable row when it is true.
        int id = v.getId();
        if (id == R.id.phone_rl) {
            boolean savedPath = hasSavedPath();
            if (!savedPath) {
                // Set before the asynchronous check so that applyPathChoice, which runs later on
                // the main thread, applies phone storage.
                this.phoneSelected = true;
                // The queue check runs on an io thread and its result arrives on the main thread.
                // A status of 1 means downloads are pending and opens the confirm dialog, any
                // other value applies the choice at once, and an error also opens the dialog.
                Observable<Integer> stateObservable = Observable.create(NetworkStateSource.instance);
                Observable<Integer> subscribeOn = stateObservable.subscribeOn(Schedulers.io());
                Observable<Integer> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
                Disposable subscribe = observeOn.subscribe(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer status) {
                        if (status == null || status != 1) {
                            applyPathChoice(DataPathActivity.this);
                        } else {
                            showSwitchDialog(DataPathActivity.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        showSwitchDialog(DataPathActivity.this);
                    }
                });
                // Tracked so that onDestroy can dispose it if the screen closes before the check
                // finishes.
                pathCheckDisposables.add(subscribe);

            }
        } else if (id == R.id.out_store_rl) {
            if (hasSavedPath()) {
                // Switching to the removable volume first requests a permission through
                // CommonUtils; a false result leaves the selection and the stored path unchanged.
                CommonUtils.requestPermission(this, new BooleanCallback() {
                    @Override
                    public final void onResult(boolean result) {
                        if (result) {
                            phoneSelected = false;
                            // Same pending-download check as the phone row but built on
                            // ConnectivityStateSource; both sources emit 1 when downloads are
                            // pending and 2 otherwise.
                            Observable<Integer> stateObservable = Observable.create(ConnectivityStateSource.instance);
                            Observable<Integer> subscribeOn = stateObservable.subscribeOn(Schedulers.io());
                            Observable<Integer> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
                            Disposable subscribe = observeOn.subscribe(new Consumer<Integer>() {
                                @Override
                                public final void accept(Integer status) {
                                    if (status == null || status != 1) {
                                        applyPathChoice(DataPathActivity.this);
                                    } else {
                                        showSwitchDialog(DataPathActivity.this);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable throwable) {
                                    showSwitchDialog(DataPathActivity.this);
                                }
                            });
                            pathCheckDisposables.add(subscribe);
                        }
                    }
                });
            }
        }
    }

    /**
     * Called on the main thread from the check callbacks. It redraws the marks from phoneSelected,
     * then saves the choice to DownloadPathStore, and every branch ends by posting a
     * DownloadPathEvent on the default EventBus.
     */
    public static final void applyPathChoice(DataPathActivity activity) {
        if (activity.phoneSelected) {
            StoreSelectBinding binding = activity.binding;
            binding.phoneSelectCb.setBackgroundResource(R.drawable.edit_yes);
            StoreSelectBinding binding2 = activity.binding;
            binding2.outSelectCb.setBackgroundResource(R.drawable.edit_no);
        } else {
            StoreSelectBinding binding3 = activity.binding;
            binding3.phoneSelectCb.setBackgroundResource(R.drawable.edit_no);
            StoreSelectBinding binding4 = activity.binding;
            binding4.outSelectCb.setBackgroundResource(R.drawable.edit_yes);
        }

        if (activity.phoneSelected) {
            DownloadPathStore store = DownloadPathStore.instance;
            if (store == null) {
                Application application = DownloadPathStore.application;
                store = new DownloadPathStore(application, null);
                DownloadPathStore.instance = store;
            }
            // updateDownloadPath(true, null) is how phone storage is stored, here and in both
            // fallbacks below.
            store.updateDownloadPath(true, null);
        } else if (TextUtils.isEmpty(activity.sdCardPath)) {
            DownloadPathStore store = DownloadPathStore.instance;
            if (store == null) {
                Application application = DownloadPathStore.application;
                store = new DownloadPathStore(application, null);
                DownloadPathStore.instance = store;
            }
            store.updateDownloadPath(true, null);
            StoreSelectBinding binding5 = activity.binding;
            binding5.phoneSelectCb.setBackgroundResource(R.drawable.edit_yes);
            StoreSelectBinding binding6 = activity.binding;
            binding6.outSelectCb.setBackgroundResource(R.drawable.edit_no);
        } else {
            // The target is the app-specific folder <volume>/Android/data/<package name>. mkdirs
            // runs only when the folder is missing, and success is judged by the second exists
            // call rather than by the value mkdirs returns.
            String sdAppFolder = activity.sdCardPath + File.separator + "Android" + File.separator + "data" + File.separator + activity.getPackageName();
            File appFolder = new File(sdAppFolder);
            if (!appFolder.exists()) {
                appFolder.mkdirs();
            }
            // If the folder still does not exist, the choice falls back to phone storage exactly
            // as in the empty-path case, marks included.
            if (!appFolder.exists()) {
                DownloadPathStore store = DownloadPathStore.instance;
                if (store == null) {
                    Application application = DownloadPathStore.application;
                    store = new DownloadPathStore(application, null);
                    DownloadPathStore.instance = store;
                }
                store.updateDownloadPath(true, null);
                StoreSelectBinding binding7 = activity.binding;
                binding7.phoneSelectCb.setBackgroundResource(R.drawable.edit_yes);
                StoreSelectBinding binding8 = activity.binding;
                binding8.outSelectCb.setBackgroundResource(R.drawable.edit_no);
            } else {
                DownloadPathStore store = DownloadPathStore.instance;
                if (store == null) {
                    Application application = DownloadPathStore.application;
                    store = new DownloadPathStore(application, null);
                    DownloadPathStore.instance = store;
                }
                // On success the folder is saved in three places: as the download path with the
                // phone flag false, under the user_sd_path preference, and as the storage root
                // handed to DownloadQueueManager.
                store.updateDownloadPath(false, sdAppFolder);
                DownloadPathStore store2 = DownloadPathStore.instance;
                if (store2 == null) {
                    Application application = DownloadPathStore.application;
                    store2 = new DownloadPathStore(application, null);
                    DownloadPathStore.instance = store2;
                }
                store2.preferences.edit().putString("user_sd_path", sdAppFolder).apply();
                DownloadQueueManager.Companion.getInstance().initDownloadStorage(BaseApplication.getApplication(), sdAppFolder);
            }
        }

        // Posted after every branch, including both fallbacks to phone storage, so subscribers
        // hear of each change to the stored path.
        EventBus.getDefault().post(new DownloadPathEvent());
    }

    /**
     * Static accessor for the mCommonDialog field inherited from BaseActivity.
     */
    public static final CommonDialog getPresenter(DataPathActivity activity) {
        return activity.mCommonDialog;
    }

    /**
     * Opens the confirm dialog used when downloads are pending, with the tip title, the
     * switch_path_msg text, and confirm and cancel labels. DataPathDismissListener, built with
     * this activity, is passed right after the confirm label, and null is passed after the cancel
     * label.
     */
    public static final void showSwitchDialog(DataPathActivity activity) {
        String stringResource = TextHelper.getStringResource(
                R.string.dialog_title_tip, "BaseApplication.getConte…esources.getString(strID)");
        String stringResource2 = TextHelper.getStringResource(
                R.string.switch_path_msg, "BaseApplication.getConte…esources.getString(strID)");
        String stringResource3 = TextHelper.getStringResource(
                R.string.btn_confirm, "BaseApplication.getConte…esources.getString(strID)");
        DataPathDismissListener dismissDialogInterface = new DataPathDismissListener(activity);
        String stringResource4 = TextHelper.getStringResource(
                R.string.btn_cancel, "BaseApplication.getConte…esources.getString(strID)");
        activity.showConfirmDialog(stringResource, stringResource2, stringResource3,
                dismissDialogInterface, stringResource4, null);
    }
}
