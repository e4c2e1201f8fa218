/*
 * The click only starts a thread running this object. run builds the edit URL, parses the reply
 * and posts a toast through the activity's handler. The activity passed to the constructor is not
 * kept; the one on owner is used.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.ralrotra.client2407215.ChangeUsernameActivity;

import java.net.URLEncoder;

/**
 * Sends the new username with the password on a worker thread. On success the stored username
 * changes and the screen closes; the server's message is shown either way.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	private ChangeUsernameView owner;
	private EditText usernameField;
	private EditText passwordField;

	ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText usernameField, EditText passwordField) {
		this.owner = owner;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	@Override
	public final void onClick(View v) {
		new Thread(this).start();
	}

	@Override
	public final void run() {
		final ChangeUsernameActivity activity = owner.activity;
		String message;
		try {
			String username = usernameField.getText().toString().trim();
			// The username is trimmed and the same trimmed value is stored on success, while the
			// password is sent as typed; both are URL-encoded, so "ann b" becomes UserName=ann+b.
			String url = ApiUrls.getBaseUrl(activity, "") + "/passport/UserNameEdit." + ApiUrls.extension + "?UserName="
					+ URLEncoder.encode(username) + "&PassWord=" + URLEncoder.encode(passwordField.getText().toString())
					+ ApiUrls.getCommonParams(activity);
			PasswordEditResult result = new PasswordEditResult(HttpClient.request(activity, url, 0, false, true));
			message = result.result.message;
			if (result.result.success) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", 0).edit();
				editor.putString("username", username);
				// commit writes to the preferences synchronously on this worker thread before the
				// screen closes.
				editor.commit();
				activity.finish();
			}
		} catch (Exception e) {
			// On an exception the toast shows the exception's message instead of a server message.
			message = e.getMessage();
		}
		final String text = message;
		// Toasts must be shown on the main thread, so the text is posted to the activity's
		// handler.
		ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
