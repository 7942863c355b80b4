/*
 * Shows the completed downloads of one video as an episode list and lets the user select and
 * delete them. initViews reads the video id from the arguments, loads that video's completed
 * entries from the Room download DAO, sorts them by episode index and hands finishDlList to
 * DownloadEpisodeAdapter. Later deletions, EventBus download events and play-progress refreshes
 * all change that same list and then notify the adapter. Edit mode is held by the adapter and
 * flipped by toggleEditMode. EventBus delivery is only active between onStart and onStop.
 */
package com.obleza.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.base.BaseFragment
import app.core.main.R
import app.ui.adapter.DownloadEpisodeAdapter
import app.download.ui.EpisodeIndexComparator
import app.download.ui.FinishDeleteClickListener
import app.download.event.DownloadEvent
import app.download.manager.DownloadQueueManager
import com.orhanobut.logger.Logger
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.DownloadEntity
import kotlinx.android.synthetic.main.fragment_dl_finish.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 下载完成页面Fragment
 */
class DLFinishFragment : BaseFragment() {
    /**
     * The adapter's data list. It is cleared and refilled in place rather than replaced, so the
     * adapter always holds the same instance, and a change here shows only after a notify call.
     */
    @JvmField var finishDlList: ArrayList<DownloadEntity> = arrayListOf()
    @JvmField var adapter: DownloadEpisodeAdapter? = null
    /**
     * State of the select-all button. Button 0 flips it, and it is reset to false after a delete.
     */
    private var allSelected = false
    /**
     * Video whose completed episodes are listed. Incoming download events are also filtered
     * against it.
     */
    private var selectedVideoId: Int? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_dl_finish, container, false)
    }

    override fun onViewReady(rootView: View) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerDl.layoutManager = layoutManager
        recyclerDl.setHasFixedSize(true)
        // Turning off change animations stops notifyItemChanged from cross-fading a row, as on
        // each progress refresh in onResume.
        val animator = recyclerDl.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false
    }

    override fun initViews(savedInstanceState: Bundle?) {
        Logger.e("DLFinishFragment -> getVideoDetailData")

        if (!isActivityAvailable) return

        // Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
        // arguments bundle at all.
        selectedVideoId = arguments?.getInt("videoId")

        if (selectedVideoId == null) {
            loadingView.showError(getString(R.string.dl_no_task))
            toolbar.hideEdit()
            return
        }

        val dao = RoomDatabaseUtils.getInstance().downloadDao()

        // selectedVideoId was checked for null just above, so the !! here cannot throw.
        val dataList = dao.getCompletedByVideoId(selectedVideoId!!)
        if (dataList.isEmpty()) {
            loadingView.showError(getString(R.string.dl_no_task))
            toolbar.hideEdit()
            return
        }

        // Lists of two or more entries are sorted with EpisodeIndexComparator. A single entry
        // needs no ordering and is only copied.
        val sortedDataList = if (dataList.size > 1) {
            val comparator = EpisodeIndexComparator<DownloadEntity>()
            dataList.sortedWith(comparator)
        } else {
            dataList.toList()
        }

        finishDlList.clear()
        finishDlList.addAll(sortedDataList)


        // The toolbar title comes from the first entry in episode order, with an empty string as
        // the fallback.
        val finishDownModel = if (finishDlList.isNotEmpty()) {
            val data = finishDlList[0]
            data
        } else {
            null
        }

        toolbar.setTitle(
            finishDownModel?.videoName ?: "",
            FinishDeleteClickListener(this)
        )

        // The adapter gets finishDlList itself, not a copy.
        adapter = DownloadEpisodeAdapter(false, finishDlList)
        recyclerDl.adapter = adapter

        loadingView.hideAll()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        btnAll.setOnClickListener(ButtonClickListener(0, this))
        btnDelete.setOnClickListener(ButtonClickListener(1, this))
    }

    /**
     * Flips edit mode on the adapter, shows or hides layout_edit and switches the menu text
     * between the finish and edit labels. It returns true with no change when the activity is
     * unavailable or no adapter exists yet, and false after a toggle.
     */
    fun toggleEditMode(): Boolean {
        if (!isActivityAvailable) return true

        if (adapter == null) return true

        val showEditLayout = !adapter!!.isEditMode
        adapter!!.isEditMode = showEditLayout
        if (adapter!!.isEditMode) {
            layout_edit.visibility = View.VISIBLE
            toolbar.setMenuText(getString(R.string.menu_finish))
        } else {
            layout_edit.visibility = View.GONE
            toolbar.setMenuText(getString(R.string.menu_edit))
        }
        // Every row is rebound because edit mode is stored on the adapter, not on any single item.
        adapter!!.notifyDataSetChanged()
        return false
    }

    override fun onResume() {
        super.onResume()
        Logger.e("DLFinishFragment -> onResume")

        // Nothing to refresh when initViews stopped at the empty state before creating the
        // adapter.
        if (adapter == null) return

        if (finishDlList.isNotEmpty()) {
            val position = adapter!!.lastPlayedPosition
            // The bounds check covers a list shortened by deletions. For example,
            // lastPlayedPosition 3 is skipped once the list has dropped to 2 entries.
            if (position < finishDlList.size) {
                val model = finishDlList[position]
                val videoUrl: String = model.downloadUrl ?: ""
                if (!TextUtils.isEmpty(videoUrl)) {
                    val dao = RoomDatabaseUtils.getInstance().downloadDao()
                    // The entry is looked up again by its download URL. Only playProgress is
                    // copied into the in-memory model, and then only that row is redrawn.
                    val entity = dao.getByDownloadUrl(videoUrl)
                    if (entity != null) {
                        model.apply {
                            playProgress = entity.playProgress
                        }
                        adapter!!.notifyItemChanged(adapter!!.lastPlayedPosition)
                    }
                }
            }
        }
    }

    /**
     * Id 0 toggles select-all over every entry, and id 1 deletes the selected entries.
     */
    private class ButtonClickListener(
        val id: Int,
        val fragment: DLFinishFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (id) {
                0 -> {
                    fragment.allSelected = !fragment.allSelected
                    val btnName =
                        if (fragment.allSelected) fragment.getString(R.string.btn_all_cancel) else fragment.getString(
                            R.string.btn_all
                        )
                    fragment.btnAll.text = btnName
                    fragment.finishDlList.forEach {
                        it.isSelected = fragment.allSelected
                    }
                    fragment.adapter?.notifyDataSetChanged()
                }
                1 -> {
                    val selectedList = fragment.finishDlList.filter { it.isSelected }
                    if (selectedList.isNotEmpty()) {
                        val manager = DownloadQueueManager.getInstance()
                        // A copy of the selection goes to DownloadQueueManager, and then the same
                        // entries are removed from the local list. This removal runs even if the
                        // activity is no longer available.
                        manager.deleteDownloadEntities(ArrayList(selectedList))
                        fragment.finishDlList.removeAll(selectedList)

                        if (fragment.isActivityAvailable) {
                            fragment.allSelected = false
                            // toggleEditMode flips whatever edit mode the adapter currently has.
                            fragment.toggleEditMode()
                            // When no entries are left, the empty-state message replaces the list
                            // and the toolbar's edit entry is hidden.
                            if (fragment.finishDlList.isEmpty()) {
                                fragment.loadingView.showError(fragment.getString(R.string.dl_no_task))
                                fragment.toolbar.hideEdit()
                            }
                            fragment.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        if (!isActivityAvailable) return

        val eventList = event.entities
        if (eventList.isNullOrEmpty()) return

        var needRefresh = false

        // Only this video's entries whose state is 4 are kept; they are appended at the end without
        // re-sorting by episode index.
        val completedList = eventList.filter { it.state == 4 && it.videoId == selectedVideoId }
        if (completedList.isNotEmpty()) {
            // Entries are appended as they arrive, with no check for ones already in the list.
            finishDlList.addAll(completedList)
            needRefresh = true
        }

        if (needRefresh) {
            // The adapter is created here when initViews returned at the empty state. For example,
            // an event carrying one matching entry builds the list and hides the error view.
            if (adapter == null) {
                adapter = DownloadEpisodeAdapter(false, finishDlList)
                recyclerDl.adapter = adapter
            }
            loadingView.hideAll()
            adapter?.notifyDataSetChanged()
        }
    }
}
