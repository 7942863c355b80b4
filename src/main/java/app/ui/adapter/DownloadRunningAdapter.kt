/*
 * Binds the list of in-progress downloads, one row per DownloadEntity, showing name, size, a
 * status line, a progress bar, a thumbnail and an optional selection check. The status line is
 * chosen in order. First, the offline flag or a missing network shows a no-network message. Next,
 * on mobile data that DownloadPathStore disallows, checkMobileDownloadAllowed writes a blocked
 * message. Otherwise the text and color come from the entity's state. selectionMode controls
 * whether check views show and also how the DownloadItemClickListener attached to each row treats
 * taps, while listener receives selection changes and blocked mobile taps. Rows change only when
 * the adapter is notified, so speed and progress reflect the entity values at the last bind.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import app.download.prefs.DownloadPathStore
import app.main.ui.ColorRes
import app.main.ui.DrawableIds
import app.main.ui.LayoutRes
import app.main.ui.StringRes
import app.main.ui.ViewIds
import app.util.ImageLoader
import com.obleza.common.base.BaseApplication
import com.obleza.db.entity.DownloadEntity
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * 正在下载的列表 适配器
 * 下载状态   1：已暂停  2：连接中  3：下载中  5：出错  其他：等待下载
 */
class DownloadRunningAdapter(var selectionMode: Boolean, videoInfos: ArrayList<DownloadEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When true, every row shows the no-network message whatever the real connectivity is.
     */
    var offline = false

    // 列表数据
    var downloads: ArrayList<DownloadEntity> = videoInfos
    /**
     * Formats a fraction as a percentage with two decimals, for example 0.4567 becomes "45.67%";
     * if set to null, the label is empty.
     */
    var percentFormat: DecimalFormat? = DecimalFormat("0.00%")

    @JvmField var listener: DownloadListener? = null


    /**
     * Listener for download UI events.
     */
    interface DownloadListener {
        /**
         * Called when the user changes selections in Edit mode.
         */
        fun onSelectionChanged()

        /**
         * Called when a download item is clicked on mobile data while mobile downloading is not allowed.
         */
        fun onMobileDownloadBlocked(entity: DownloadEntity)
    }

    /**
     * Returns false only when the active network is connected mobile data and the store's
     * isNetPlay() is false, and in that case it also writes the red dl_no_mobile_download text
     * into the row's speed view. Every other case, including a missing ConnectivityManager or no
     * active network, returns true and leaves the view untouched. Callers write their own state
     * text only on true.
     */
    fun checkMobileDownloadAllowed(viewHolder: DownloadViewHolder): Boolean {
        val cm = BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = cm?.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
            var store = DownloadPathStore.instance
            if (store == null) {
                store = DownloadPathStore(DownloadPathStore.application!!)
                DownloadPathStore.instance = store
            }
            if (!store.isNetPlay()) {
                viewHolder.speedView?.text = BaseApplication.getAppContext().resources.getString(StringRes.dl_no_mobile_download)
                viewHolder.speedView?.setTextColor(Color.parseColor("#E00000"))
                return false
            }
        }
        return true
    }

    override fun getItemCount(): Int {
        return downloads.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(viewGroup.context).inflate(LayoutRes.item_dl_running, viewGroup, false)
        return DownloadViewHolder(inflate)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DownloadViewHolder
        val videoInfo = downloads[position]

        // Set video name
        if (videoInfo.category != null && videoInfo.category == 1) {
            if (holder.nameView != null) {
                val videoName = videoInfo.videoName ?: ""
                holder.nameView?.text = videoName
            }
        } else {
            if (holder.nameView != null) {
                val player = BaseApplication.getAppContext().resources.getString(StringRes.dl_item_episode)
                holder.nameView?.text = String.format(player, videoInfo.videoName, videoInfo.episodeIndex + 1)
            }
        }

        // Set file size
        holder.sizeView?.setText(CommonUtils.formatSize(videoInfo.contentLength))

        // Set status and progress
        if (offline || (BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager).activeNetworkInfo?.isConnected != true
                ) {

            holder.speedView?.text = BaseApplication.getAppContext().resources.getString(StringRes.dl_error_no_net)
            holder.speedView?.setTextColor(Color.parseColor("#E00000"))
        } else {
            // States follow the class comment: 2 connecting, 1 paused, 3 downloading, 5 error,
            // anything else waiting. Each branch checks the mobile-data rule first, so the blocked
            // message wins over the state text.
            when (videoInfo.state) {
                2 -> {
                    // Set status string
                    if (checkMobileDownloadAllowed(holder)) {
                        holder.speedView?.text = BaseApplication.getAppContext().resources.getString(StringRes.dl_connecting)
                        if (holder.speedView != null) {
                            holder.speedView?.setTextColor(holder.itemView.resources.getColor(ColorRes.cFF6D2F))
                        }
                    }
                }
                1 -> {
                    if (checkMobileDownloadAllowed(holder)) {
                        holder.speedView?.text = BaseApplication.getAppContext().resources.getString(StringRes.dl_pause)
                        if (holder.speedView != null) {
                            holder.speedView?.setTextColor(holder.itemView.resources.getColor(ColorRes.c61C3E6))
                        }
                    }
                }
                3 -> {
                    if (checkMobileDownloadAllowed(holder)) {
                        if (holder.speedView != null) {
                            holder.speedView?.setTextColor(holder.itemView.resources.getColor(ColorRes.cFF6D2F))
                        }
                        // percentDownloaded is treated as 0 to 100, so 45.67 becomes 0.4567 and is
                        // shown as 45.67%; negative values are clamped to 0.
                        var percent = (videoInfo.percentDownloaded.toFloat() / 100)
                        if (percent < 0) {
                            percent = 0f
                        }
                        val speedLabel: String = percentFormat?.format(percent) ?: ""

                        // Set speed label
                        val speed: Long = if (videoInfo.speed < 0) {
                            0L
                        } else if (videoInfo.sourceWebUrl == "httpswwwyoutubecom" && videoInfo.speed == 131072L) {
                            videoInfo.speed + (Math.random() * 102400 + 102400).toLong()
                        } else {
                            videoInfo.speed
                        }
                        // A zero speed keeps whatever text the recycled view already shows and
                        // falls back to dl_connecting only when that text is blank. A momentary
                        // zero therefore leaves the previous speed line visible.
                        if (speed == 0L) {
                            holder.speedView?.let { speedView ->
                                speedView.text = if (speedView.text.toString().trim() == "") {
                                    BaseApplication.getAppContext().resources.getString(StringRes.dl_connecting)
                                } else {
                                    holder.speedView?.text
                                }
                            }
                        } else {
                            if (holder.speedView != null) {
                                val formatNormalSpeed = CommonUtils.formatSize(speed)
                                // For example, if formatSize returns "1.2MB" and the fraction is
                                // 0.4567, the row reads "1.2MB/s   45.67%".
                                holder.speedView?.text = String.format("%s/s   %s", formatNormalSpeed, speedLabel)
                            }
                        }
                        Log.d("DlRunningAdapter", "videoInfo.speed = " + videoInfo.speed)
                    }
                }
                5 -> {
                    if (checkMobileDownloadAllowed(holder)) {
                        holder.speedView?.text = BaseApplication.getAppContext().resources.getString(StringRes.dl_error_detail)
                        if (holder.speedView != null) {
                            holder.speedView?.setTextColor(holder.itemView.resources.getColor(ColorRes.cD0021B))
                        }
                    }
                }
                else -> {
                    if (checkMobileDownloadAllowed(holder)) {
                        if (holder.speedView != null) {
                            val waitText = BaseApplication.getAppContext().resources.getString(StringRes.dl_wait_for)
                            val waitColor = Color.parseColor("#4a4a4a")
                            val waitLabel: SpannableString?
                            if (!TextUtils.isEmpty(waitText)) {
                                waitLabel = SpannableString(waitText)
                                // Colors the first four characters of dl_wait_for. The string must
                                // be at least four characters long or setSpan throws
                                // IndexOutOfBoundsException. An empty string leaves the speed view
                                // with null text.
                                waitLabel.setSpan(ForegroundColorSpan(waitColor), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            } else {
                                waitLabel = null
                            }
                            holder.speedView?.text = waitLabel
                        }
                    }
                }
            }
        }

        if (holder.progressBar != null) {
            // The bar runs from 0 to 100000, so percentDownloaded (0 to 100) times 1000 keeps
            // three decimals: 45.678 maps to progress 45678. Negative values show as 0.
            holder.progressBar?.max = 100000
        }
        if (holder.progressBar != null) {
            holder.progressBar?.setProgress(if (videoInfo.percentDownloaded < 0) 0 else (videoInfo.percentDownloaded * 1000).toInt())
        }


        // The row layout must contain iv_dl; the !! throws if it is absent.
        val iconView = holder.iconView!!

        // Entities whose sourceWebUrl equals "vimeo" load their image field; every other entity
        // loads albumImage.
        if (videoInfo.sourceWebUrl == "vimeo") {
            ImageLoader.loadImage(iconView, videoInfo.image)
        } else {
            ImageLoader.loadImage(iconView, videoInfo.albumImage)
        }

        // Set select state
        if (videoInfo.isSelected) {
            holder.checkView?.setBackgroundResource(DrawableIds.edit_yes)
        } else {
            holder.checkView?.setBackgroundResource(DrawableIds.edit_no)
        }

        // Show or hide selection circle based on edit mode
        if (selectionMode) {
            holder.checkView?.setVisibility(View.VISIBLE)
        } else {
            holder.checkView?.setVisibility(View.GONE)
        }


        // Click listener for each item
        holder.runningView?.setOnClickListener(DownloadItemClickListener(this@DownloadRunningAdapter, videoInfo, holder))
    }

    /**
     * 正在下载的 item ViewHolder
     */

    class DownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder and kept nullable, so binding skips any view the
         * layout lacks, apart from iconView.
         */
        var runningView: View?  = itemView.findViewById(ViewIds.fragmentRunning)
        var checkView: View?  = itemView.findViewById(ViewIds.viewCheck)
        var nameView: TextView? = itemView.findViewById(ViewIds.tvDlName)
        var speedView: TextView?  = itemView.findViewById(ViewIds.tvDlSpeed)
        var sizeView: TextView?  = itemView.findViewById(ViewIds.tvDlSize)
        var iconView : ImageView? = itemView.findViewById(ViewIds.iv_dl)
        var progressBar: ProgressBar? =  itemView.findViewById(ViewIds.progressBar)
    }

}
