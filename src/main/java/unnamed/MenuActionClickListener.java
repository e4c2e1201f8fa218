/*
 * Menu entry click handler that toggles the menu bar, then launches the entry's action from the
 * adapter's activity with no extra argument.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

final class MenuActionClickListener implements OnClickListener {
	private MenuItemAdapter adapter;
	private ActionItem item;

	MenuActionClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		ActionLauncher.launch(adapter.activity,
				item, null);
	}
}
