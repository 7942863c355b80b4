/*
 * Adds two mounted storage volumes, a phone volume and a card folder under the cache directory,
 * grants storage write permission and opens DataPathActivity. Clicking the card row stores the
 * card's app folder in DownloadPathStore and SdDownloadCacheManager and posts one
 * DownloadPathEvent, which onPath counts. With a download row then in the database, clicking the
 * phone row shows a dialog and leaves both the path and the event count unchanged. The finally
 * block resets the static DownloadPathStore.instance and sdCardDirName, which otherwise outlive
 * the test.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.widget.TextView;

import app.download.prefs.DownloadPathStore;
import app.download.sdcache.SdDownloadCacheManager;
import app.main.ui.ViewIds;
import app.ui.base.OnNoDoubleClickListener;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.main.model.DownloadPathEvent;
import com.obleza.tv.AppTest;
import com.obleza.tv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

/** Where downloads are kept: the phone or an SD card (a second storage volume). */
public class DataPathActivityTest extends AppTest {
    /**
     * Counts DownloadPathEvent posts received while the test is registered on the default
     * EventBus.
     */
    private int pathEvents;

    @Subscribe
    public void onPath(DownloadPathEvent event) {
        pathEvents++;
    }

    /** The card is chosen and its download stack set up; going back to the phone is refused while a download is pending. */
    @Test
    public void choosesTheCardAndRefusesAChangeWhileDownloadsArePending() {
        Application app = RuntimeEnvironment.getApplication();
        File card = new File(app.getCacheDir(), "card");
        card.mkdirs();
        StorageManager storage = app.getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("phone", app.getFilesDir(), "Phone", UserHandle.CURRENT, Environment.MEDIA_MOUNTED).build());
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("card", card, "Card", UserHandle.CURRENT, Environment.MEDIA_MOUNTED).build());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so getInstance does not return a store built by an earlier test, before these
        // volumes existed.
        DownloadPathStore.instance = null;
        EventBus.getDefault().register(this);
        try {
            DataPathActivity activity = Robolectric.buildActivity(DataPathActivity.class).setup().get();
            // The two rows are labelled with the phone and SD card strings, one for each added
            // volume.
            assertEquals(activity.getString(R.string.phone_store), ((TextView) activity.findViewById(ViewIds.store_name_tv)).getText().toString());
            assertEquals(activity.getString(R.string.sd_store), ((TextView) activity.findViewById(ViewIds.out_name_tv)).getText().toString());
            activity.findViewById(ViewIds.out_store_rl).performClick();
            // The expected folder is the card root plus Android/data/ and the app's package name.
            String folder = new File(card, "Android/data/" + app.getPackageName()).getPath();
            // The path change is awaited through its event rather than asserted right after the
            // click.
            awaitTicking(() -> pathEvents == 1);
            assertEquals(folder, DownloadPathStore.getInstance().getDownloadPath());
            assertEquals(folder, SdDownloadCacheManager.sdCardDirName);

            DownloadEntity pending = new DownloadEntity();
            // A row with only its URL set is enough for the phone row to refuse the change.
            pending.downloadUrl = "http://127.0.0.1/media/1001/1/1.wav";
            RoomDatabaseUtils.getInstance().getReadDao().insert(pending);
            // The card click set the shared debounce time, so it is reset to let this click
            // through.
            OnNoDoubleClickListener.Holder.lastClickTime = 0;
            activity.findViewById(ViewIds.phone_rl).performClick();
            awaitTicking(() -> activity.mCommonDialog != null);
            assertTrue(activity.mCommonDialog.isShowing());
            // The refusal leaves the card path in place and posts no second event.
            assertEquals(folder, DownloadPathStore.getInstance().getDownloadPath());
            assertEquals(1, pathEvents);
        } finally {
            EventBus.getDefault().unregister(this);
            // The card path is cleared from SdDownloadCacheManager and the store, so later tests
            // do not see it.
            SdDownloadCacheManager.sdCardDirName = "sd";
            DownloadPathStore.instance = null;
        }
    }
}
