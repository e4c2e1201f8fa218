/*
 * Dismisses the dialog when its button is tapped, and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

final class GuestCancelListener implements DialogInterface.OnClickListener {
	GuestCancelListener(LogoutClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
