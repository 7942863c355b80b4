/*
 * Handles the two buttons of the feedback error dialog: index 0 dismisses it, reloads the feedback
 * list and shows the loading view, and index 1 only dismisses it.
 */
package com.obleza.main

import android.view.View
import app.main.ui.ViewIds
import com.obleza.common.widget.LoadingView

class DialogClickListener(
    private val buttonIndex: Int,
    private val activity: FeedbackActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (buttonIndex) {
            0 -> {
                activity.mCommonDialog?.dismiss()
                activity.loadFeedbacks()
                activity.findViewById<LoadingView>(ViewIds.loadingView).showLoading()
            }
            1 -> activity.mCommonDialog?.dismiss()
            else -> throw NullPointerException()
        }
    }
}
