/*
 * Inflates the account view into itself and shows the username saved in the login preferences, or
 * a guest label. It wires one button whose label and LogoutClickListener both depend on that
 * stored name.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.UserInfoActivity;

/**
 * Account info: the stored username, and a button that logs out, or offers login and register to
 * a guest.
 */
public final class UserInfoLayout extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoLayout(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.userinfo_view, this);
		// An empty or absent stored name marks a guest. The name text then shows the guest string
		// and the button reads login instead of logout.
		String username = activity.getSharedPreferences("login", 0).getString("username", "");
		((TextView) findViewById(R.id.userinfo_name)).setText(username.equals("") ? activity.getString(R.string.guest) : username);
		Button button = (Button) findViewById(R.id.userinfo_button);
		button.setText(username.equals("") ? R.string.login : R.string.logout);
		button.setOnClickListener(new LogoutClickListener(this, activity, username));
		activity.initTitleBar(activity.getString(R.string.accountdetail), null);
	}
}
