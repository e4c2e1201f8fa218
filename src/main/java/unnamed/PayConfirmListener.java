/*
 * Dialog button listener that passes the owning PayTask's activity to
 * PayOrderChecker.installPlugin, whichever button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

final class PayConfirmListener implements DialogInterface.OnClickListener {
	private PayTask owner;

	PayConfirmListener(PayTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PayOrderChecker.installPlugin(owner.activity);
	}
}
