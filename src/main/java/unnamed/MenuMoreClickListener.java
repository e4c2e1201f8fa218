package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.OptionListActivity;

/**
 * The menu's "More" row: closes the menu and opens the options list.
 */
final class MenuMoreClickListener implements OnClickListener {
	private MenuItemAdapter adapter;

	MenuMoreClickListener(MenuItemAdapter a) {
		adapter = a;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
