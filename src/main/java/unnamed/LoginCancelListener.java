/*
 * Closes the dialog when its button is pressed; the parent listener passed to the constructor is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class LoginCancelListener implements DialogInterface.OnClickListener {
	LoginCancelListener(LogoutClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
