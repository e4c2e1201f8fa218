/*
 * Dismisses the alert dialog on a tap; either of the two chrome client types can construct it.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {

	JsAlertCancelListener(JsAlertChromeClient client) {
	}

	JsAlertCancelListener(HtmlModeChromeClient client) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
