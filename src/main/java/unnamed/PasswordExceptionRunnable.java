/*
 * Puts the caught exception's message in a short toast, using the activity reached through the
 * owning ChangePasswordRunnable's chain of owners.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows that the password change request itself failed.
 */
final class PasswordExceptionRunnable implements Runnable {
	private ChangePasswordRunnable owner;
	private Exception exception;

	PasswordExceptionRunnable(ChangePasswordRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.owner.activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
