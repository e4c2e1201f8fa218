/*
 * Sends the registration request from a worker thread, with the four form values URL-encoded into
 * the query string. On success, the returned token goes into ApiUrls.loginStr and the login
 * preferences, along with the username and an empty password. The activity's result is then set
 * and the activity finishes. Either way, the server's message or the exception's message is shown
 * as a toast posted to the UI thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client2407215.RegActivity;

import java.net.URLEncoder;

/**
 * Registers a user with a password. On success the new login is stored, as after a login, and the
 * screen closes; the server's message is shown either way.
 */
final class UserRegisterRunnable implements Runnable {
	private RegSubmitListener owner;
	private String username;
	private String password;
	private String phone;
	private String authcode;

	UserRegisterRunnable(RegSubmitListener owner, String username, String password, String phone, String authcode) {
		this.owner = owner;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.authcode = authcode;
	}

	@Override
	public final void run() {
		final RegActivity activity = owner.view.activity;
		String message;
		try {
			String url = ApiUrls.getBaseUrl(activity, "") + "/passport/UserReg." + ApiUrls.extension + "?u=" + URLEncoder.encode(username)
					+ "&p=" + URLEncoder.encode(password) + "&Phone=" + URLEncoder.encode(phone) + "&Code=" + URLEncoder.encode(authcode)
					+ ApiUrls.getCommonParams(activity);
			// A network or parse failure here jumps to the catch, and that exception's message is
			// what gets toasted.
			LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
			message = result.result.message;
			if (result.result.success) {
				ApiUrls.loginStr = result.token;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", 0).edit();
				editor.putString("loginstr", result.token);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				// Result -1 equals Activity.RESULT_OK, which tells the calling screen that
				// registration succeeded.
				activity.setResult(-1);
				activity.finish();
			}
		} catch (Exception e) {
			message = e.getMessage();
		}
		// Copied into a final local because the anonymous Runnable can capture only final or
		// effectively final values.
		final String text = message;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
