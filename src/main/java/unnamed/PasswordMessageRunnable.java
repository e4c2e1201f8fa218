/*
 * Puts the server's message text in a short toast, using the activity reached through the owning
 * ChangePasswordRunnable's chain of owners.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a password change.
 */
final class PasswordMessageRunnable implements Runnable {
	private ChangePasswordRunnable owner;
	private String message;

	PasswordMessageRunnable(ChangePasswordRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
