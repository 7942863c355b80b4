/*
 * Shows the list of downloads still in progress, lets the user select and delete them, and keeps
 * each row's progress current. initViews starts an IO-thread load of the list and registers for
 * EventBus events; initData wires the select-all and delete buttons. Progress arrives through
 * onDownloadEvent, which looks entities up in entityMap by download URL. Deleting entries refills
 * the active manager's downloadingMap from entities in state 0, up to three at once, and starts
 * them. onDestroyView unregisters from EventBus and drops the adapter and list state, so events
 * are only handled while the view exists.
 */
package com.obleza.main.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.download.event.DownloadEvent
import app.download.manager.DownloadController
import app.download.manager.DownloadQueueManager
import app.download.manager.NewDownloadManager
import app.download.prefs.DownloadPathStore
import app.logging.LogPrinter as LogUtils
import app.ui.base.BaseFragment
import app.ui.dialog.CommonDialog
import app.util.getActivity
import app.main.ui.ColorRes
import app.main.ui.LayoutRes
import app.main.ui.StringRes
import app.ui.adapter.DownloadRunningAdapter
import app.download.ui.DialogDismissClickListener
import app.download.ui.DownloadListConsumer
import app.download.ui.DownloadListSource
import app.download.ui.SettingsClickListener
import app.download.ui.ThrowableConsumer
import com.obleza.common.base.BaseApplication
import com.obleza.db.entity.DownloadEntity
import com.obleza.main.model.NetConnectEvent
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_downloading.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/** The running-task maps, reached through the managers' instances. */
private val DownloadController.Companion.instance get() = DownloadController.getInstance()
/**
 * Lets the code below write `DownloadQueueManager.instance`; each read calls getInstance() again.
 */
private val DownloadQueueManager.Companion.instance get() = DownloadQueueManager.getInstance()

/** The title with a trailing listener of the edit menu. */
private fun com.obleza.main.widget.HeadView.setTitle(title: String, listener: (View) -> Unit) =
    setTitle(title, View.OnClickListener(listener))

/**
 * The fields below are public JVM fields so code outside this class can read and fill them
 * directly.
 */
internal class DLRunningFragment : BaseFragment() {

    // Set to null in onDestroyView; every use goes through a null check or a safe call, so taps
    // and events after that do nothing to the list.
    @JvmField var adapter: DownloadRunningAdapter? = null
    // The entities that select-all marks and delete filters; onDownloadEvent removes entities in
    // state 4 from it, and an empty list brings up the empty-state message.
    @JvmField var downloadEntities: ArrayList<DownloadEntity>? = null
    private var lastClickTime: Long = 0
    // Flipped by the select-all button, and reset to false when a delete leaves the list empty.
    @JvmField var allSelected = false

    // Keyed by download URL; onDownloadEvent only updates entities found here and ignores every
    // event while the map is empty.
    @JvmField val entityMap = HashMap<String, DownloadEntity>()

    // Built lazily by showTipDialog and reused on later calls.
    private var commonDialog: CommonDialog? = null

    // Only set by onNetConnect's delayed update; disposed in onDestroy.
    private var disposable: Disposable? = null
    companion object {
        /**
         * Builds the dialog on the first call and only reshows it on later calls; with no
         * available activity it does nothing.
         */
        @JvmStatic fun showTipDialog(fragment: DLRunningFragment) {
            if (fragment.commonDialog == null) {
                if (fragment.isActivityAvailable.not()) return
                val context = fragment.activity
                val titleID: Int = StringRes.dl_dialog_tip
                val title: String = BaseApplication.getContext().resources.getString(titleID)
                val contentID: Int = StringRes.phone_download_tips
                val content: String = BaseApplication.getContext().resources.getString(contentID)
                val okID: Int = StringRes.forward
                val ok: String = BaseApplication.getContext().resources.getString(okID)
                // The confirm button opens settings through SettingsClickListener; cancel closes
                // the dialog through DialogDismissClickListener.
                val clickOK: View.OnClickListener = SettingsClickListener(fragment)
                val cancelID: Int = StringRes.btn_cancel
                val cancel: String = BaseApplication.getContext().resources.getString(cancelID)
                val clickCancel: View.OnClickListener = DialogDismissClickListener(fragment)
                // the dialog is only kept when it could be shown
                fragment.commonDialog = context?.let {
                    with(CommonDialog(it, 0, 2)) {
                        setContent(title, content, ok, clickOK, cancel, clickCancel)
                        // The lambda yields the dialog only after show(); if the activity is
                        // missing or finishing it yields null, commonDialog stays null, and the
                        // next call builds a fresh dialog.
                        getActivity(it)?.takeIf { activity -> activity.isFinishing.not() }?.let {
                            show()
                            this
                        }
                    }
                }
            } else if (fragment.isActivityAvailable) {
                // A dialog that already exists is reused as is, so its text and listeners are the
                // ones set on the first call.
                fragment.commonDialog?.show()
            }
        }

        @JvmStatic
        fun getDialog(fragment: DLRunningFragment) = fragment.commonDialog

        /**
         * Flips the adapter's selection mode and then sets the edit bar and menu text to match.
         * For example, off→on shows layout_edit with the finish label, and on→off hides it with
         * the edit label. With no adapter, the else branch runs and hides the bar.
         */
        @JvmStatic fun toggleEditMode(base: DLRunningFragment) {
            /*这里才去重新设置 view 或者 adapter 的数据*/
            base.adapter?.apply {
                selectionMode = !selectionMode
            }
            if (base.adapter != null && base.adapter!!.selectionMode) {
                base.apply {
                    layout_edit.visibility = View.VISIBLE
                    toolbar.setMenuText(base.getString(StringRes.menu_finish))
                    base.adapter?.notifyDataSetChanged()
                }
            } else {
                base.apply {
                    layout_edit.visibility = View.GONE
                    toolbar.setMenuText(base.getString(StringRes.menu_edit))
                    base.adapter?.notifyDataSetChanged()

                }
            }
            base.adapter?.notifyDataSetChanged()
        }
    }

    /** The views DownloadListConsumer and SelectionChangeListener look up. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    // Inflated without attaching to parent; the fragment framework adds the returned view itself.
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View =
        inflater.inflate(LayoutRes.fragment_downloading, parent, false)

    override fun initViews(savedInstanceState: Bundle?) {
        toolbar.setTitle(
            getString(
                StringRes.dl_downloading
            )
        ) {
            // A tap counts as new when it is the first or comes more than 500 ms after the last
            // one. For example, taps at 1000 and 1300 ms: the second is a quick repeat, which
            // resets lastClickTime to 0 so the next tap counts as new again. A quick repeat can
            // only leave edit mode, never enter it.
            if (lastClickTime == 0L || System.currentTimeMillis() - lastClickTime > 500) {
                lastClickTime = System.currentTimeMillis()
                // With no adapter the tap is ignored, although the timestamp above has already
                // been recorded.
                if (adapter == null) return@setTitle
                // A tap counted as new toggles edit mode in either branch.
                if (adapter!!.selectionMode) {
                    toggleEditMode(this)
                } else {
                    toggleEditMode(this)
                }
            } else {
                lastClickTime = 0L
                if (adapter == null) return@setTitle
                if (adapter!!.selectionMode) {
                    toggleEditMode(this)
                }
            }
        }

        // The list is read on an IO thread and handed to DownloadListConsumer on the main thread,
        // since that consumer touches views; errors go to ThrowableConsumer.
        Observable
            .create(DownloadListSource<Any>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownloadListConsumer<Any>(this), ThrowableConsumer<Any>())
          .isDisposed
        // Registered here and unregistered in onDestroyView, so the two @Subscribe methods only
        // run while the view exists.
        EventBus.getDefault().register(this)
    }
    override fun initData() {
        // Each tap flips allSelected, marks every entity to match and redraws. For example, going
        // to true with 5 entities turns the delete button red and formats delete_download_num with
        // 5.
        btnAll.setOnClickListener {
            allSelected = !allSelected
            val allText = if (allSelected) {
                //全部取消
                getString(StringRes.btn_all_cancel)
            } else {
                //全部选中
                getString(StringRes.btn_all)
            }
            btnAll.text = allText
            downloadEntities?.forEach {
                it.isSelected = allSelected
            }
            adapter?.notifyDataSetChanged()
            // With no entities, only the select-all label changes; the delete button's color and
            // text are left alone.
            if (downloadEntities.isNullOrEmpty().not()) {
                if (allSelected) {
                    // The two-argument getColor is used from API 23 (M), where it resolves against
                    // the theme; older versions fall back to the one-argument form.
                    val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        BaseApplication.getContext().resources?.getColor(ColorRes.cFF0000, BaseApplication.getContext().theme) ?: 0
                    else BaseApplication.getContext().resources?.getColor(ColorRes.cFF0000) ?: 0
                    btnDelete.setTextColor(color)
                    btnDelete.text = String.format(BaseApplication.getContext().resources.getString(StringRes.delete_download_num), downloadEntities!!.size)
                } else {
                    val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        BaseApplication.getContext().resources?.getColor(ColorRes.c9B9B9B, BaseApplication.getContext().theme) ?: 0
                    else BaseApplication.getContext().resources?.getColor(ColorRes.c9B9B9B) ?: 0
                    btnDelete.setTextColor(color)
                    btnDelete.text = String.format(BaseApplication.getContext().resources.getString(StringRes.btn_delete))
                }
            }
        }

        // Removes the selected entities, then tops up the running downloads from the pending ones,
        // then switches to the empty state when nothing is left.
        btnDelete.setOnClickListener {
            if (activity == null || !isActivityAvailable) return@setOnClickListener
            if (downloadEntities.isNullOrEmpty()) return@setOnClickListener
            // Acts only on selected entities; if none are selected, the let block returns before
            // anything changes.
            downloadEntities?.filter { it.isSelected }?.let { list ->
                if (list.isEmpty()) return@let
                val deleteList = arrayListOf<DownloadEntity>()
                list.forEach {
                    deleteList.add(it)
                    // Dropping the URL from entityMap keeps later progress events from updating
                    // entities that were deleted.
                    entityMap.remove(it.downloadUrl!!)
                }
                DownloadQueueManager.instance.deleteDownloadEntities(deleteList)
                downloadEntities?.removeAll(list)
                adapter?.notifyDataSetChanged()
                var color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    BaseApplication.getContext().resources?.getColor(ColorRes.c9B9B9B, BaseApplication.getContext().theme) ?: 0
                else BaseApplication.getContext().resources?.getColor(ColorRes.c9B9B9B) ?: 0
                btnDelete.setTextColor(color)
                btnDelete.text = String.format(BaseApplication.getContext().resources.getString(StringRes.btn_delete))
                // The default path is served by DownloadController, any other save path by
                // NewDownloadManager; only the matching manager's queue is refilled.
                if (DownloadPathStore.getInstance().isDefaultPath()) {//默认路径
                    // The controller instance is held as a lock while the pending entities are
                    // read and its downloadingMap is filled, so the size check and the puts happen
                    // under one lock.
                    synchronized(DownloadController.instance) {
                        // Entities in state 0 are the candidates that get moved into
                        // downloadingMap and started.
                        val entities: List<DownloadEntity> = DownloadController.instance.downloadDao.getEntitiesByStates(0) as ArrayList<DownloadEntity>
                        if (entities.isNotEmpty()) {
                            // Fills downloadingMap to at most three entries. For example, size 1
                            // with 5 pending adds entities[0] and [1], giving 3. With a size of 3
                            // or more no branch matches and nothing is started.
                            when (DownloadController.instance.downloadingMap.size) {
                                0 -> { //无下载任务，将等待队列最前面的任务启动
                                    if (entities.size <= 3) {
                                        for (entity in entities) {
                                            DownloadController.instance.downloadingMap.put(
                                                entity.downloadUrl!! , entity
                                            )
                                        }
                                    } else {
                                        DownloadController.instance.downloadingMap.put(entities[0].downloadUrl!!, entities[0])
                                        DownloadController.instance.downloadingMap.put(entities[1].downloadUrl!!, entities[1])
                                        DownloadController.instance.downloadingMap.put(entities[2].downloadUrl!!, entities[2])
                                    }
                                    // Starts a task for every value in the map, including entries
                                    // that were already present before this refill.
                                    DownloadController.instance.downloadingMap.values.forEach {
                                        DownloadController.instance.startDownloadTask("resumeTask", it)
                                    }
                                    // Started after the tasks, in each branch that added entries.
                                    DownloadController.instance.startUiTimer()
                                }
                                1 -> { //1下载任务，将等待队列最前面2个任务启动 共3个下载任务
                                    if (entities.size <= 2) {
                                        for (entity in entities) {
                                            DownloadController.instance.downloadingMap.put(
                                                entity.downloadUrl!!, entity
                                            )
                                        }
                                    } else {
                                        DownloadController.instance.downloadingMap.put(entities[0].downloadUrl!!, entities[0])
                                        DownloadController.instance.downloadingMap.put(entities[1].downloadUrl!!, entities[1])
                                    }
                                    DownloadController.instance.downloadingMap.values.forEach {
                                        DownloadController.instance.startDownloadTask("resumeTask", it)
                                    }
                                    DownloadController.instance.startUiTimer()
                                }
                                2 -> { //2下载任务，将等待队列最前面1个任务启动 共3个下载任务
                                    // With one pending entity the loop adds just that one;
                                    // otherwise only the first is added, giving three in total.
                                    if (entities.size == 1) {
                                        for (entity in entities) {
                                            DownloadController.instance.downloadingMap.put(
                                                entity.downloadUrl!!, entity
                                            )
                                        }
                                    } else {
                                        DownloadController.instance.downloadingMap.put(entities[0].downloadUrl!!, entities[0])
                                    }
                                    DownloadController.instance.downloadingMap.values.forEach {
                                        DownloadController.instance.startDownloadTask("resumeTask", it)
                                    }
                                    DownloadController.instance.startUiTimer()
                                }
                            }
                        }
                    }
                } else {//修改保存路径
                    // Same top-up to three as above, applied to NewDownloadManager while its
                    // instance is held as the lock.
                    synchronized(NewDownloadManager.getInstance()) {
                        // 1.查询等待队列中的任务
                        val pendingList = NewDownloadManager.getInstance().database.getEntitiesByStates(
                            0) as ArrayList<DownloadEntity>
                        //2.等待中的任务转变成下载中的任务
                        if (pendingList.isNotEmpty()) {
                            // The cases mirror the default-path branch: size 0 adds up to three
                            // entries, size 1 up to two, size 2 one.
                            when (NewDownloadManager.getInstance().downloadingMap.size) {
                                0 -> { //无下载任务，将等待队列最前面3个任务启动
                                    if (pendingList.size <= 3) {
                                        for (entity in pendingList) {
                                            NewDownloadManager.getInstance().downloadingMap.put(
                                                entity.downloadUrl!!, entity
                                            )
                                        }
                                    } else {
                                        NewDownloadManager.getInstance().downloadingMap.put(pendingList[0].downloadUrl!!, pendingList[0])
                                        NewDownloadManager.getInstance().downloadingMap.put(pendingList[1].downloadUrl!!, pendingList[1])
                                        NewDownloadManager.getInstance().downloadingMap.put(pendingList[2].downloadUrl!!, pendingList[2])
                                    }
                                    NewDownloadManager.getInstance().downloadingMap.values.forEach {
                                        NewDownloadManager.getInstance().startDownloadTask("resumeTask", it)
                                    }
                                    NewDownloadManager.getInstance().startUiTimer()
                                }
                                1 -> {
                                    if (pendingList.size <= 2) {
                                        for (entity in pendingList) {
                                            NewDownloadManager.getInstance().downloadingMap.put(entity.downloadUrl!!, entity)
                                        }
                                    } else {
                                        NewDownloadManager.getInstance().downloadingMap.put(pendingList[0].downloadUrl!!, pendingList[0])
                                        NewDownloadManager.getInstance().downloadingMap.put(pendingList[1].downloadUrl!!, pendingList[1])
                                    }
                                    NewDownloadManager.getInstance().downloadingMap.values.forEach {
                                        NewDownloadManager.getInstance().startDownloadTask("resumeTask", it)
                                    }
                                    NewDownloadManager.getInstance().startUiTimer()
                                }
                                2 -> { //有两个下载任务
                                    if (pendingList.size == 1) {
                                        for (entity in pendingList) {
                                            NewDownloadManager.getInstance().downloadingMap.put(entity.downloadUrl!!, entity)
                                        }
                                    } else {
                                        NewDownloadManager.getInstance().downloadingMap.put(pendingList[0].downloadUrl!!, pendingList[0])
                                    }
                                    NewDownloadManager.getInstance().downloadingMap.values.forEach {
                                        NewDownloadManager.getInstance().startDownloadTask("resumeTask", it)
                                    }
                                    NewDownloadManager.getInstance().startUiTimer()
                                }
                            }
                        }
                    }
                }

                // Once every entity is gone, selection is reset, edit mode is toggled, the
                // empty-state message is shown and the edit menu is hidden.
                if (downloadEntities != null && downloadEntities!!.isEmpty()) {
                    allSelected = false
                    toggleEditMode(this)
                    adapter?.notifyDataSetChanged()
                    loadingView.showError(getString(StringRes.dl_no_download))
                    toolbar.hideEdit()
                }
            }
        }
    }
    // Sets a vertical, non-reversed list.
    override fun onViewReady(rootView: View) {
        val layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false)
        recyclerRunning.apply {
            this.layoutManager = layoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending delayed update from onNetConnect, if one is stored.
        disposable?.dispose()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.log(6, null, "onDestroyView..........")
        // Detaching the adapter before nulling the fields leaves no reference to the old adapter
        // in the RecyclerView.
        recyclerRunning?.adapter = null
        EventBus.getDefault().unregister(this)
        adapter = null
        // The list is cleared before the field is set to null.
        downloadEntities?.clear()
        entityMap.clear()
        downloadEntities = null
    }
    // Runs on the main thread because it changes the list and redraws it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        LogUtils.log(6, null, "onDownloadEvent=$event")
        val downloadEntities = event.entities
        // Nothing happens when the event has no entities or when no local entities are tracked
        // yet.
        if (downloadEntities.isNullOrEmpty()) return
        if (entityMap.isEmpty()) return
        downloadEntities.forEach {
            // Updates the local entity found by URL with the event's values, so the adapter
            // redraws that same object; URLs not in entityMap are skipped.
            entityMap[it.downloadUrl]?.apply {
                if (it.state != 4) {
                    state = it.state
                    bytesDownloaded = it.bytesDownloaded
                    contentLength = it.contentLength
                    speed = it.speed
                    percentDownloaded = it.percentDownloaded
                } else {
                    state = 4
                    bytesDownloaded = it.bytesDownloaded
                    contentLength = it.contentLength
                    speed = it.speed
                    percentDownloaded = it.percentDownloaded
                    entityMap.remove(it.downloadUrl)
                    this@DLRunningFragment.downloadEntities?.remove(this)
                    if (adapter != null) {
                        this@DLRunningFragment.downloadEntities?.isEmpty()
                    }
                    if (this@DLRunningFragment.downloadEntities == null || this@DLRunningFragment.downloadEntities!!.isEmpty()) {
                        loadingView.showError("\u5f53\u524d\u6ca1\u6709\u7f13\u5b58\u4efb\u52a1\u4e86\uff01")
                    }
                }
            }
        }
        // One redraw after all the event's entities have been applied.
        adapter?.notifyDataSetChanged()
    }
    // Sets the adapter's offline flag to the opposite of isConnected.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetConnect(event: NetConnectEvent) {
        //离线重连处理
        if (adapter == null) {
            // If the adapter does not exist yet, the update is retried once after 300 ms on the
            // main thread; if the adapter is still null then, the safe calls skip it.
            disposable = Flowable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adapter?.offline = !event.isConnected
                    adapter?.notifyDataSetChanged()
                }
        } else {
            // With an adapter present, the flag is set and the list is redrawn right away.
            adapter?.offline = !event.isConnected
            adapter?.notifyDataSetChanged()
        }
    }
}
