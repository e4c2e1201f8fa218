package unnamed;

import android.content.DialogInterface;

/**
 * Loads the cart again from the error dialog.
 */
final class CartLoadRetryListener implements DialogInterface.OnClickListener {
	private CartLoadTask task;

	CartLoadRetryListener(CartLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new Thread(task).start();
	}
}
