/*
 * Dialog button listener that only dismisses the dialog; the PayTask argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PayTask owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
