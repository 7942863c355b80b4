package app.download.event

import com.obleza.db.entity.DownloadEntity

/** Posted on the event bus by the download manager with the downloads whose state changed. */
class DownloadEvent(@JvmField val entities: List<DownloadEntity>) {
    override fun toString() = "DownloadEvent(entities=$entities)"
}
