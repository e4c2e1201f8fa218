/*
 * Dialog button handler whose only effect is dismissing the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
final class AddressMgtErrorDismissListener implements DialogInterface.OnClickListener {
	/**
	 * The owner argument is ignored; no state is kept.
	 */
	AddressMgtErrorDismissListener(AddressMgtLoadTask owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
