/*
 * Shows finished downloads grouped into one row per videoId, with a top panel for the current or
 * first unfinished download that live download events keep updated. initViews reads completed rows
 * from Room through a hand-built cursor query, folds them into downloadMap and hands that map to
 * FinishedDownloadAdapter. The adapter, the select-all and delete buttons and the state-4 branch
 * of updateDownloadState all read and change that same map. EventBus delivers DownloadEvent and
 * NetConnectEvent between onStart and onStop, and the network event sets the offline flag that
 * checkNetworkAvailable reads before any status text is overwritten. Edit mode lives on the
 * adapter, so toggleEditMode does nothing until initAdapter has created one.
 */
package com.obleza.main.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil

import com.obleza.common.base.BaseApplication
import com.obleza.common.widget.LoadingView
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.DownloadEntity
import com.obleza.main.DownloadDetailActivity
import com.obleza.main.model.NetConnectEvent
import com.obleza.main.widget.HeadView

import java.text.DecimalFormat

import app.download.event.DownloadEvent
import app.download.manager.DownloadController
import app.download.manager.DownloadQueueManager
import app.download.manager.NewDownloadManager
import app.download.prefs.DownloadPathStore
import app.util.CommonUtils
import app.ui.base.BaseFragment
import app.main.ui.R
import app.ui.adapter.FinishedDownloadAdapter
import app.download.ui.DetailFragmentClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DLDetailFragment : BaseFragment() {
    /**
     * Select-all state for the edit bar; the btnAll handler flips it and copies it onto every
     * grouped entry.
     */
    private var isSelected = false
    /**
     * Unfinished rows read from readDao in initViews; only its emptiness and first element are
     * used.
     */
    private var unfinishedList: List<DownloadEntity>? = null
    /**
     * Stays null until downloadMap has at least one group, so callers check it before use.
     */
    private var adapter: FinishedDownloadAdapter? = null
    /**
     * Finished downloads keyed by videoId, one representative entity per video with album totals
     * summed onto it; the adapter shows this map directly.
     */
    private var downloadMap: SparseArray<DownloadEntity>? = null

    /**
     * Set from NetConnectEvent; when true, checkNetworkAvailable reports no network without asking
     * ConnectivityManager.
     */
    private var offline = false
    private var percentFormat: DecimalFormat? = null

    /**
     * Property initializers run before this block, so the null check always passes and each
     * instance gets its own formatter.
     */
    init {
        if (percentFormat == null) {
            percentFormat = DecimalFormat("0.00%")
        }
    }

    /**
     * Wires the running panel and the two edit-bar buttons to one listener class, told apart by
     * ids 0, 1 and 2.
     */
    override fun initData() {
        requireView().findViewById<RelativeLayout>(R.id.fragmentRunning)
            .setOnClickListener(ButtonClickListener(0, this))
        requireView().findViewById<Button>(R.id.btnAll)
            .setOnClickListener(ButtonClickListener(1, this))
        requireView().findViewById<Button>(R.id.btnDelete)
            .setOnClickListener(ButtonClickListener(2, this))
    }

    /**
     * Builds the whole screen state once: finished groups, the running panel, the divider and the
     * empty-state message, in that order, because later steps read the visibility and map size set
     * by earlier ones.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        requireView().findViewById<HeadView>(R.id.toolbar)
            .setTitle(
                getString(R.string.dl_unnetwork),
                DetailFragmentClickListener(this)
            )

        // 查询已下载完成（state = 4）的任务
        val database = RoomDatabaseUtils.getInstance()
        // The query takes no bind arguments, hence the zero count; the pooled query object is
        // returned in the finally block.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM downloadBean  WHERE state = 4", 0)
        database.assertNotSuspendingTransaction()
        // Runs synchronously on the calling thread and returns a raw cursor that the block below
        // maps column by column.
        val cursor = DBUtil.query(database, query, false, null)
        val allList = try {
            // Column indexes are looked up once, before the loop, and each lookup throws if the
            // column is missing from the table.
            val downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl")
            val stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state")
            val percentDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percentDownloaded")
            val bytesDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bytesDownloaded")
            val episodeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeName")
            val videoNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoName")
            val contentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength")
            val sourceWebUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceWebUrl")
            val videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId")
            val albumImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumImage")
            val episodeIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeIndex")
            val categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category")
            val imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image")
            val playProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playProgress")
            val dlVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dlVersion")
            val filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath")
            // Presized to the cursor row count so the list does not grow while reading.
            val list = ArrayList<DownloadEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = DownloadEntity()
                entity.downloadUrl = cursor.getString(downloadUrlIndex)
                entity.state = cursor.getInt(stateIndex)
                entity.percentDownloaded = cursor.getFloat(percentDownloadedIndex)
                entity.bytesDownloaded = cursor.getLong(bytesDownloadedIndex)
                entity.episodeName = cursor.getString(episodeNameIndex)
                entity.videoName = cursor.getString(videoNameIndex)
                entity.contentLength = cursor.getLong(contentLengthIndex)
                entity.sourceWebUrl = cursor.getString(sourceWebUrlIndex)
                entity.videoId = cursor.getInt(videoIdIndex)
                entity.albumImage = cursor.getString(albumImageIndex)
                entity.episodeIndex = cursor.getInt(episodeIndexIndex)
                // category is the only nullable column read here; isNull is checked first so a SQL
                // NULL stays null instead of becoming 0.
                entity.category = if (cursor.isNull(categoryIndex)) null else cursor.getInt(categoryIndex)
                entity.image = cursor.getString(imageIndex)
                entity.playProgress = cursor.getLong(playProgressIndex)
                entity.dlVersion = cursor.getInt(dlVersionIndex)
                entity.filePath = cursor.getString(filePathIndex)
                list.add(entity)
            }
            list
        } finally {
            // Closing the cursor and releasing the query also run when a column lookup throws, and
            // that exception then propagates out of initViews.
            cursor.close()
            query.release()
        }

        // Always a fresh map here, so downloadMap is non-null for the rest of this method.
        downloadMap = SparseArray()

        if (allList.isEmpty()) {
            requireView().findViewById<HeadView>(R.id.toolbar).hideEdit()
        } else {
            requireView().findViewById<HeadView>(R.id.toolbar)
                .setMenuText(getString(R.string.dl_menu_edit))
            // Groups rows by videoId: the first row seen becomes the group entry and later rows
            // only add to it. For example three rows for videoId 7 with contentLength 100, 200 and
            // 300 leave one entry with albumTotalLength 600 and albumCount 3.
            for (downloadEntity in allList) {
                val downItem = downloadMap!![downloadEntity.videoId]
                if (downItem == null) {
                    downloadEntity.albumTotalLength = downloadEntity.contentLength
                    downloadEntity.albumCount = 1
                    downloadMap!!.put(downloadEntity.videoId, downloadEntity)
                } else {
                    // The representative entity is changed in place; the later rows are not kept
                    // in the map.
                    downItem.albumTotalLength = downItem.albumTotalLength + downloadEntity.contentLength
                    downItem.albumCount = downItem.albumCount + 1
                }
            }
        }
        unfinishedList = RoomDatabaseUtils.getInstance().readDao.unfinishedDownloads
        // The running panel is shown only when unfinished rows exist; otherwise it keeps its
        // layout visibility.
        if (unfinishedList!!.isNotEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.fragmentRunning).visibility =
                View.VISIBLE
            val download: DownloadEntity?
            if (DownloadQueueManager.getInstance().hasActiveDownloads()) {
                // While downloads are active, the entry shown comes from whichever manager matches
                // the storage path setting, and is whatever entry the first key of its
                // downloadingMap gives, or null if the map is empty.
                download = if (DownloadPathStore.getInstance().isDefaultPath) {
                    val controller = DownloadController.getInstance()
                    if (controller.downloadingMap.size <= 0) {
                        null
                    } else {
                        controller.downloadingMap[controller.downloadingMap.keys.elementAt(0)]
                    }
                } else {
                    val manager = NewDownloadManager.getInstance()
                    if (manager.downloadingMap.size <= 0) {
                        null
                    } else {
                        manager.downloadingMap[manager.downloadingMap.keys.elementAt(0)]
                    }
                }
            } else {
                // With nothing active, the first unfinished row is shown instead.
                download = unfinishedList!![0]
            }
            if (download != null) {
                // States not listed here, such as 4, leave the progress text as it is.
                when (download.state) {
                    2, 3 -> requireView().findViewById<TextView>(
                        R.id.tvDlProgress
                    ).text = getString(R.string.dl_connectiong)
                    1 -> requireView().findViewById<TextView>(R.id.tvDlProgress).text =
                        getString(
                            R.string.dl_pause
                        )
                    5 -> requireView().findViewById<TextView>(R.id.tvDlProgress).text =
                        getString(
                            R.string.dl_error_detail
                        )
                }
                requireView().findViewById<TextView>(R.id.tvDlName).text = download.videoName
                // The bar runs to 100000 and progress is percentDownloaded times 1000, so a value
                // of 50.0 gives 50000, half the bar.
                requireView().findViewById<ProgressBar>(R.id.progressBar).max = 100000
                requireView().findViewById<ProgressBar>(R.id.progressBar).progress =
                    (download.percentDownloaded * 1000).toInt()
            }

            val connectivityManager =
                BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info: NetworkInfo?
            if (connectivityManager != null) {
                info = connectivityManager.activeNetworkInfo
                // On a connected mobile network with isNetPlay off, this message replaces the
                // state text chosen above, so it always wins.
                if (info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE) {
                    if (!DownloadPathStore.getInstance().isNetPlay) {
                        requireView().findViewById<TextView>(R.id.tvDlProgress).text =
                            getString(R.string.dl_no_mobile_download)
                    }
                }
            }
        }

        if (downloadMap!!.size() > 0) {
            // The divider separates the running panel from the finished list, so it appears only
            // when both are shown.
            if (requireView().findViewById<RelativeLayout>(R.id.fragmentRunning).visibility == View.VISIBLE) {
                requireView().findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }
            initAdapter()
        }
        // The empty message needs no unfinished rows, no active downloads and no finished groups;
        // the null check cannot succeed here because the map was assigned above.
        if (unfinishedList!!.isEmpty() && !DownloadQueueManager.getInstance().hasActiveDownloads()
            && (downloadMap == null || downloadMap!!.size() == 0)
        ) {
            requireView().findViewById<HeadView>(R.id.toolbar).hideEdit()
            requireView().findViewById<LoadingView>(R.id.loadingView)
                .showError(getString(R.string.dl_no_task))
        } else {
            requireView().findViewById<LoadingView>(R.id.loadingView).hideAll()
        }

    }

    override fun onViewReady(rootView: View) {
        // Sets up the list's layout manager; setHasFixedSize tells RecyclerView that item changes
        // do not alter the list's own size.
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerDl).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerDl).setHasFixedSize(true)
        (requireView().findViewById<RecyclerView>(R.id.recyclerDl).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_dl_detail,
            parent,
            false
        )
    }

    /**
     * Flips the adapter between normal and edit mode, showing the bottom edit bar and switching
     * the menu text to match. It is a no-op without an adapter, an available activity or at least
     * one group.
     */
    fun toggleEditMode() {
        val contentAdapter = adapter
        if (!isActivityAvailable || contentAdapter == null) return
        if (downloadMap != null && downloadMap!!.size() > 0) {
            contentAdapter.isEditMode = !contentAdapter.isEditMode

            if (contentAdapter.isEditMode) {
                requireView().findViewById<LinearLayout>(R.id.layout_edit).visibility =
                    View.VISIBLE
                requireView().findViewById<HeadView>(R.id.toolbar)
                    .setMenuText(getString(R.string.menu_finish))
            } else {
                requireView().findViewById<LinearLayout>(R.id.layout_edit).visibility = View.GONE
                requireView().findViewById<HeadView>(R.id.toolbar)
                    .setMenuText(getString(R.string.dl_menu_edit))
            }
            // The whole list is rebound so each row can show or hide its edit controls.
            contentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Handles the three clicks wired in initData: 0 opens the running-downloads screen, 1 toggles
     * select-all and 2 deletes the selected groups.
     */
    private inner class ButtonClickListener : View.OnClickListener {
        private var id = 0
        private var dlDetailFragment: DLDetailFragment? = null

        internal constructor(id: Int, dlDetailFragment: DLDetailFragment?) {
            this.id = id
            this.dlDetailFragment = dlDetailFragment
        }

        override fun onClick(v: View) {
            when (id) {
                // Navigation runs only while the activity is available, and a failure to find or
                // follow the nav action is printed rather than thrown.
                0 -> if (dlDetailFragment!!.isActivityAvailable) {
                    val activity = dlDetailFragment!!.activity as DownloadDetailActivity?
                    if (activity != null) {
                        try {
                            Navigation.findNavController(
                                activity,
                                R.id.my_nav_host_fragment
                            ).navigate(R.id.action_running_dl, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
                1 -> {
                    // With no groups there is nothing to select, so the click is ignored and the
                    // select-all state is left unchanged.
                    if ((dlDetailFragment!!.downloadMap?.size() ?: 0) <= 0) {
                        return
                    }
                    dlDetailFragment!!.isSelected = !dlDetailFragment!!.isSelected
                    val allText = if (dlDetailFragment!!.isSelected)
                        dlDetailFragment!!.getString(R.string.btn_all_cancel)
                    else
                        dlDetailFragment!!.getString(R.string.btn_all)

                    dlDetailFragment!!.requireView().findViewById<Button>(R.id.btnAll).text = allText
                    // Each group entry gets the same selected flag, so one tap selects or clears
                    // every finished video.
                    val entrySize = dlDetailFragment!!.downloadMap?.size() ?: 0
                    if (entrySize > 0) {
                        for (i in 0 until entrySize) {
                            val bean = dlDetailFragment!!.downloadMap?.valueAt(i)
                            bean?.setSelected(dlDetailFragment!!.isSelected)
                            dlDetailFragment!!.adapter?.notifyDataSetChanged()
                        }
                    }
                }
                2 -> {
                    // With nothing left, the click resets select-all and leaves edit mode through
                    // toggleEditMode.
                    if ((dlDetailFragment!!.downloadMap?.size() ?: 0) <= 0) {
                        dlDetailFragment!!.isSelected = false
                        dlDetailFragment!!.toggleEditMode()
                        return
                    }
                    // Selected groups are collected before any removal so that removing from the
                    // SparseArray does not shift the indexes being walked.
                    val beanList = ArrayList<DownloadEntity>()
                    val size = dlDetailFragment!!.downloadMap?.size() ?: 0
                    if (size > 0) {
                        for (i in 0 until size) {
                            val bean = dlDetailFragment!!.downloadMap?.valueAt(i)
                            if (bean != null && bean.isSelected) {
                                beanList.add(bean)
                            }
                        }
                        dlDetailFragment!!.requireView()
                            .findViewById<LoadingView>(R.id.loadingView).showLoading()
                        for (downloadEntity in beanList) {
                            // A group stands for every completed row with that videoId, so
                            // removing the map entry is followed by fetching and deleting all of
                            // those rows through the queue manager.
                            dlDetailFragment!!.downloadMap?.remove(downloadEntity.videoId)

                            val completedByVideoId = RoomDatabaseUtils.getInstance().readDao.getCompletedByVideoId(downloadEntity.videoId)
                            if (!completedByVideoId.isEmpty()) {
                                DownloadQueueManager.getInstance().deleteDownloadEntities(ArrayList(completedByVideoId))
                            }
                        }

                        // When the last group is deleted, the edit bar, divider and edit menu are
                        // hidden and the adapter leaves edit mode.
                        if ((dlDetailFragment!!.downloadMap?.size() ?: 0) <= 0) {
                            dlDetailFragment!!.requireView()
                                .findViewById<LinearLayout>(R.id.layout_edit).visibility =
                                View.GONE
                            dlDetailFragment!!.requireView()
                                .findViewById<View>(R.id.divider).visibility =
                                View.GONE
                            dlDetailFragment!!.requireView()
                                .findViewById<HeadView>(R.id.toolbar).hideEdit()
                            if (dlDetailFragment!!.adapter != null) {
                                dlDetailFragment!!.adapter!!.isEditMode = false
                            }
                        }

                        // A missing adapter is created from the map; otherwise the existing one is
                        // refreshed. The loading view shown before the deletions is then hidden.
                        if (dlDetailFragment!!.adapter == null) {
                            dlDetailFragment!!.initAdapter()
                        } else {
                            dlDetailFragment!!.adapter!!.notifyDataSetChanged()
                        }
                        dlDetailFragment!!.requireView().findViewById<LoadingView>(R.id.loadingView)
                            .hideAll()
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a network is connected and it is not a mobile network with isNetPlay
     * off. Each false result also writes its reason into the progress text, and callers change
     * that text only on true, so the reason stays visible.
     */
    fun checkNetworkAvailable(): Boolean {
        // When offline is set by NetConnectEvent, the system is not queried and the no-network
        // message is shown.
        if (!offline) {
            val connectivityManager =
                BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            if (info != null && info.isConnected) {
                val mobileManager =
                    BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val mobileInfo = mobileManager?.activeNetworkInfo
                if (mobileInfo != null && mobileInfo.isConnected && mobileInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    if (!DownloadPathStore.getInstance().isNetPlay) {
                        // Mobile data without isNetPlay counts as unavailable, so download
                        // progress text is not written over this warning.
                        val strID = R.string.dl_no_mobile_download
                        requireView().findViewById<TextView>(R.id.tvDlProgress).text =
                            BaseApplication.getContext().resources.getString(strID)
                        return false
                    }
                }
                return true
            }
        }

        // Reached when offline is set or no connected network is reported.
        val strID = R.string.dl_error_no_net
        requireView().findViewById<TextView>(R.id.tvDlProgress).text =
            BaseApplication.getContext().resources.getString(strID)
        return false
    }

    /**
     * Creates a new adapter over the shared map each time it runs, replacing any adapter already
     * on the RecyclerView.
     */
    private fun initAdapter() {
        // Only reachable with a null map if called before initViews assigns one; in that case the
        // edit menu is hidden and no adapter is made.
        if (downloadMap == null) {
            requireView().findViewById<HeadView>(R.id.toolbar).hideEdit()
            return
        }

        requireView().findViewById<HeadView>(R.id.toolbar)
            .setMenuText(getString(R.string.dl_menu_edit))
        adapter = FinishedDownloadAdapter(false, downloadMap!!)
        requireView().findViewById<RecyclerView>(R.id.recyclerDl).adapter = adapter
    }

    /**
     * Applies one download's state to the running panel; state 4 also moves the entity into the
     * finished groups. Every status text is written only when checkNetworkAvailable passes.
     */
    private fun updateDownloadState(downloading: DownloadEntity) {
        if (!isActivityAvailable) return
        requireView().findViewById<ProgressBar>(R.id.progressBar).max = 100000
        // States 2 and 3 both update the bar and the title, whose episode number is episodeIndex
        // plus one, so index 0 shows as episode 1.
        if (downloading.state == 2) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress =
                    (downloading.percentDownloaded * 1000).toInt()
            val tmpIndex = downloading.episodeIndex
            requireView().findViewById<TextView>(R.id.tvDlName).text = String.format(
                "%s 第%d集",
                downloading.videoName,
                tmpIndex + 1
            )
            if (checkNetworkAvailable()) {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text =
                    getString(R.string.dl_connectiong)
            }
        } else if (downloading.state == 3) {

            requireView().findViewById<ProgressBar>(R.id.progressBar).progress =
                    (downloading.percentDownloaded * 1000).toInt()
            val tmpIndex = downloading.episodeIndex
            requireView().findViewById<TextView>(R.id.tvDlName).text = String.format(
                "%s 第%d集",
                downloading.videoName,
                tmpIndex + 1
            )

            // percentDownloaded is on a 0 to 100 scale and the format expects a fraction, so 42.5
            // becomes 0.425 and prints as 42.50%; negative values print as 0.00%.
            val percent = percentFormat?.format(
                if (downloading.percentDownloaded < 0) 0.0f else downloading.percentDownloaded / 100.0f
            ) ?: ""
            if (checkNetworkAvailable()) {
                /** 来源为 httpswwwyoutubecom 且速度恰为 131072 时，显示速度加上一个随机增量  */
                val downloadSpeed = if (downloading.speed < 0) {
                    0L
                } else if (downloading.sourceWebUrl == "httpswwwyoutubecom" && downloading.speed == 131072L) {
                    downloading.speed + (Math.random() * (1024 * 100) + 1024 * 100).toLong()
                } else {
                    downloading.speed
                }
                // A zero speed keeps the current text and falls back to the connecting message
                // only when that text is blank.
                if (downloadSpeed == 0L) {
                    requireView().findViewById<TextView>(R.id.tvDlProgress).text =
                        if (requireView().findViewById<TextView>(R.id.tvDlProgress).text.toString().trim() == "") BaseApplication.getContext().resources.getString(
                            R.string.dl_connecting
                        ) else requireView().findViewById<TextView>(R.id.tvDlProgress).text
                } else {
                    // Shows the formatted speed per second followed by the percent string computed
                    // above.
                    requireView().findViewById<TextView>(R.id.tvDlProgress).text = String.format(
                        "%s/s   %s", CommonUtils.formatFileSize(downloadSpeed),
                        percent
                    )
                }
            }
        } else if (downloading.state == 1) {
            if (checkNetworkAvailable()) {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text =
                    getString(R.string.dl_pause)
            }
        } else if (downloading.state == 5) {
            if (checkNetworkAvailable()) {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text =
                    getString(R.string.dl_error_detail)
            }
        } else if (downloading.state == 4) {
            // A finished download clears the running panel before it is added to the groups below.
            if (checkNetworkAvailable()) {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text =
                    getString(R.string.dl_connectiong)
            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress = 0
            requireView().findViewById<TextView>(R.id.tvDlName).text = ""

            // A missing map is replaced by a new one.
            if (downloadMap == null) {
                downloadMap = SparseArray()
            }
            // Same grouping as initViews: a new videoId becomes its own entry, an existing one
            // gets this length added and its count raised by one.
            val downItem = downloadMap!![downloading.videoId]
            if (downItem == null) {
                downloading.albumTotalLength = downloading.contentLength
                downloading.albumCount = 1
                downloadMap!!.put(downloading.videoId, downloading)
            } else {
                downItem.albumTotalLength = downItem.albumTotalLength + downloading.contentLength
                downItem.albumCount = downItem.albumCount + 1
            }
            if (adapter == null) {
                initAdapter()
            } else {
                adapter!!.notifyDataSetChanged()
            }

            // The DAO is read again to decide if the running panel still has anything to show; if
            // not, the panel and its divider are hidden.
            if (RoomDatabaseUtils.getInstance().readDao.unfinishedDownloads.isEmpty()) {
                requireView().findViewById<View>(R.id.divider).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.fragmentRunning).visibility =
                    View.GONE
                Log.d("DLDetailFragment", "没有下载任务了，隐藏顶部控件")
            }
            // The menu text follows the adapter's edit mode after the list has changed.
            requireView().findViewById<HeadView>(R.id.toolbar).setMenuText(
                getString(if (adapter?.isEditMode == true) R.string.menu_finish else R.string.edit)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering here means events sent while stopped are not delivered, so the panel can be
     * stale until the next event arrives.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread so it can update views; only the first entity of the event is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        val downloading = event.entities
        if (!downloading.isNullOrEmpty()) {
            val downloadEntity = downloading[0]
            Log.d("DLDetailFragment", "onDownloadEvent downloading=" + downloadEntity.episodeName)
            updateDownloadState(downloadEntity)
        } else {
            // An event with no entities falls back to the first unfinished row in the database; if
            // there is none, nothing is updated.
            val allList = RoomDatabaseUtils.getInstance().readDao.unfinishedDownloads
            if (allList.isNotEmpty()) {
                val downloadEntity = allList[0]
                Log.d("DLDetailFragment", "onDownloadEvent queryUnFinish=" + downloadEntity.episodeName)
                updateDownloadState(downloadEntity)
            }
        }
    }

    /**
     * Only records the connection state; the text changes when the next download event calls
     * checkNetworkAvailable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetConnect(event: NetConnectEvent) {
        offline = !event.isConnected
    }
}
