/*
 * Dialog button handler whose only effect is dismissing the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
final class AddressDetailErrorDismissListener implements DialogInterface.OnClickListener {
	/**
	 * The owner argument is ignored; no state is kept.
	 */
	AddressDetailErrorDismissListener(AddressDetailErrorDialog owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
