/*
 * Toggles the menu bar, then returns to the main activity. CLEAR_TOP together with SINGLE_TOP
 * reuses an existing main instance and finishes the activities stacked above it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.main;

final class GoMainClickListener implements OnClickListener {
	private MenuItemAdapter adapter;

	GoMainClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
