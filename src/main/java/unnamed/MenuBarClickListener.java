/*
 * Click handler that forwards each click to the given menu bar's toggle method.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.view.BaseMenuBar;

public final class MenuBarClickListener implements OnClickListener {
	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onClick(View v) {
		menuBar.toggle();
	}
}
