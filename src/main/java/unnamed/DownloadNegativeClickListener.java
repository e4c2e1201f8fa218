/*
 * Negative button of a download dialog: it only dismisses the dialog and keeps no owner.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadNegativeClickListener implements DialogInterface.OnClickListener {
	DownloadNegativeClickListener(DownloadConfirmListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
