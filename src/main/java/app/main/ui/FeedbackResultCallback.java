/*
 * Handles the result of posting a feedback message from the feedback screen. Both outcomes hide
 * the loading view and re-enable the send button. Success appends the returned FeedbackInfo to the
 * activity's list and scrolls to it, while failure shows a confirm dialog.
 */
package app.main.ui;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.common.widget.LoadingView;
import com.obleza.main.FeedbackActivity;
import com.obleza.main.model.FeedbackInfo;

import app.text.TextHelper;
import app.net.callback.ResultCallback;
import com.obleza.main.DialogClickListener;

public final class FeedbackResultCallback implements ResultCallback {
    public final FeedbackActivity activity;

    public FeedbackResultCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a FeedbackInfo; any other type throws ClassCastException here, before
        // any view is touched.
        FeedbackInfo info = (FeedbackInfo) result;
        ((LoadingView) this.activity.findViewById(ViewIds.loadingView)).hideAll();
        TextView feedback_send_tv = (TextView) this.activity.findViewById(ViewIds.feedback_send_tv);
        feedback_send_tv.setEnabled(true);
        FeedbackActivity feedbackActivity = this.activity;
        ((EditText) feedbackActivity.findViewById(ViewIds.feedback_input_et)).setText("");
        feedbackActivity.feedbackList.add(info);
        RecyclerView.Adapter adapter = feedbackActivity.adapter;
        if (adapter != null) {
            // The index is taken after the add, so it is the new item's position: a list of 4
            // becomes 5, and position 4 is inserted. With no adapter set, only the list changes,
            // but the scroll below still runs.
            adapter.notifyItemInserted(feedbackActivity.feedbackList.size() - 1);
        }
        ((RecyclerView) feedbackActivity.findViewById(ViewIds.feedback_rc)).scrollToPosition(feedbackActivity.feedbackList.size() - 1);
    }

    @Override
    public void onError(Throwable ex) {
        TextView feedback_send_tv = (TextView) this.activity.findViewById(ViewIds.feedback_send_tv);
        feedback_send_tv.setEnabled(true);
        ((LoadingView) this.activity.findViewById(ViewIds.loadingView)).hideAll();
        FeedbackActivity feedbackActivity = this.activity;
        // Each dialog button gets its own DialogClickListener bound to the activity, told apart by
        // 0 for confirm and 1 for cancel.
        feedbackActivity.showConfirmDialog(feedbackActivity.getString(StringRes.dialog_title_tip), feedbackActivity.getString(StringRes.feedback_post_error), feedbackActivity.getString(StringRes.btn_confirm), new DialogClickListener(0, feedbackActivity), TextHelper.getStringResource(StringRes.btn_cancel, "BaseApplication.getConte…esources.getString(strID)"), new DialogClickListener(1, feedbackActivity));
    }
}
