/*
 * Handles a tap on a running-download row in three stages. In selection mode it flips the entity's
 * isSelected flag, updates the check icon and notifies the adapter's listener. Otherwise, with no
 * connected network, it shows a shared long toast. Otherwise it toggles the download through
 * DownloadQueueManager, unless the device is on mobile data and DownloadPathStore.isNetPlay() is
 * false, in which case it hands the entity to onMobileDownloadBlocked. The adapter, entity and
 * holder are captured when the row is bound, so the listener acts on the entity bound at that
 * moment.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import app.download.manager.DownloadQueueManager
import app.download.prefs.DownloadPathStore
import app.main.ui.DrawableIds
import app.main.ui.StringRes
import app.util.ToastHolder
import com.obleza.common.base.BaseApplication
import com.obleza.db.entity.DownloadEntity

class DownloadItemClickListener(val adapter: DownloadRunningAdapter, val entity: DownloadEntity, val holder:DownloadRunningAdapter.DownloadViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {

        if (adapter.selectionMode) {
            // The flag is toggled first; each branch below then sets it again to the same value
            // and picks edit_yes or edit_no to match it.
            entity.isSelected = !entity.isSelected
            if (entity.isSelected) {
                entity.isSelected = true
                holder.checkView?.setBackgroundResource(DrawableIds.edit_yes)
            }
            else {
                entity.isSelected = false
                holder.checkView?.setBackgroundResource(DrawableIds.edit_no)
            }
            // Selection taps return here and never reach the network checks or the download queue.
            adapter.listener?.onSelectionChanged()
            return
        }

        // 若没有网络, 则 直接 toast 提示, 无网络! 不考虑是否是移动网络
        if ((BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected != true) {
            val context = holder.itemView.context
            val message = BaseApplication.getAppContext().resources.getString(StringRes.service_faild)
            if (context != null) {
                try {
                    // ToastHolder.toast is reused across clicks: it is created once with the
                    // application context, and after that only its text is replaced, so repeated
                    // taps update one toast instead of queuing several.
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG)
                    } else {
                        ToastHolder.toast?.setText(message)
                    }
                    ToastHolder.toast?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return;
        }

        // 若是连着移动网络, 但是设置 禁止连接移动网络
        val cm = BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = cm?.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
            // DownloadPathStore.instance is created lazily from DownloadPathStore.application,
            // which must already be set or the !! throws;
            // DownloadRunningAdapter.checkMobileDownloadAllowed repeats the same lazy creation.
            var store = DownloadPathStore.instance
            if (store == null) {
                store = DownloadPathStore(DownloadPathStore.application!!)
                DownloadPathStore.instance = store
            }
            if (store.isNetPlay()) {
                DownloadQueueManager.getInstance().togglePlayOrPause(entity)
            } else {
                adapter.listener?.onMobileDownloadBlocked(entity)
            }
        } else {
            // Wi-Fi or any other non-mobile connection toggles the download without consulting the
            // store.
            DownloadQueueManager.getInstance().togglePlayOrPause(entity)
        }

    }
}
