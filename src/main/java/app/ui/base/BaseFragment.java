/*
 * Base fragment that turns lifecycle callbacks into overridable hooks. onCreateView calls
 * createContentView, and onViewCreated calls onViewReady. onActivityCreated calls initViews and
 * then initData, and onDestroyView dismisses the held dialog before calling releaseResources.
 * showCommonDialog builds a cancelable two-button CommonDialog on the host activity and keeps it
 * in commonDialog.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.CommonDialog;
import app.util.ActivityUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment {

    public String title;
    public CommonDialog commonDialog;

    /**
     * True only when getActivity() is non-null, not finishing, and isAdded() is true.
     */
    public boolean isActivityAvailable() {
        return getActivity() != null && (getActivity() == null || (!getActivity().isFinishing() && isAdded()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are set up before data is loaded, so initData may rely on whatever initViews
        // prepared.
        initViews(savedInstanceState);
        initData();
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Returning null leaves the fragment without a view, so subclasses that show UI must
        // override this.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return createContentView(inflater, container);
    }

    public void onViewReady(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    public void showCommonDialog(String title, String msg, String yes, View.OnClickListener okClick, String no, View.OnClickListener noClick) {
        CommonDialog commonDialog;
        CommonDialog shownDialog = null;
        // All six arguments must be non-null; these checks throw before any dialog is touched.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(yes, "yes");
        Intrinsics.checkNotNullParameter(okClick, "okClick");
        Intrinsics.checkNotNullParameter(no, "no");
        Intrinsics.checkNotNullParameter(noClick, "noClick");
        CommonDialog current = this.commonDialog;
        if (current == null) {
            FragmentActivity host = getActivity();
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Without a host activity no dialog is built and commonDialog is set to null.
            if (host != null) {
                commonDialog = new CommonDialog(host, 0, 2);
                // Unlike the two-button form in BaseActivity, this dialog stays cancelable with
                // the back key.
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
            // The held dialog shows the content it was created with, so it is discarded and a
            // fresh one is built.
            current.dismiss();
            this.commonDialog = null;
            // With the field cleared, the recursive call builds the new dialog, so it recurses
            // only once.
            showCommonDialog(title, msg, yes, okClick, no, noClick);
            return;
        }
        Dialog dialog = this.commonDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        // The field is not cleared here, so a later showCommonDialog dismisses this instance again
        // before building a new one.
        Dialog dialog = this.commonDialog;
        if (dialog != null && dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
        releaseResources();
    }

    public void releaseResources() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        onViewReady(view);
    }

}
