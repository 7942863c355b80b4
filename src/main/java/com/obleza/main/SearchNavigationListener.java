package com.obleza.main;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.base.OnNoDoubleClickListener;
import app.util.CommonUtils;

/**
 * Stateless, so one instance can serve many views. Opens search with key_search_gender set to 1.
 */
public final class SearchNavigationListener implements OnNoDoubleClickListener {

    // Method to handle click events
    @Override
    public void onClick(View v) {
        // Forward the click to the shared click handler
        CommonUtils.handleClick(this, v);
    }

    @Override
    public void onNoDoubleClick(View paramView) {
        // Navigate to the search activity
        ARouter.getInstance().build("/activity_main_module/search").
                withInt("key_search_gender", 1).navigation();
    }

}
