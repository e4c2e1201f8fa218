/*
 * Handles a tap on an options row by opening a dialog that names the current user. Its positive
 * button hands over to ManageAccountClickListener, and the negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2407215.R;

/**
 * The options row "Manage account": names the stored user and offers to manage the account.
 */
public final class ManageAccountOptionListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	public ManageAccountOptionListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// Reads the stored name from the private "login" preferences (mode 0). An absent or empty
		// name shows the guest label in its place.
		String username = adapter.activity.getSharedPreferences("login", 0).getString("username", "");
		new AlertDialog.Builder(adapter.activity)
			.setIcon(R.drawable.icon_ask)
			.setTitle(R.string.manageaccount)
			.setMessage(adapter.activity.getString(R.string.current_user) + (username.equals("") ? adapter.activity.getString(R.string.guest) : username))
			.setPositiveButton(R.string.manageaccount, new ManageAccountClickListener(this))
			.setNegativeButton(R.string.get_setting_cancel, null)
			.show();
	}
}
