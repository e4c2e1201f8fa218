package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.BaseActivity;

/**
 * The menu's "Refresh" row: closes the menu and asks the screen to reload.
 */
final class MenuOption105ClickListener implements OnClickListener {
	private MenuItemAdapter adapter;

	MenuOption105ClickListener(MenuItemAdapter a) {
		adapter = a;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		BaseActivity activity = (BaseActivity) adapter.activity;
		if (activity.refreshHandler != null)
			activity.refreshHandler.onRefresh();
	}
}
