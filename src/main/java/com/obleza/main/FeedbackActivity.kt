/*
 * Shows this device's feedback conversation as a list and sends new feedback text to the server.
 * onCreate builds the list over feedbackList and creates the presenter, then either loads the
 * conversation or, when offline, shows the error dialog, whose confirm button (DialogClickListener
 * 0) retries the load. loadFeedbacks replaces feedbackList with the server's entries and appends
 * any system message as a local entry, which reportSysMsg also posts back to the server.
 * onNoDoubleClick checks the input and the connection, logs an analytics event, locks the send
 * button and posts the text. The presenter, adapter and feedbackList are state shared by these
 * methods, the network callbacks and DialogClickListener.
 */
package com.obleza.main

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import analytics.AnalysisContextHolder
import app.ui.base.BaseActivity
import app.ui.base.OnNoDoubleClickListener
import app.util.ToastHolder
import app.util.ChannelUtilsKt.getChannel
import app.net.callback.ResultCallback
import app.net.ServiceFactory
import app.main.ui.EmptyFeedbackCallback
import app.main.ui.FeedbackResultCallback
import app.main.ui.LayoutRes
import app.main.ui.StringRes
import app.main.ui.ViewIds
import app.ui.adapter.FeedbackAdapter
import app.api.FeedbackService
import app.home.tab.ErrorLogHandler
import app.home.tab.FeedbackResponseHandler
import app.home.tab.FeedbackResponseSuccessHandler
import app.home.tab.FeedbackSubmitAction
import app.home.tab.SearchErrorHandler
import app.text.TextHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.obleza.common.base.BaseApplication
import com.obleza.common.widget.LoadingView
import com.obleza.main.model.FeedbackInfo
import com.obleza.main.model.FeedbackInfoResponse
import com.obleza.main.model.SysMsg
import com.obleza.main.present.FeedbackPresenter
import com.obleza.main.widget.HeadView

/**
 * ARouter registers this path so the screen can be opened by route instead of by class.
 */
@Route(path = "/activity_main_module/feedback")
class FeedbackActivity : BaseActivity(), OnNoDoubleClickListener {
    /**
     * Null until onCreate, and each network method does nothing while it is null.
     */
    private var presenter: FeedbackPresenter? = null
    @JvmField var adapter: FeedbackAdapter? = null
    /**
     * The adapter is built over this exact instance, so updates must change the list in place;
     * assigning a new list here after onCreate would leave the adapter showing the old one.
     */
    @JvmField var feedbackList: ArrayList<FeedbackInfo> = ArrayList()

    /**
     * Posts a received system message back through fetchFeedbacks, with the message id as news_id,
     * using a callback that does nothing with the result.
     */
    private fun reportSysMsg(msg: SysMsg) {
        val feedbackPresenter = presenter
        if (feedbackPresenter != null) {
            val callback = EmptyFeedbackCallback()
            val params = HashMap<String, String>()
            params["device_id"] = CommonUtils.getDeviceId()
            params["platform"] = "mobile-android"
            val context = BaseApplication.getAppContext()
            val packageManager = context.packageManager
            // On API 28 and above the long version code is narrowed to Int, which keeps its low 32
            // bits. An unknown package gives 0.
            val versionNumber = try {
                val info = packageManager.getPackageInfo(context.packageName, 0)
                if (Build.VERSION.SDK_INT >= 28) {
                    info.longVersionCode.toInt()
                } else {
                    info.versionCode
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }
            params["version_number"] = versionNumber.toString()
            // A missing version name or any lookup failure is sent as an empty string.
            val versionName: String = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            params["version_code"] = versionName
            // Both callers check content for null before calling, so the !! holds for them.
            params["msg"] = msg.content!!
            params["channel"] = getChannel()
            // Milliseconds here, while the local entries built in loadFeedbacks use seconds.
            params["action_date"] = System.currentTimeMillis().toString()
            params["news_id"] = msg.id.toString()
            feedbackPresenter.subscribeSafely(
                ServiceFactory.instance.createService(FeedbackService::class.java).fetchFeedbacks(params),
                FeedbackResponseHandler(callback),
                ErrorLogHandler(callback)
            )
        }
    }

    /**
     * Called from onCreate and from the error dialog's retry. On success it merges the system
     * message, replaces the list and scrolls to the end. On failure it hides the loading view and
     * shows the error dialog again.
     */
    fun loadFeedbacks() {
        val feedbackPresenter = presenter
        if (feedbackPresenter != null) {
            val callback = object : ResultCallback<Any> {
                override fun onSuccess(any: Any) {
                    // The handler passes the response as Any, so a different response type fails
                    // here with ClassCastException.
                    val response = any as FeedbackInfoResponse
                    findViewById<LoadingView>(ViewIds.loadingView).hideAll()

                    var responseFeedbackList = response.feedbacks
                    val sysmsg = response.sysmsg
                    if (responseFeedbackList != null) {
                        // A system message with text becomes the last entry, using roleId 2 and
                        // the current time in seconds. Example: three server entries plus a system
                        // message show four rows, and the system message is the last one.
                        if (sysmsg?.content != null) {
                            reportSysMsg(sysmsg)
                            responseFeedbackList.add(FeedbackInfo().apply {
                                actionDate = System.currentTimeMillis() / 1000
                                msg = sysmsg.content
                                roleId = 2
                            })
                        }
                    } else {
                        // With no list and no system message text there is nothing to show, so the
                        // error dialog replaces the update.
                        if (sysmsg == null || sysmsg.content == null) {
                            showErrorDialog()
                            return
                        }
                        // The server sent no list but did send a message, so the conversation is
                        // that single entry.
                        responseFeedbackList = CommonUtils.asMutableList(
                            FeedbackInfo().apply {
                                actionDate = System.currentTimeMillis() / 1000
                                msg = sysmsg.content
                                roleId = 2
                            }
                        )
                        reportSysMsg(sysmsg)
                    }
                    // Replaces what is listed, so a retry after an error shows the conversation once.
                    feedbackList.clear()
                    feedbackList.addAll(responseFeedbackList)
                    adapter?.notifyDataSetChanged()
                    // The newest entry is last, so scrolling to size - 1 shows it.
                    findViewById<RecyclerView>(ViewIds.feedback_rc).scrollToPosition(feedbackList.size - 1)
                }

                override fun onError(ex: Throwable) {
                    findViewById<LoadingView>(ViewIds.loadingView).hideAll()
                    showErrorDialog()
                }
            }
            // The query carries the device id, the platform, the current time in milliseconds and
            // the channel.
            feedbackPresenter.subscribeSafely(
                ServiceFactory.instance.createService(FeedbackService::class.java).fetchFeedbackInfo(
                    CommonUtils.getDeviceId(),
                    "mobile-android",
                    System.currentTimeMillis(),
                    getChannel()
                ),
                FeedbackResponseSuccessHandler(callback),
                ErrorLogHandler(callback)
            )
        }
    }

    /**
     * Confirm dismisses the dialog and retries loading. Cancel only dismisses it, so the list
     * keeps its last contents.
     */
    fun showErrorDialog() {
        showConfirmDialog(
            BaseApplication.getAppContext().resources.getString(StringRes.dialog_title_tip),
            BaseApplication.getAppContext().resources.getString(StringRes.feedback_error),
            BaseApplication.getAppContext().resources.getString(StringRes.btn_confirm),
            DialogClickListener(0, this),
            BaseApplication.getAppContext().resources.getString(StringRes.btn_cancel),
            DialogClickListener(1, this)
        )
    }

    /**
     * Each click is passed, together with this activity, to CommonUtils.dispatchClick.
     */
    override fun onClick(v: View) {
        CommonUtils.dispatchClick(this, v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutRes.activity_feedback)

        findViewById<HeadView>(ViewIds.headView).setTitle(getString(StringRes.message_feedback))

        // A fresh list is made before the adapter is created, so the field and the adapter share
        // one instance.
        feedbackList = ArrayList()

        findViewById<RecyclerView>(ViewIds.feedback_rc).apply {
            layoutManager = WrapContentLinearLayoutManager(this@FeedbackActivity)
            // Inside apply, adapter refers to the RecyclerView's property. The also block stores
            // the same instance in this activity's field.
            adapter = FeedbackAdapter(this@FeedbackActivity, feedbackList).also { this@FeedbackActivity.adapter = it }
        }

        // The send button's clicks arrive at this activity's onClick.
        findViewById<TextView>(ViewIds.feedback_send_tv).setOnClickListener(this)
        val cm =
            BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is null when there is no active network, and that case is treated as offline.
        val netWorkInfo = cm.activeNetworkInfo
        // Registered as a lifecycle observer so it follows the activity's lifecycle. Created even
        // when offline at start, so the error dialog's retry can load.
        presenter = FeedbackPresenter().also { lifecycle.addObserver(it) }
        // When offline at start, no request is made. The dialog's confirm button later starts the
        // load and shows the loading view.
        if (netWorkInfo == null || !netWorkInfo.isConnected) {
            showErrorDialog()
        } else {
            findViewById<LoadingView>(ViewIds.loadingView).showLoading()
            loadFeedbacks()
        }
    }

    // The views this screen looks up are all in its layout.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    // Swallows the index errors RecyclerView can throw while laying out after a data change.
    class WrapContentLinearLayoutManager(context: Context) :
        LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
        /**
         * Catches only IndexOutOfBoundsException: that layout pass is dropped and the stack trace
         * is printed. Other exceptions still propagate.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the send button is handled. The view must be non-null because of the !!.
     */
    override fun onNoDoubleClick(view: View?) {
        if (view!!.id == ViewIds.feedback_send_tv) {
            val feedbackContent = findViewById<EditText>(ViewIds.feedback_input_et).text.toString()
            // Input that is empty or only whitespace, such as "   ", shows a toast and sends
            // nothing.
            if (TextUtils.isEmpty(feedbackContent) || TextUtils.isEmpty(feedbackContent.trim())) {
                val message = BaseApplication.getAppContext().resources.getString(StringRes.input_feedback_content)
                try {
                    // A single toast held in ToastHolder is reused and has its text replaced, so
                    // repeated warnings update it instead of stacking. Any exception while showing
                    // it is printed and ignored.
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG)
                    } else {
                        ToastHolder.toast?.setText(message)
                    }
                    ToastHolder.toast?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // Square brackets become braces before sending, so "a[1]" is sent as "a{1}". The
            // analytics event gets the raw text.
            val feedbackContentProcessed = feedbackContent.replace("[", "{").replace("]", "}")
            val cm =
                BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netWorkInfo = cm.activeNetworkInfo
            // When offline, it warns and returns before logging, showing the loading view or
            // disabling the button, so the send button stays usable.
            if (netWorkInfo == null || !netWorkInfo.isConnected) {
                val message = BaseApplication.getAppContext().resources.getString(StringRes.error_net)
                try {
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG)
                    } else {
                        ToastHolder.toast?.setText(message)
                    }
                    ToastHolder.toast?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            // Analytics event carrying the raw feedback text
            val eventParams = HashMap<String, String>()
            eventParams["feedback"] = feedbackContent
            TextHelper.trackEventAndLog(
                AnalysisContextHolder.analysisContext,
                "event_feedback",
                eventParams,
                "event_feedback",
                " -> ",
                eventParams,
                "analysis"
            )
            findViewById<LoadingView>(ViewIds.loadingView).showLoading()
            // Stops a second submission while this request is in flight. Nothing in this method
            // enables the button again.
            findViewById<TextView>(ViewIds.feedback_send_tv).isEnabled = false
            // The text is trimmed after the brackets are replaced, so " [hi] " becomes "{hi}".
            val feedbackContentFormat = feedbackContentProcessed.trim()
            val feedbackPresenter = presenter
            if (feedbackPresenter != null) {
                // FeedbackResultCallback receives this activity, so the result handling can reach
                // its views and fields.
                val callback = FeedbackResultCallback(this)
                val params = HashMap<String, String>()
                params["device_id"] = CommonUtils.getDeviceId()
                params["platform"] = "mobile-android"
                val context = BaseApplication.getAppContext()
                val packageManager = context.packageManager
                // Version number and version name are worked out the same way as in reportSysMsg.
                val versionNumber = try {
                    val info = packageManager.getPackageInfo(context.packageName, 0)
                    if (Build.VERSION.SDK_INT >= 28) {
                        info.longVersionCode.toInt()
                    } else {
                        info.versionCode
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    0
                }
                params["version_number"] = versionNumber.toString()
                val versionName: String = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                params["version_code"] = versionName
                params["msg"] = feedbackContentFormat
                params["channel"] = getChannel()
                params["action_date"] = System.currentTimeMillis().toString()
                // Uses the same fetchFeedbacks endpoint as reportSysMsg but without news_id.
                // FeedbackSubmitAction is given the sent text along with the callback.
                feedbackPresenter.subscribeSafely(
                    ServiceFactory.instance.createService(FeedbackService::class.java).fetchFeedbacks(params),
                    FeedbackSubmitAction(feedbackContentFormat, callback),
                    SearchErrorHandler(callback)
                )
            }
        }
    }
}
