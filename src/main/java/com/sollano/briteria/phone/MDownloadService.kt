/*
 * Runs ExoPlayer downloads in a foreground service, taking its DownloadManager from the shared
 * DownloadCacheManager instance. The base DownloadService passes the current downloads to
 * getForegroundNotification. That method keeps at most one download in state 2 and builds a
 * progress notification whose tap broadcasts to NotificationReceiver. On API 26 and up, each start
 * command first creates the low-importance channel and enters the foreground, then lets the base
 * class handle the intent.
 */
package com.sollano.briteria.phone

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

import java.util.ArrayList

import app.download.R
import app.download.cache.DownloadCacheManager

/**
 * Foreground notification id 1, refreshed every 1000 ms, on the channel id that onStartCommand
 * also creates; the channel name and description come from string resources.
 */
class MDownloadService : DownloadService(
        1,
        1000L,
        "download_channel",
        R.string.exo_download_notification_channel_name,
        R.string.exo_download_description
) {


    private var notificationHelper: DownloadNotificationHelper? = null
    override fun getDownloadManager(): DownloadManager {
        return DownloadCacheManager.instance.getDownloadManager()
    }

    override fun getForegroundNotification(downloads: List<Download>): Notification {
        val filteredDownloads: MutableList<Download> = ArrayList()
        for (download in downloads) {
            // Keeps only downloads in state 2; for example, states 2, 0, 2 keep the first and
            // third, and temp then holds just the first.
            if (download.state == 2) {
                filteredDownloads.add(download)
            }
        }

        // Only the first active download is shown in the notification
        val temp: List<Download> = if(filteredDownloads.isEmpty()) ArrayList<Download>()
        else  arrayListOf(filteredDownloads[0])

        val intent = Intent()
        intent.setClass(this, NotificationReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Built here if onCreate has not run yet, so the !! below never meets null.
        if (notificationHelper == null){
            notificationHelper = DownloadNotificationHelper(this, "download_channel")
        }
        return notificationHelper!!.buildProgressNotification(this, R.drawable.ic_download,
                pendingIntent, null, temp)
    }

    override fun getScheduler(): Scheduler? {
        // Uses job id 1 with the platform job scheduler; below API 21 no scheduler is given.
        return if (Util.SDK_INT >= 21) PlatformScheduler(this, 1) else null
    }

    override fun onCreate() {
        super.onCreate()
        notificationHelper = DownloadNotificationHelper(this, "download_channel")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (Util.SDK_INT >= 26) {
                val channel = NotificationChannel("download_channel", "Downloads", NotificationManager.IMPORTANCE_LOW)
                val notificationManager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                notificationManager.createNotificationChannel(channel)
                // Uses the same id 1 as the constructor, with an empty placeholder notification.
                startForeground(1,
                        Notification.Builder(applicationContext, "download_channel").build()
                )
            }

        }
        catch (e:Exception){ }
        // Exceptions from the setup above are ignored, so the base class still handles the intent;
        // START_STICKY asks the system to restart the service after it is killed.
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }


}
