/*
 * Close entry click handler that forwards the click to the menu bar's close listener and does
 * nothing when none is registered.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.view.BaseMenuBar;

final class MenuCloseClickListener implements OnClickListener {
	private MenuItemAdapter adapter;

	MenuCloseClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getCloseListener(adapter.menuBar) != null)
			BaseMenuBar.getCloseListener(adapter.menuBar).onClose();
	}
}
