/*
 * Shows one of two dialogs when the account row is tapped, chosen by the username given at
 * construction. An empty username leads to a prompt offering login, registration or close, handled
 * by LoginNavListener, RegisterNavListener and GuestCancelListener. Any other username leads to a
 * logout question handled by LogoutConfirmListener and LoginCancelListener. These listeners reach
 * the activity through this object's parent field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	LogoutClickListener(UserInfoLayout ultimate,
			UserInfoActivity activity, String str) {
		super();
		this.parent = ultimate;
		this.username = str;
	}

	public final void onClick(View view) {
		// username must be non-null, because equals is called on it directly.
		if (username.equals("")) {
			new AlertDialog.Builder(parent.activity)
					.setIcon(R.drawable.icon_ask)
					.setTitle(R.string.AppName)
					.setMessage(
							parent.activity
									.getString(R.string.user_info_login_quest))
					.setPositiveButton(R.string.user_info_login_ok,
							new LoginNavListener(this))
					.setNeutralButton(R.string.section_login_register,
							new RegisterNavListener(this))
					.setNegativeButton(R.string.user_info_login_close,
							new GuestCancelListener(this)).show();
		} else {
			new AlertDialog.Builder(parent.activity)
					.setIcon(R.drawable.icon_ask)
					.setTitle(R.string.AppName)
					.setMessage(R.string.user_info_login_logout)
					.setPositiveButton(R.string.get_setting_save,
							new LogoutConfirmListener(this))
					.setNegativeButton(R.string.get_setting_cancel,
							new LoginCancelListener(this)).show();
		}

	}

	final UserInfoLayout parent;

	private String username;
}
