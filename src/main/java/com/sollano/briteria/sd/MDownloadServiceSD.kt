/*
 * Runs ExoPlayer downloads in a foreground service whose DownloadManager comes from the shared
 * SdDownloadCacheManager instance. onCreate builds the notification helper that
 * getForegroundNotification later dereferences, so that method depends on onCreate having run
 * first. Progress notifications show at most the first download in state 2, and tapping one
 * broadcasts to NotificationReceiver from the phone package. Start commands set up the
 * low-importance channel and a placeholder foreground notification on API 26 and up.
 */
package com.sollano.briteria.sd

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.Util
import com.sollano.briteria.phone.NotificationReceiver

import java.util.ArrayList

import app.download.R
import app.download.sdcache.SdDownloadCacheManager

/**
 * Notification id 1 with a 1000 ms refresh interval, on the channel that onStartCommand creates;
 * the name and description come from this module's string resources.
 */
class MDownloadServiceSD : DownloadService(
    1,
    1000L,
    "download_channel",
    R.string.notification_channel_name,
    R.string.notification_channel_des
) {

    private var notificationHelper: DownloadNotificationHelper? = null

    override fun getDownloadManager(): DownloadManager {
        return SdDownloadCacheManager.instance.getDownloadManager()
    }

    override fun getForegroundNotification(downloads: List<Download>): Notification {
        val filteredDownloads: MutableList<Download> = ArrayList()
        for (download in downloads) {
            // Filters to state 2; if nothing matches, temp below is an empty list and the
            // notification is built without any download.
            if (download.state == 2) {
                filteredDownloads.add(download)
            }
        }
        // Only the first active download is shown in the notification
        val temp: List<Download> = if(filteredDownloads.isEmpty()) ArrayList<Download>()
        else  arrayListOf(filteredDownloads[0])

        val intent = Intent()
        intent.setClass(this, NotificationReceiver::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across refreshes, and
        // FLAG_IMMUTABLE stops receivers from altering the intent.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Relies on onCreate having assigned the helper; the null message argument adds no extra
        // text.
        return notificationHelper!!.buildProgressNotification(this, R.drawable.ic_download,
            pendingIntent, null, temp)
    }

    override fun getScheduler(): Scheduler? {
        return if (Util.SDK_INT >= 21) PlatformScheduler(this, 1) else null
    }

    override fun onCreate() {
        super.onCreate()
        notificationHelper = DownloadNotificationHelper(this, "download_channel")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Notification channels and this early foreground start only apply from API 26.
            if (Util.SDK_INT >= 26) {
                val channel = NotificationChannel(
                    "download_channel",
                    "Downloads",
                    NotificationManager.IMPORTANCE_LOW
                )
                val notificationManager =
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                notificationManager.createNotificationChannel(channel)
                startForeground(
                    1,
                    Notification.Builder(applicationContext, "download_channel")
                        .build()
                )
            }

        }
        catch (e:Exception){ }
        // The intent reaches the base class even if the channel setup threw; START_STICKY asks the
        // system to recreate the service after it is killed.
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

}
