/*
 * Retry click handler that dismisses the fragment's dialog if one is held, shows the loading view,
 * and later asks the fragment to reload its search tags.
 */
package app.download.ui;

import android.app.Dialog;
import android.view.View;

import app.main.ui.ViewIds;
import com.obleza.common.widget.LoadingView;
import com.obleza.main.fragment.HomeTabOtherFragment;

public final class RetrySearchListener implements View.OnClickListener {
    public final HomeTabOtherFragment fragment;

    public RetrySearchListener(HomeTabOtherFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = HomeTabOtherFragment.getStateHolder(this.fragment);
        if (dialog != null) {
            dialog.dismiss();
        }
        ((LoadingView) this.fragment.getCachedView(ViewIds.loadingView)).showLoading();
        ((LoadingView) this.fragment.getCachedView(ViewIds.loadingView)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                HomeTabOtherFragment.reloadSearchTags(RetrySearchListener.this.fragment);
            }
        }, 1000L);
    }
}
