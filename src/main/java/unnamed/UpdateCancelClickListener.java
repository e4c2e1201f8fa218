/*
 * Dialog button handler that closes the dialog and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
	UpdateCancelClickListener(UpdateDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
