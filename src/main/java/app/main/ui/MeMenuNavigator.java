/*
 * Turns a selected position in the MeActivity menu into navigation. Positions 0, 1, 2, 4 and 6
 * open routes through ARouter. Position 3 calls MeActivity.checkLoginAndProceed instead of opening
 * a route directly.
 */
package app.main.ui;

import app.main.callback.SelectionCallback;
import com.obleza.main.MeActivity;

public final class MeMenuNavigator implements SelectionCallback {
    public final MeActivity activity;

    public MeMenuNavigator(final MeActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onSelect(final int index) {
        switch (index) {
            case 0:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/dl_activity/download_detail").navigation();
                break;
            case 1:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity_main_module/history").navigation();
                break;
            case 2:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity_main_module/favorite").navigation();
                break;
            case 3:
                MeActivity.checkLoginAndProceed(activity);
                break;
            case 4:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity_main_module/feedback").navigation();
                break;
            // Position 5 and any value outside 0 to 6 match no case and do nothing; case 6 runs on
            // into default, which only breaks.
            case 6:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity_main_module/settings").navigation();
            default:
                break;
        }
    }
}
