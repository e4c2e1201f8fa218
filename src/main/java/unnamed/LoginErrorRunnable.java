/*
 * Toasts a refused login's status message, briefly, on the activity reached through
 * owner.owner.parentView.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why the server refused the login.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginRunnable owner;
	private LoginResult loginResult;

	LoginErrorRunnable(LoginRunnable owner, LoginResult loginResult) {
		this.owner = owner;
		this.loginResult = loginResult;
	}

	@Override
	public final void run() {
		// The text is whatever the server's StatusInfo Message held, and may be empty.
		Toast.makeText(owner.owner.parentView.activity, loginResult.result.message, Toast.LENGTH_SHORT).show();
	}
}
