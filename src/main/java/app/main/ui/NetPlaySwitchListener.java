/*
 * Reacts to the net-play switch in settings by updating the switch background, saving the choice,
 * and changing when downloads may run. The value goes into DownloadPathStore's preferences under
 * is_net_play. It is then read back through isNetPlay() to set the Requirements of the managers
 * held by DownloadCacheManager and SdDownloadCacheManager.
 */
package app.main.ui;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.obleza.main.SettingsActivity;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

import app.download.cache.DownloadCacheManager;
import app.download.prefs.DownloadPathStore;
import app.download.sdcache.SdDownloadCacheManager;

public final class NetPlaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public NetPlaySwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            ((CheckBox) this.activity.findCachedView(ViewIds.switch_iv)).setBackgroundResource(DrawableIds.setting_on);
        } else {
            ((CheckBox) this.activity.findCachedView(ViewIds.switch_iv)).setBackgroundResource(DrawableIds.setting_off);
        }
        // The store is a lazily created static singleton built from the static application; if
        // none exists yet, one is created and published before use.
        DownloadPathStore store = DownloadPathStore.instance;
        if (store == null) {
            Application application = DownloadPathStore.application;
            store = new DownloadPathStore(application, null);
            DownloadPathStore.instance = store;
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads of the same SharedPreferences see the new value right away.
        store.preferences.edit().putBoolean("is_net_play", isChecked).apply();
        DownloadPathStore netPlayStore = DownloadPathStore.instance;
        if (netPlayStore == null) {
            Application application = DownloadPathStore.application;
            netPlayStore = new DownloadPathStore(application, null);
            DownloadPathStore.instance = netPlayStore;
        }
        // Requirements flag 1 is ExoPlayer's NETWORK (any connection) and 2 is NETWORK_UNMETERED;
        // a manager that has not been created yet is skipped and left unchanged.
        if (netPlayStore.isNetPlay()) {
            DownloadManager downloadManager = DownloadCacheManager.downloadManager;
            if (downloadManager != null) {
                downloadManager.setRequirements(new Requirements(1));
            }
            DownloadManager sdDownloadManager = SdDownloadCacheManager.downloadManager;
            if (sdDownloadManager != null) {
                sdDownloadManager.setRequirements(new Requirements(1));
            }
        } else {
            DownloadManager downloadManager = DownloadCacheManager.downloadManager;
            if (downloadManager != null) {
                downloadManager.setRequirements(new Requirements(2));
            }
            DownloadManager sdDownloadManager = SdDownloadCacheManager.downloadManager;
            if (sdDownloadManager != null) {
                sdDownloadManager.setRequirements(new Requirements(2));
            }
        }
    }
}
