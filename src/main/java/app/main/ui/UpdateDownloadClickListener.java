/*
 * Handles the download button of the update prompt. It dismisses the owner activity's error
 * dialog, then asks the system to view the update's file link, starting that from the application
 * context.
 */
package app.main.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.obleza.common.base.BaseApplication;
import com.obleza.main.MainActivity;
import com.obleza.main.model.UpdategradeBean;

/**
 * 跳转下载页面
 */
public final class UpdateDownloadClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		final Dialog errorDialog = MainActivity.getErrorDialog(owner.activity);

		if (errorDialog != null) {
			errorDialog.dismiss();
		}
		String file = update.getFile();
		try {
			// An empty or null file value skips the launch; any exception from parsing or starting
			// the activity is caught and printed.
			if (!TextUtils.isEmpty(file)) {
				if (!TextUtils.isEmpty(file)) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// Starting from the application context rather than an activity needs
					// FLAG_ACTIVITY_NEW_TASK.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(Uri.parse(file));
					BaseApplication.getInstance().startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public UpdateDownloadClickListener(final UpdateCheckCallback2 updateCheckCallback2,
	                            final UpdategradeBean updategradeBean) {
		owner = updateCheckCallback2;
		update = updategradeBean;
	}

	public final UpdateCheckCallback2 owner;
	public final UpdategradeBean update;
}
