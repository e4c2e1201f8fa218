/*
 * Dismisses the clicked dialog and nothing more; the CityLoadTask given to the constructor is
 * dropped.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
final class CityLevelDialogListener implements DialogInterface.OnClickListener {
	CityLevelDialogListener(CityLoadTask owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
