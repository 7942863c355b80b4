/*
 * Reacts to selection changes in the running-downloads adapter by recounting the selected entities
 * in the DLRunningFragment's list. It then updates the label and color of the delete button,
 * updates the label of the select-all button and sets the fragment's allSelected flag. It reaches
 * the fragment through the DownloadListConsumer that created it, so it reads the same list that
 * consumer stored. A blocked mobile download is passed on to the fragment's tip dialog.
 */
package app.download.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.widget.Button;

import com.obleza.common.base.BaseApplication;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.main.fragment.DLRunningFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import app.main.ui.ColorRes;
import app.main.ui.StringRes;
import app.main.ui.ViewIds;
import app.ui.adapter.DownloadRunningAdapter.DownloadListener;

public final class SelectionChangeListener implements DownloadListener {

    public final DownloadListConsumer consumer;

    public SelectionChangeListener(DownloadListConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSelectionChanged() {
        // With no entities, the buttons and allSelected are left as they are.
        if (this.consumer.fragment.downloadEntities == null || this.consumer.fragment.downloadEntities.isEmpty()) return;

        Iterable iterable = this.consumer.fragment.downloadEntities;
        if (iterable == null) throw null;
        int count = 0;
        for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            DownloadEntity downloadEntity = (DownloadEntity) iterator.next();
            if (downloadEntity.isSelected()) count++;
        }

        // With nothing selected, the delete button shows the plain btn_delete label in
        // ColorRes.c9B9B9B. With any selection it shows the count: for example, 2 of 5 selected
        // formats delete_download_num with 2 and uses ColorRes.cFF0000.
        if (count == 0) {
            Button btnDelete = (Button) this.consumer.fragment.findCachedView(ViewIds.btnDelete);
            int strID = StringRes.btn_delete;

            String format = BaseApplication.getAppContext().getResources().getString(strID);
            Object[] args = new Object[0];
            // Arrays.copyOf passes a copy of the argument array as the varargs of String.format.
            // Here the array is empty, so the format string gets no arguments.
            String text = String.format(format, Arrays.copyOf(args, args.length));
            btnDelete.setText(text);

            Button btnDelete2 = (Button) this.consumer.fragment.findCachedView(ViewIds.btnDelete);
			int colorID = ColorRes.c9B9B9B;
			Context applicationContext = BaseApplication.getAppContext();
			Resources res = applicationContext.getResources();
			
			int color = 0;
			// Resources.getColor(int, Theme) exists from API 23 onward, and older versions use the
			// single-argument form. If the resources are null, the color stays 0.
			if (Build.VERSION.SDK_INT >= 23) {
				if (res != null) {
					color = res.getColor(colorID, null);
				}
			} else {
				if (res != null) {
					color = res.getColor(colorID);
				}
			}
            btnDelete2.setTextColor(color);
        } else {
            Button btnDelete = (Button) this.consumer.fragment.findCachedView(ViewIds.btnDelete);
            int strID = StringRes.delete_download_num;

            String format = BaseApplication.getAppContext().getResources().getString(strID);
            Object[] args = new Object[]{Integer.valueOf(count)};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            btnDelete.setText(text);

            Button btnDelete2 = (Button) this.consumer.fragment.findCachedView(ViewIds.btnDelete);
			int colorID = ColorRes.cFF0000;
			Context applicationContext = BaseApplication.getAppContext();
			Resources res = applicationContext.getResources();
			
			int color = 0;
			if (Build.VERSION.SDK_INT >= 23) {
				if (res != null) {
					color = res.getColor(colorID, null);
				}
			} else {
				if (res != null) {
					color = res.getColor(colorID);
				}
			}
            btnDelete2.setTextColor(color);
        }

        ArrayList<DownloadEntity> entities = this.consumer.fragment.downloadEntities;
        if (entities == null) throw null;
        // allSelected becomes true only when every entity is selected. For example, 5 of 5 sets it
        // and shows btn_all_cancel, while 4 of 5 clears it and shows btn_all.
        if (count == entities.size()) {
            this.consumer.fragment.allSelected = true;
            Button btnAll = (Button) this.consumer.fragment.findCachedView(ViewIds.btnAll);
            int nameId = StringRes.btn_all_cancel;

            String name = BaseApplication.getAppContext().getResources().getString(nameId);
            btnAll.setText(name);
        } else {
            this.consumer.fragment.allSelected = false;
            Button btnAll = (Button) this.consumer.fragment.findCachedView(ViewIds.btnAll);
            int nameId = StringRes.btn_all;

            String name = BaseApplication.getAppContext().getResources().getString(nameId);
            btnAll.setText(name);
        }
    }

    @Override
    public void onMobileDownloadBlocked(DownloadEntity task) {
        DLRunningFragment.showTipDialog(this.consumer.fragment);
    }
}
