package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import m.n.d.e;

import app.ui.dialog.CommonDialog;
import app.util.ActivityUtilsKt;
import s.p.c.g;

public class BaseFragment extends Fragment {

    public String title;
    public CommonDialog commonDialog;

    /**
     * True only when k() is non-null, not finishing, and B() is true.
     */
    public boolean isActivityAvailable() {
        return k() != null && (k() == null || (!k().isFinishing() && B()));
    }

    /**
     * initViews always runs before initData, so initData may rely on whatever initViews set up.
     */
    @Override
    public void F(Bundle savedInstanceState) {
        this.D = true;
        initViews(savedInstanceState);
        initData();
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /**
     * The default null leaves the fragment with no content view; subclasses override this to
     * inflate one.
     */
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g.e(inflater, "inflater");
        return createContentView(inflater, container);
    }

    public void onViewReady(View rootView) {
        g.e(rootView, "rootView");
    }

    /**
     * Every argument must be non-null. A new dialog here is cancelable, unlike the two-button one
     * in BaseActivity. With no host, or a finishing host, commonDialog stays null and nothing is
     * shown.
     */
    public void showCommonDialog(String title, String msg, String yes, View.OnClickListener okClick, String no, View.OnClickListener noClick) {
        CommonDialog commonDialog;
        CommonDialog shownDialog = null;
        g.e(title, "title");
        g.e(msg, "msg");
        g.e(yes, "yes");
        g.e(okClick, "okClick");
        g.e(no, "no");
        g.e(noClick, "noClick");
        CommonDialog current = this.commonDialog;
        if (current == null) {
            e host = k();
            g.e(msg, "msg");
            if (host != null) {
                commonDialog = new CommonDialog(host, 0, 2);
                commonDialog.setCancelable(true);
                commonDialog.setContent(title, msg, yes, okClick, no, noClick);
                Activity activity = ActivityUtilsKt.getActivity(host);
                if (!(activity == null || activity.isFinishing())) {
                    commonDialog.show();
                    shownDialog = commonDialog;
                }
            }
            this.commonDialog = shownDialog;
        } else {
            // The held dialog is reused; only its stored fields are replaced.
            current.setContent(title, msg, yes, okClick, no, noClick);
        }
        Dialog dialog = this.commonDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The dialog is dismissed but the reference is kept, then the releaseResources hook runs.
     */
    @Override
    public void Q() {
        Dialog dialog = this.commonDialog;
        if (dialog != null && dialog != null) {
            dialog.dismiss();
        }
        this.D = true;
        releaseResources();
    }

    public void releaseResources() {
    }

    /**
     * Passes the created view on to onViewReady.
     */
    @Override
    public void f0(View view, Bundle savedInstanceState) {
        g.e(view, "view");
        onViewReady(view);
    }

}
