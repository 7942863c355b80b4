/*
 * Resumes stored downloads when the download detail screen opens, and routes detail events to the
 * screen's navigation graph. onCreate picks one of two download managers from the path setting,
 * puts interrupted tasks in its database back to state 0, queues up to three of them by URL, and
 * starts them along with a UI timer. onResume and onPause toggle the download queue's active flag,
 * and onResume registers the activity with the default EventBus, which onDestroy undoes. While it
 * is registered, each posted DownloadEntity navigates to the finish action with its video id.
 */
package com.obleza.main;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obleza.db.entity.DownloadEntity;

import java.util.List;

import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;
import app.ui.base.BaseActivity;
import app.download.manager.DownloadController;
import app.download.manager.DownloadQueueManager;
import app.download.manager.NewDownloadManager;
import app.download.prefs.DownloadPathStore;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dl_activity/download_detail")
public final class DownloadDetailActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_download_detail);
        DownloadQueueManager.Companion.getInstance();
        // The path store is a lazily built singleton; checkNotNull throws if its static
        // application has not been set before this screen opens.
        DownloadPathStore pathStore = DownloadPathStore.instance;
        if (pathStore == null) {
            Application application = DownloadPathStore.application;
            Intrinsics.checkNotNull(application);
            pathStore = new DownloadPathStore(application, null);
            DownloadPathStore.instance = pathStore;
        }
        // The path setting picks the manager to resume, as DownloadQueueManager does: NewDownloadManager
        // for a chosen path, DownloadController for the default one. Both branches run the same steps, so a change to one must
        // be made in the other.
        if (!pathStore.isDefaultPath()) {
            NewDownloadManager manager = NewDownloadManager.Companion.getInstance();
            // Locking the manager makes the started check and the resume steps one unit, so two
            // callers cannot both resume the same tasks. Each return inside exits onCreate itself,
            // so code added after this if/else would be skipped whenever tasks were already
            // resumed or none are pending.
            synchronized (manager) {
                // Resumes the stored tasks only once
                if (manager.started) {
                    return;
                }
                manager.started = true;
                // Tasks left running or waiting (states 3 and 2) go back to not started (state 0)
                List<DownloadEntity> workingTasks = manager.downloadDao.getEntitiesByStates(3, 2);
                if (!workingTasks.isEmpty()) {
                    for (DownloadEntity entity : workingTasks) {
                        entity.setState(0);
                        // The reset state is written back so that the following query for state 0
                        // returns these tasks too.
                        manager.downloadDao.update(entity);
                    }
                }
                List<DownloadEntity> unStartedTasks = manager.downloadDao.getEntitiesByStates(0);
                if (unStartedTasks.isEmpty()) {
                    return;
                }
                // Entries from an earlier resume are dropped before the map is refilled, keyed by
                // download URL; when two tasks share a URL only the later one is kept, so fewer
                // tasks may start.
                manager.downloadingMap.clear();
                // At most three tasks are resumed
                if (unStartedTasks.size() <= 3) {
                    for (DownloadEntity entity : unStartedTasks) {
                        String downloadUrl = entity.getDownloadUrl();
                        Intrinsics.checkNotNull(downloadUrl);
                        manager.downloadingMap.put(downloadUrl, entity);
                    }
                } else {
                    // With five pending tasks, the first three in the order the query returns them
                    // are queued and the other two stay in state 0 in the database; checkNotNull
                    // throws on a task without a URL.
                    String downloadUrl = unStartedTasks.get(0).getDownloadUrl();
                    Intrinsics.checkNotNull(downloadUrl);
                    manager.downloadingMap.put(downloadUrl, unStartedTasks.get(0));
                    String downloadUrl1 = unStartedTasks.get(1).getDownloadUrl();
                    Intrinsics.checkNotNull(downloadUrl1);
                    manager.downloadingMap.put(downloadUrl1, unStartedTasks.get(1));
                    String downloadUrl2 = unStartedTasks.get(2).getDownloadUrl();
                    Intrinsics.checkNotNull(downloadUrl2);
                    manager.downloadingMap.put(downloadUrl2, unStartedTasks.get(2));
                }
                NewDownloadManager.Companion.getDownloadManager().setStopReason(null, 100);
                // Every queued entry is started with the tag "resumeFirst", and the UI timer is
                // then started once for the whole batch.
                for (DownloadEntity entity : manager.downloadingMap.values()) {
                    manager.startDownloadTask("resumeFirst", entity);
                }
                manager.startUiTimer();
            }

        } else {
            DownloadController manager = DownloadController.Companion.getInstance();
            // Same steps on the default-path manager; the notes on the other branch apply here
            // too.
            synchronized (manager) {
                // Resumes the stored tasks only once
                if (manager.started) {
                    return;
                }
                manager.started = true;
                // Tasks left running or waiting (states 3 and 2) go back to not started (state 0)
                List<DownloadEntity> workingTasks = manager.downloadDao.getEntitiesByStates(3, 2);
                if (!workingTasks.isEmpty()) {
                    for (DownloadEntity entity : workingTasks) {
                        entity.setState(0);
                        manager.downloadDao.update(entity);
                    }
                }
                List<DownloadEntity> unStartedTasks = manager.downloadDao.getEntitiesByStates(0);
                if (unStartedTasks.isEmpty()) {
                    return;
                }
                manager.downloadingMap.clear();
                // At most three tasks are resumed
                if (unStartedTasks.size() <= 3) {
                    for (DownloadEntity entity : unStartedTasks) {
                        String downloadUrl = entity.getDownloadUrl();
                        Intrinsics.checkNotNull(downloadUrl);
                        manager.downloadingMap.put(downloadUrl, entity);
                    }
                } else {
                    String downloadUrl = unStartedTasks.get(0).getDownloadUrl();
                    Intrinsics.checkNotNull(downloadUrl);
                    manager.downloadingMap.put(downloadUrl, unStartedTasks.get(0));
                    String downloadUrl1 = unStartedTasks.get(1).getDownloadUrl();
                    Intrinsics.checkNotNull(downloadUrl1);
                    manager.downloadingMap.put(downloadUrl1, unStartedTasks.get(1));
                    String downloadUrl2 = unStartedTasks.get(2).getDownloadUrl();
                    Intrinsics.checkNotNull(downloadUrl2);
                    manager.downloadingMap.put(downloadUrl2, unStartedTasks.get(2));
                }
                DownloadController.Companion.getDownloadManager().setStopReason(null, 100);
                for (DownloadEntity entity : manager.downloadingMap.values()) {
                    manager.startDownloadTask("resumeFirst", entity);
                }
                manager.startUiTimer();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration is undone only here, so pausing leaves the subscriber live until the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the queue's active flag while the screen is not in front; onResume sets it back.
        DownloadQueueManager.Companion.getInstance().setDownloadActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and registering the same subscriber twice
        // makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        DownloadQueueManager.Companion.getInstance().setDownloadActive(true);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onToRxDlDetailEvent(@NonNull DownloadEntity videoEntity) {
        Intrinsics.checkNotNullParameter(videoEntity, "event");
        Bundle bundle = new Bundle();
        bundle.putInt("videoId", videoEntity.getVideoId());
        NavController findNavController = Navigation.findNavController(this, ViewIds.my_nav_host_fragment);
        findNavController.navigate(ViewIds.action_finish, bundle);
    }

    /**
     * Returns the result of navigateUp, which is false when the controller had nowhere to go.
     */
    public boolean handleBack() {
        NavController navHostFragment = Navigation.findNavController(this, ViewIds.my_nav_host_fragment);
        // Pops the back stack, or rebuilds the parent task when only a deep linked destination is left
        return navHostFragment.navigateUp();
    }
}
