/*
 * Base activity for the app's screens. Every getResources call rescales the display metrics to a
 * 360-unit design width through ScreenAdapter. onCreate finishes a non-root instance started by a
 * MAIN/LAUNCHER intent and skips the status bar setup for it. One confirm dialog and one loading
 * dialog are kept in public fields: showConfirmDialog replaces the held confirm dialog, and
 * onPause dismisses and drops both once the activity is finishing.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialog.CommonDialog;
import app.ui.dialog.LoadingDialog;
import app.util.ActivityUtilsKt;
import app.util.ScreenAdapter;
import kotlin.jvm.internal.Intrinsics;

public class BaseActivity extends AppCompatActivity {

    /**
     * Null whenever no dialog could be shown, because showConfirmDialog stores only a dialog it
     * actually showed.
     */
    public CommonDialog mCommonDialog;
    public LoadingDialog loadingDialog;
    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        ScreenAdapter.adaptDensity(this, resources, 360);
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity activity = this;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Starts true and is cleared for a task root, for any intent that is not a MAIN action
        // with the LAUNCHER category, and on an exception; only a non-root instance with such an
        // intent keeps it true and is finished.
        boolean finished = true;
        try {
            if (!activity.isTaskRoot()) {
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                String action = intent.getAction();
                if (action == null || !intent.hasCategory("android.intent.category.LAUNCHER") || !Intrinsics.areEqual("android.intent.action.MAIN", action)) {
                    finished = false;
                }
                if (finished) {
                    activity.finish();
                }
            } else {
                finished = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finished = false;
        }
        if(finished) return;
        getWindow().setStatusBarColor(Color.BLACK);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dialogs survive an ordinary pause and are dismissed and released only when the activity
        // is going away.
        if (isFinishing()) {
            Dialog dialog = this.mCommonDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            mCommonDialog = null;
            Dialog loading = this.loadingDialog;
            if (loading != null) {
                loading.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * One confirm dialog per activity. A held one is replaced by a new dialog with the new text and
     * listeners. Without a noClickListener the dialog has a single button and stays cancelable;
     * with one it cannot be cancelled.
     */
    public void showConfirmDialog(String title, String msg, String yesText, View.OnClickListener yesClickListener, String noText, View.OnClickListener noClickListener) {
        CommonDialog commonDialog;
        CommonDialog shownDialog = null;
        CommonDialog newDialog = null;
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(yesClickListener, "yesClickListener");
        if (this.mCommonDialog == null) {
            if (noClickListener == null) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                BaseActivity activity = this;
                // Bit 2 in the last argument makes CommonDialog ignore theme id 0 and use its
                // default theme.
                commonDialog = new CommonDialog(activity, 0, 2);
                commonDialog.setContent(title, msg, yesText, yesClickListener, null, null);
                Activity hostActivity = ActivityUtilsKt.getActivity(activity);
                // When the host is missing or finishing the dialog is never shown, shownDialog
                // stays null, and the field below is cleared rather than holding an unshown
                // dialog.
                if (!(hostActivity == null || hostActivity.isFinishing())) {
                    commonDialog.show();
                    shownDialog = commonDialog;
                }
            } else {
                Intrinsics.checkNotNullParameter(msg, "msg");
                BaseActivity activity = this;
                commonDialog = new CommonDialog(activity, 0, 2);
                commonDialog.setCancelable(false);
                commonDialog.setContent(title, msg, yesText, yesClickListener, noText, noClickListener);
                Activity hostActivity = ActivityUtilsKt.getActivity(activity);
                if (!(hostActivity == null || hostActivity.isFinishing())) {
                    commonDialog.show();
                    shownDialog = commonDialog;
                }
            }
            newDialog = shownDialog;
            this.mCommonDialog = newDialog;
            return;
        }
        // The held dialog shows the content it was created with, so it is discarded and a fresh
        // one is built.
        this.mCommonDialog.dismiss();
        this.mCommonDialog = null;
        // The recursive call finds the field null and takes the branch above, so it recurses at
        // most once.
        showConfirmDialog(title, msg, yesText, yesClickListener, noText, noClickListener);
    }


}
