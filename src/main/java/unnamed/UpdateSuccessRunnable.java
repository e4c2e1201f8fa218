/*
 * Closes the update check's progress dialog and shows an alert with the given message. Confirming
 * opens downloadUrl through an ACTION_VIEW intent, which hands the link to whatever app handles
 * it. Cancelling only closes the alert. run creates and shows dialogs, so it has to execute on the
 * UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2407215.OptionListActivity;
import cn.ralrotra.client2407215.R;

/**
 * A newer version: shows it, and its download opens in the browser.
 */
final class UpdateSuccessRunnable implements Runnable {
	private UpdateCheckRunnable owner;
	private String message;
	private String downloadUrl;

	UpdateSuccessRunnable(UpdateCheckRunnable owner, String message, String downloadUrl) {
		this.owner = owner;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run() {
		// Declared final so the anonymous confirm listener below can use it to start the download
		// intent.
		final OptionListActivity activity = owner.task.adapter.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity)
			.setIcon(R.drawable.dialog_icon)
			.setTitle(R.string.option_update)
			.setMessage(message)
			.setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
				}
			})
			.setNegativeButton(R.string.common_cancel, null)
			.show();
	}
}
