package app.main.ui;

import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout视图效果，动画放大缩小
 */
public final class TabScaleListener implements TabLayout.OnTabSelectedListener {
	/**
	 * Nothing to do for this callback; only onTabSelected and onTabUnselected animate.
	 */
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}

	/**
	 * Enlarges the tab view to 1.4x on both axes. onTabUnselected returns it to 1.0, so the two values must stay
	 * paired.
	 */
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		LinearLayout linearLayout;
		// A null tab or null tab view is skipped with no animation.
		if (tab != null && (linearLayout = tab.view) != null) {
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

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		LinearLayout linearLayout;
		if (tab != null && (linearLayout = tab.view) != null) {
			final ViewPropertyAnimator animate = linearLayout.animate();
			final ViewPropertyAnimator scaleX;
			if (animate != null && (scaleX = animate.scaleX(1.0F)) != null) {

				final ViewPropertyAnimator scaleY;
				if (scaleX != null && (scaleY = scaleX.scaleY(1.0F)) != null) {

					if (scaleY != null) {
						scaleY.start();
					}
				}
			}
		}
	}
}
