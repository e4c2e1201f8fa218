/*
 * Cancel button of the exit dialog: it only dismisses the dialog and ignores its constructor
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitDialogCancelListener implements DialogInterface.OnClickListener {

	ExitDialogCancelListener(HtmlModeTopTouchListener listener) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
