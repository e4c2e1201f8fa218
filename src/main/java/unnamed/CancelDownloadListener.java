/*
 * A dialog button that only dismisses its dialog; the constructor keeps nothing of the listener it
 * is given.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the download question. */
final class CancelDownloadListener implements DialogInterface.OnClickListener {

	CancelDownloadListener(AroundDetailDownloadListener listener) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
