/*
 * Negative-button handler for a module page's download prompt. It only dismisses the dialog and
 * ignores the listener passed in.
 */
package unnamed;

import android.content.DialogInterface;

/** Declined download: the dialog closes. */
public final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener {
	public ModulePageDownloadCancelListener(ModulePageDownloadListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
