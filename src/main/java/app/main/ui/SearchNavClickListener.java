/*
 * Passes each click to CommonUtils.dispatchNoDoubleClick along with this listener; onNoDoubleClick
 * opens the search route through ARouter with key_search_gender set to 1.
 */
package app.main.ui;

import android.view.View;

import app.ui.base.OnNoDoubleClickListener;
import app.util.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SearchNavClickListener implements OnNoDoubleClickListener {

	@Override public void onClick(View v) {
		CommonUtils.dispatchNoDoubleClick(this, v);
	}

	@Override
	public void onNoDoubleClick(View view) {
		ARouter.getInstance().build("/activity_main_module/search")
		               .withInt("key_search_gender", 1)
		               .navigation();
	}
}
