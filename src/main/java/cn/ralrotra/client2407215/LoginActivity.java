package cn.ralrotra.client2407215;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/**
 * Password login. It finishes with RESULT_OK once the login is stored.
 */
public class LoginActivity extends BaseActivity {

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentLayout.removeAllViews();
		contentLayout.addView(new LoginView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
