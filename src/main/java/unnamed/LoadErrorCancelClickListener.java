package unnamed;

import cn.ralrotra.client2407215.main;

import android.content.DialogInterface;

/**
 * Gives up loading the home screen and closes the app.
 */
final class LoadErrorCancelClickListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable owner;

	LoadErrorCancelClickListener(LoadErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		main.setLoadingContent(owner.activity, false);
		owner.activity.finish();
	}
}
