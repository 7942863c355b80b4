/*
 * Passes each click to CommonUtils.dispatchNoDoubleClick along with this listener; onNoDoubleClick
 * opens the history route through ARouter with no extras.
 */
package app.main.ui;

import android.view.View;

import app.ui.base.OnNoDoubleClickListener;
import app.util.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public final class HistoryNavClickListener implements OnNoDoubleClickListener {
	@Override
	public void onClick(View v) {
		CommonUtils.dispatchNoDoubleClick(this, v);
	}

	@Override
	public void onNoDoubleClick(View view) {
		ARouter.getInstance().build("/activity_main_module/history").navigation();
	}
}
