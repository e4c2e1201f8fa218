/*
 * Handles a tap on an options row by opening a confirmation dialog. Only the positive button,
 * through LogoutDialogListener, goes on with the logout. The negative button has no listener, so
 * it just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2407215.R;

/**
 * The options row "Log out": asks first, then logs out on the server.
 */
public final class LogoutOptionListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	public LogoutOptionListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(adapter.activity)
			.setIcon(R.drawable.icon_ask)
			.setTitle(R.string.AppName)
			.setMessage(R.string.user_info_login_logout)
			.setPositiveButton(R.string.get_setting_save, new LogoutDialogListener(this))
			.setNegativeButton(R.string.get_setting_cancel, null)
			.show();
	}
}
