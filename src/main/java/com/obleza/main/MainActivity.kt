/*
 * Runs the main screen: on create it requests a limit response, then either shows a retry dialog,
 * runs an update check, or loads genre tabs into a pager. loadTabs fills the shared tabFragments
 * list and attaches a new adapter, while a TabRefreshEvent refills that same list and only
 * notifies the adapter already attached. Load errors go to a single reused retry dialog, whose
 * flag picks whether retry reruns loadHomeData or loadTabs. The screen also sends one startup
 * analytics event, handles exit on a second back press and, on destroy, unregisters from EventBus
 * and clears ad manager state.
 */
package com.obleza.main

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import ad.multiple.AdPauseManager
import ad.multiple.AdSessionHolder
import ad.multiple.InstreamAdManager
import ad.multiple.InterstitialAdManager
import analytics.AnalysisContextHolder.analysisContext
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.dialog.CommonDialog
import app.util.ActivityUtilsKt as ActivityUtils
import app.util.CarrierUtils
import app.util.ChannelUtilsKt as ChannelUtils
import app.util.ImageLoader
import app.util.ToastHolder
import app.util.RxHelper.subscribeWithCallbacks as runAsync
import app.main.ui.DownloadDetailNavClickListener
import app.main.ui.FavoriteNavClickListener
import app.main.ui.HistoryNavClickListener
import app.main.ui.MainTabsScrollRunnable
import app.main.ui.MeNavClickListener
import app.main.ui.SearchNavClickListener
import app.main.ui.LoginErrorHandler as StartupFailureHandler
import app.main.ui.SignInRequester as StartupSuccessHandler
import app.main.ui.CheckInTimeChecker.INSTANCE as StartupTask
import app.main.ui.TabScaleListener
import app.main.ui.UpdateCheckCallback2
import app.ui.adapter.TabPagerAdapter
import app.api.LimitService
import app.home.tab.FailureNotifier
import app.home.tab.HomeRefreshAction
import app.home.tab.LimitCheckHandler
import app.home.tab.VersionCheckAction
import app.net.callback.ResultCallback
import app.net.ServiceFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import com.obleza.common.base.BaseApplication
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.HomeModel
import com.obleza.db.entity.LoginEntity
import app.download.ui.RecommendFragment
import com.obleza.main.fragment.HomeTabOtherFragment
import com.obleza.main.model.RefreshAnalysisTime
import com.obleza.main.model.TabRefreshEvent
import com.obleza.main.present.MainPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

@Route(path = "/activity_main_module/main")
class MainActivity : BaseActivity() {

    /**
     * One list instance for the activity's lifetime. loadTabs hands it to TabPagerAdapter, and
     * onEvent clears and refills it in place, so the adapter sees the new fragments after
     * notifyDataSetChanged.
     */
    private val tabFragments: java.util.ArrayList<BaseFragment> by lazy(GenreListFactory)
    /**
     * Created in onCreate and added as a lifecycle observer. Every loading path goes through
     * presenter?.let, so nothing loads while it is null.
     */
    @JvmField var presenter: MainPresenter? = null

    /**
     * Non-null and not yet disposed only during the window after a first back press, while a
     * second press exits.
     */
    private var exitTimer: Disposable? = null

    /**
     * Requests the home model and rebuilds the pager from its genres. An error hides loading and
     * shows the retry dialog set to rerun only this step.
     */
    private fun loadTabs() {
        presenter?.let {
            it.checkVersion(
                1000400001,
                HomeRefreshAction(it, object : ResultCallback<HomeModel> {
                    override fun onSuccess(t: HomeModel) {
                        groupIcon.visibility = View.VISIBLE

                        // Cleared first so a retry or repeat call does not append a second set of
                        // tabs.
                        tabFragments.clear()
                        // The first genre gets the recommend fragment and every later one gets the
                        // generic tab fragment. With three genres, that gives one
                        // RecommendFragment and two HomeTabOtherFragment. A null genre list leaves
                        // the pager with no tabs.
                        t.genres?.forEachIndexed { index, genre ->
                            val fragment: BaseFragment = if (index == 0) {
                                ARouter.getInstance().build("/fragment/tab_recommend")
                                    .withSerializable("genre", genre).navigation() as RecommendFragment
                            } else {
                                ARouter.getInstance().build("/fragment/tab_other")
                                    .withSerializable("genre", genre).navigation() as HomeTabOtherFragment
                            }
                            fragment.title = genre.name
                            tabFragments.add(fragment)
                        }
                        // A new adapter is built over the same tabFragments list each time this
                        // succeeds.
                        val fragmentAdapter = TabPagerAdapter(supportFragmentManager, tabFragments)
                        viewpager.adapter = fragmentAdapter
                        tabLayout.setupWithViewPager(viewpager, true)
                        tabLayout.addOnTabSelectedListener(TabScaleListener())
                        // Posted so that the runnable runs after the pager has laid out its new
                        // adapter.
                        viewpager.post(
                            MainTabsScrollRunnable(this@MainActivity)
                        )
                        hideLoading()
                    }

                    override fun onError(ex: Throwable) {
                        hideLoading()
                        showErrorDialog(false)
                    }
                })
            )
        }
    }

    /**
     * Start of the startup chain. It shows loading, then asks LimitService with the platform label
     * and channel, feeding both the result and the failure handler into one callback.
     */
    private fun loadHomeData() {
        showLoading()
        presenter?.let {
            // If the second flag is false, a true first flag shows the retry dialog (which reruns
            // this whole method) and a false one goes straight to loadTabs. If the second flag is
            // true, the update check runs first and receives the first flag.
            val limit: (Boolean, Boolean) -> Unit = { success, isUpdateSuccess ->
                if (!isUpdateSuccess) {
                    if (success) {
                        hideLoading()
                        showErrorDialog(true)
                    } else {
                        loadTabs()
                    }
                } else {
                    presenter?.checkUpdate(UpdateCheckCallback2(this, success))
                }
            }
            // LimitCheckHandler and FailureNotifier both get the same limit callback, so success
            // and failure end in the same branching.
            it.subscribeSafely(
                ServiceFactory.instance.createService(LimitService::class.java).getLimit("mobile-android", ChannelUtils.getChannel()),
                LimitCheckHandler(it, limit),
                FailureNotifier(limit)
            )
        }
    }

    private fun hideLoading() {
        loadingView?.hideAll()
    }

    private var commonDialog: CommonDialog? = null
    /**
     * updateAction selects the retry target: true reruns loadHomeData, false reruns only loadTabs.
     * Nothing is shown once the activity is finishing.
     */
    private fun showErrorDialog(updateAction: Boolean) {
        if (!isFinishing) {
            hideLoading()
            // The dialog is built once and reused on later errors, its retry repeating the latest
            // call's step. It is stored only if it was
            // actually shown, so a call made while finishing leaves it null and the next call
            // builds it again.
            if (commonDialog == null) {
                val dialog = CommonDialog(this, 0, 2)
                dialog.setContent(getString(R.string.dialog_title_tip), getString(R.string.error_net), getString(R.string.btn_retry), RetryClickListener(
                    this@MainActivity, updateAction
                ), getString(R.string.btn_cancel), View.OnClickListener {
                    commonDialog?.dismiss()
                })
                val activity = ActivityUtils.getActivity(this)
                commonDialog = if (activity != null && !activity.isFinishing) {
                    dialog.show()
                    dialog
                } else {
                    null
                }
            } else {
                (commonDialog?.confirmListener as? RetryClickListener)?.updateAction = updateAction
                // Reshows the stored dialog after its retry flag was set to this call's
                // updateAction.
                commonDialog?.show()
            }
        }
    }

    /**
     * Holds updateAction as a mutable field, so showErrorDialog can retarget a reused dialog
     * without building a new one.
     */
    private class RetryClickListener(val activity: MainActivity, var updateAction: Boolean) : View.OnClickListener {
        override fun onClick(view: View?) {
            activity.commonDialog?.dismiss()
            activity.showLoading()
            // Retry runs one second after loading reappears. If loadingView is null, nothing is
            // posted and no retry happens.
            activity.loadingView?.postDelayed(RetryRunnable(this), 1000L)
        }
    }

    private class RetryRunnable(private val listener: RetryClickListener) : Runnable {
        override fun run() {
            // Reads the flag when it runs, so it uses the latest value set by showErrorDialog.
            if (listener.updateAction) listener.activity.loadHomeData() else listener.activity.loadTabs()
        }
    }

    private fun showLoading() {
        loadingView?.showLoading()
    }

    /**
     * Exits on a second press within 2500 ms of the first. For example, presses at 0 ms and 1500
     * ms exit, but a press at 3000 ms restarts the prompt, because the timer's subscription is
     * disposed once it emits and completes.
     */
    override fun onBackPressed() {
        if (exitTimer != null && exitTimer?.isDisposed == false) {
            super.onBackPressed()
            exitTimer?.dispose()
            exitTimer = null
        } else {
            val exitMsg = getString(R.string.toast_exit)
            try {
                // One shared Toast is reused and only its text is changed, so repeated presses do
                // not stack toasts. Any exception while showing it is only printed.
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(applicationContext, exitMsg, Toast.LENGTH_LONG)
                } else {
                    ToastHolder.toast?.setText(exitMsg)
                }
                ToastHolder.toast?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Emits once on the main thread after 2500 ms. The emitted value only triggers the log
            // in TimerExpiredLogger.
            exitTimer = Observable.timer(2500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimerExpiredLogger)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Checked first because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter = MainPresenter()
        // Lets the presenter follow this activity's lifecycle events.
        lifecycle.addObserver(presenter!!)

        homeTabTop.setOnClickListener(SearchNavClickListener())
        my.setOnClickListener(MeNavClickListener())
        download.setOnClickListener(DownloadDetailNavClickListener())
        history.setOnClickListener(HistoryNavClickListener())
        favorite.setOnClickListener(FavoriteNavClickListener())

        // Tab loading starts here and continues through the limit and update callbacks.
        loadHomeData()
        // A separate version check with its own action, run alongside the home data chain.
        presenter?.let { it.checkVersion(1000400010, VersionCheckAction(it)) }

        // Starts an interstitial ad request. Its state is reset in onDestroy.
        InterstitialAdManager.getInstance().requestAd(null)
        if (presenter != null) {
            val map = HashMap<String, String>()
            val operatorType = CarrierUtils.getOperatorType(BaseApplication.getAppContext())
            // Maps the carrier code to a label. -2 means mobile data is off, -1 means no SIM, 1 to
            // 3 are carrier names, 0 becomes "unknown0" and any other code becomes "unknown".
            map["operator_type"] = when (operatorType) {
                -2 -> "数据流量未打开"
                -1 -> "无sim卡"
                0 -> "unknown0"
                1 -> "中国移动"
                2 -> "中国联通"
                3 -> "中国电信"
                else -> "unknown"
            }
            // An active tun0/ppp0 interface means a VPN is in use
            val isVpnUsed = try {
                // getNetworkInterfaces can return null, which counts as no VPN.
                val interfaces = NetworkInterface.getNetworkInterfaces()
                interfaces != null && Collections.list(interfaces).any { intf ->
                    intf.isUp && intf.interfaceAddresses.size != 0 && ("tun0" == intf.name || "ppp0" == intf.name)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any failure while reading interfaces is reported as no VPN rather than aborting
                // the event.
                false
            }
            // Sent as the string "true" or "false".
            map["user_vpn"] = isVpnUsed.toString()
            map["language"] = Locale.getDefault().language
            // One "event_app" event per onCreate, carrying operator type, VPN flag and language
            // code.
            MobclickAgent.onEvent(analysisContext, "event_app", map)
            Log.d("analysis", "event_app -> $map")
        }
        // Runs the startup task asynchronously. Both the success handler and the failure handler
        // receive this activity.
        runAsync(StartupTask, StartupSuccessHandler(this), StartupFailureHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Listeners are dropped after super.onDestroy, and EventBus is unregistered first, so no
        // later event reaches this activity.
        InterstitialAdManager.getInstance().reset()
        AdPauseManager.getInstance().destroy()
        // These managers are accessed through shared instances (when created), so their listeners and
        // loaders are cleared here and keep no references after this activity is destroyed.
        InstreamAdManager.instance?.apply {
            loading = false
            multipleAdListener = null
            adContent = null
            adLoader?.clearAds()
            adLoader = null
        }
        AdSessionHolder.instance?.apply {
            adLoader?.clearAds()
            adLoader = null
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Tells EventBus subscribers to refresh their analysis time each time the activity comes
        // back from being stopped.
        EventBus.getDefault().post(RefreshAnalysisTime())
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so that the header shows the current stored login's photo. With
        // no stored login, a null URL is passed to the loader.
        var loginEntity: LoginEntity? = RoomDatabaseUtils.getInstance().getLoginDao().findLogin()
        ImageLoader.loadHeaderImage(ivHeader, loginEntity?.photoUrl)
    }

    /**
     * 接收事件 刷新tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabRefreshEvent){
        // Refills tabs from a fresh home model without replacing the adapter. Here every genre,
        // including the first, gets the generic tab fragment.
        showLoading()
        presenter?.let {
            it.checkVersion(
                1000400001,
                HomeRefreshAction(it, object : ResultCallback<HomeModel> {
                    override fun onSuccess(t: HomeModel) {
                        // The response can arrive after the activity has started closing, so views
                        // are not touched then.
                        if(isFinishing || isDestroyed) return
                        //判断model是否为空
                        if (t.genres.isNullOrEmpty()) {
                            // An empty or null genre list keeps the current tabs and only hides
                            // loading.
                            hideLoading()
                            return
                        }
                        // Safe to clear in place because the attached adapter reads this same
                        // list. If loadTabs never succeeded, the adapter is null and the new list
                        // stays off screen.
                        tabFragments.clear()
                        t.genres!!.forEach { genre ->
                            val fragment: BaseFragment = ARouter.getInstance().build("/fragment/tab_other")
                                .withSerializable("genre", genre).navigation() as HomeTabOtherFragment
                            fragment.title = genre.name
                            tabFragments.add(fragment)
                        }
                        // The existing adapter is only notified. Tab titles and listeners set up
                        // in loadTabs are not rebuilt here.
                        val fragmentAdapter = viewpager.adapter
                        fragmentAdapter?.notifyDataSetChanged()
                        hideLoading()
                    }

                    override fun onError(ex: Throwable) {
                        //接口请求错误,隐藏loading,弹出弹窗
                        hideLoading()
                        showErrorDialog(false)
                    }
                })
            )
        }
    }
    /**
     * Subscriber for the back-press timer. It only logs when the second-press window ends.
     */
    private object TimerExpiredLogger : Consumer<Long> {
        override fun accept(t: Long) {
            Logger.e("返回第二次执行过期")
        }
    }

    companion object {
        /** After the update check: a matched limit rule shows the network-error dialog, else the tabs load. */
        @JvmStatic
        fun afterUpdateCheck(activity: MainActivity, ruleMatched: Boolean) {
            // Same branching as the limit callback's no-update case: true means retry dialog with
            // full reload, false means load tabs.
            if (ruleMatched) {
                activity.hideLoading()
                activity.showErrorDialog(true)
            } else {
                activity.loadTabs()
            }
        }

        /**
         * Delegates to the base activity's confirm dialog, with caller-supplied texts and click
         * listeners.
         */
        @JvmStatic
        fun showUpdateDialog(activity: MainActivity, title: String, msg: String, yes: String, yesClick: View.OnClickListener,
                             no: String, noClick: View.OnClickListener) {
            activity.showConfirmDialog(title, msg, yes, yesClick, no, noClick)
        }

        /** The dialog showUpdateDialog shows. */
        @JvmStatic
        fun getErrorDialog(activity: MainActivity): android.app.Dialog? = activity.mCommonDialog
    }

    /**
     * Lazy initializer for tabFragments. It is called once, on first access, and gives the empty
     * list that every later clear and add mutates.
     */
    private object GenreListFactory : () -> java.util.ArrayList<BaseFragment> {
        override fun invoke(): java.util.ArrayList<BaseFragment> {
            return java.util.ArrayList()
        }
    }
}
