package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.CShakeView;

/** Closes the failed shake's dialog and listens for the next shake. */
final class ShakeCancelListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialogRunnable errorDialog;

	ShakeCancelListener(ShakeErrorDialogRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CShakeView.getShaker(errorDialog.shakeView).start();
	}
}
