/*
 * When run, looks up the owner's TabLayout and scales its first tab's view to 1.4 on both axes,
 * using the same animator chain as the selected state in TabScaleListener. Each lookup is
 * null-checked, so a missing layout, tab or view means nothing happens.
 */
package app.main.ui;

import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.obleza.main.MainActivity;
import app.main.ui.ViewIds;

public final class MainTabsScrollRunnable implements Runnable {
	@Override
	public final void run() {
		final TabLayout tabLayout = (TabLayout) owner.findViewById(ViewIds.tabLayout);
		final TabLayout.Tab tabAt;
		if (tabLayout != null && (tabAt = tabLayout.getTabAt(0)) != null) {

			final LinearLayout linearLayout;
			if (tabAt != null && (linearLayout = tabAt.view) != null) {
				final ViewPropertyAnimator animate = linearLayout.animate();
				final ViewPropertyAnimator scaleX;
				if (animate != null && (scaleX = animate.scaleX(1.4F)) != null) {

					final ViewPropertyAnimator scaleY;
					if (scaleX != null && (scaleY = scaleX.scaleY(1.4F)) != null) {

						if (scaleY != null) {
							scaleY.start();
						}
					}
				}
			}
		}

	}

	public MainTabsScrollRunnable(MainActivity callback) {
		owner = callback;
	}

	public final MainActivity owner;
}
