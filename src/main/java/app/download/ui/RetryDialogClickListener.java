/*
 * Retry button handler for the fragment's error dialog: it shows the loading state, dismisses the
 * dialog, then reloads the fragment's data after a delay.
 */
package app.download.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.common.widget.LoadingView;

import app.main.ui.ViewIds;

public final class RetryDialogClickListener implements View.OnClickListener {

    public final RecommendFragment fragment;

    @Override
    public final void onClick(View view) {
        LoadingView loadingView = (LoadingView) fragment.findCachedView(ViewIds.loadingView);
        if (loadingView != null)
            loadingView.showLoading();

        Dialog commonDialog =  fragment.commonDialog;
        if (commonDialog != null)
            commonDialog.dismiss();

        // The reload is posted on the loading view with a 1000 ms delay. If findCachedView finds
        // no loading view, no reload is scheduled.
        LoadingView loadingView3 = (LoadingView) fragment.findCachedView(ViewIds.loadingView);
        if (loadingView3 != null)
            loadingView3.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    // Goes through the fragment's static accessor, which calls loadData.
                    RecommendFragment.reloadData(fragment);
                }
            }, 1000L);
    }

    public RetryDialogClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
