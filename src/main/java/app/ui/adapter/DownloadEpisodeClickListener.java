/*
 * Handles a tap on a downloaded episode row. In the adapter's edit mode it flips the entity's
 * selected flag and updates the row's checkbox icon in place, without rebinding. Otherwise it
 * records the row's position in the adapter's lastPlayedPosition and uses ARouter to open the
 * download player route, passing the entity's download URL as a string extra.
 */
package app.ui.adapter;

import android.view.View;

import app.main.ui.DrawableIds;

import com.alibaba.android.arouter.launcher.ARouter;

public final class DownloadEpisodeClickListener implements android.view.View.OnClickListener {
    public final app.ui.adapter.DownloadEpisodeAdapter.DownloadEpisodeViewHolder holder;
    public final app.ui.adapter.DownloadEpisodeAdapter adapter;
    public final int position;
    public final com.obleza.db.entity.DownloadEntity videoInfo;

    @java.lang.Override
    public final void onClick(android.view.View it) {
        if (adapter.editMode) {
            // The flag is flipped first and then read back, so the branch below always follows the
            // new state. Only the icon changes here; the adapter is not notified.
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
            adapter.lastPlayedPosition = position;
            ARouter.getInstance().build("/activity_main_module/downloadPlayer")
                    .withString("AROUTER_KEY_DOWNLOAD_URL", videoInfo.getDownloadUrl()).navigation();
        }
    }

    public DownloadEpisodeClickListener(app.ui.adapter.DownloadEpisodeAdapter adapter, com.obleza.db.entity.DownloadEntity videoInfo, app.ui.adapter.DownloadEpisodeAdapter.DownloadEpisodeViewHolder holder, int position) {
        super();
        this.adapter = adapter;
        this.videoInfo = videoInfo;
        this.holder = holder;
        this.position = position;
    }
}
