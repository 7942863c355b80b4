/*
 * Handles a tap on a finished download row. In the adapter's edit mode it flips the entity's
 * selected flag and sets the row's checkbox icon to match; otherwise it posts the entity itself on
 * the default EventBus.
 */
package app.ui.adapter;

import android.view.View;

import app.main.ui.DrawableIds;

import org.greenrobot.eventbus.EventBus;

public final class FinishedItemClickListener implements android.view.View.OnClickListener {
    public final app.ui.adapter.FinishedDownloadAdapter.FinishedDownloadViewHolder holder;
    public final FinishedDownloadAdapter adapter;
    public final com.obleza.db.entity.DownloadEntity videoInfo;

    @java.lang.Override
    public final void onClick(android.view.View it) {
        if (adapter.editMode) {
            // The state is read back after the flip so the icon always matches the flag. The
            // checkbox is updated in place, with no adapter notify.
            videoInfo.setSelected(!videoInfo.isSelected());
            if (videoInfo.isSelected()) {
                videoInfo.setSelected(true);
                View checkBox = holder.checkBox;
                if (checkBox != null) {
                    checkBox.setBackgroundResource(DrawableIds.edit_yes);
                }
            } else {
                videoInfo.setSelected(false);
                View checkBox = holder.checkBox;
                if (checkBox != null) {
                    checkBox.setBackgroundResource(DrawableIds.edit_no);
                }
            }
        } else {
            // The event object is the DownloadEntity, so only subscribers registered for that type
            // receive it.
            EventBus.getDefault().post(videoInfo);
        }
    }

    public FinishedItemClickListener(app.ui.adapter.FinishedDownloadAdapter adapter, com.obleza.db.entity.DownloadEntity videoInfo, app.ui.adapter.FinishedDownloadAdapter.FinishedDownloadViewHolder holder) {
        super();
        this.adapter = adapter;
        this.videoInfo = videoInfo;
        this.holder = holder;
    }
}
