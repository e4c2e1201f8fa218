/*
 * Keeps the menu bar's state flags in step with its show animation. The animating flag is on while
 * the animation runs, and the shown flag becomes true only when it ends.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import cn.ralrotra.client2407215.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements AnimationListener {
	private BaseMenuBar menuBar;

	public MenuBarShowAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onAnimationStart(Animation a) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation a) {
	}

	@Override
	public final void onAnimationEnd(Animation a) {
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
