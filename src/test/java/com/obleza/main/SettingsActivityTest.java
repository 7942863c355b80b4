/*
 * Walks the settings screen in a single test: it seeds a stored login and sets the installed
 * version code to 0, builds the activity, and then checks in turn the upgrade row and its dialog,
 * the mobile-network download switch, clearing the cache, and signing out. All the steps share one
 * activity and the login table. Sign-out comes last because it deletes the login row and hides the
 * button.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.LoginEntity;
import com.obleza.tv.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.db.dao.LoginDaoImpl;
import app.download.cache.DownloadCacheManager;
import app.download.prefs.DownloadPathStore;
import app.download.sdcache.SdDownloadCacheManager;
import app.main.ui.ViewIds;
import app.ui.base.OnNoDoubleClickListener;

public class SettingsActivityTest extends AppTest {

    /** The version row is filled from the upgrade info (kept for its dialog); the switch stores the download setting; clear cache and sign-out work. */
    @Test
    public void versionSwitchCacheAndSignOut() throws Exception {
        // The DAO is cast to its generated implementation so the row can be inserted directly
        // through insertionAdapter.
        LoginDaoImpl logins = (LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao();
        LoginEntity login = new LoginEntity();
        login.token = "t";
        login.thirdLoginType = 1;
        logins.insertionAdapter.insert(login);
        // installed as version 0, so the server's version 1 is an upgrade
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // upgradeBean is filled only once the upgrade info arrives, so the label and the dialog
        // are checked only after that.
        await(() -> activity.upgradeBean != null);
        assertEquals(activity.getString(app.main.ui.StringRes.update), ((TextView) activity.findViewById(ViewIds.red_update_tv)).getText().toString());
        activity.findViewById(ViewIds.version_update_rl).performClick();
        assertTrue(activity.mCommonDialog.isShowing());

        // the download engine is static: drop one an earlier test built on its own Application
        DownloadCacheManager.downloadManager = null;
        SdDownloadCacheManager.downloadManager = null;
        CheckBox mobile = activity.findViewById(ViewIds.switch_iv);
        // The box is flipped from whatever state it starts in; the stored setting must then match
        // the new state.
        mobile.setChecked(!mobile.isChecked());
        assertEquals(mobile.isChecked(), DownloadPathStore.instance.isNetPlay());

        // The static last-click time is zeroed before the clear-cache tap.
        OnNoDoubleClickListener.Holder.lastClickTime = 0;
        activity.findViewById(ViewIds.clear_memory_rl).performClick();
        assertEquals("0M", ((TextView) activity.findViewById(ViewIds.memory_size_tv)).getText().toString());

        View logout = activity.findViewById(ViewIds.btnLogout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        // findLogin returning null shows that sign-out deleted the stored login row.
        assertNull(logins.findLogin());
        assertEquals(View.GONE, logout.getVisibility());
    }
}
