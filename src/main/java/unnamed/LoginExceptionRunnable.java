/*
 * Toasts a failed login request's exception message, briefly, on the activity reached through
 * owner.owner.parentView.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows that the login request itself failed.
 */
final class LoginExceptionRunnable implements Runnable {
	private LoginRunnable owner;
	private Exception exception;

	LoginExceptionRunnable(LoginRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// Only the exception's message is shown, not its type or cause.
		Toast.makeText(owner.owner.parentView.activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
