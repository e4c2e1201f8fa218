package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.BaseActivity;

/**
 * The menu's "Refresh" row: closes the menu and asks the screen to reload.
 */
final class MenuRefreshClickListener implements OnClickListener {
	private MenuItemAdapter adapter;

	MenuRefreshClickListener(MenuItemAdapter a) {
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
