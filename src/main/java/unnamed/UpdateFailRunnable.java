package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.OptionListActivity;
import cn.ralrotra.client2407215.R;

/** The server has no newer version, or refused: its message. */
final class UpdateFailRunnable implements Runnable {
	private UpdateCheckRunnable owner;
	private UpdateResult result;

	UpdateFailRunnable(UpdateCheckRunnable owner, UpdateResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		showMessage(owner, result.status.message);
	}

	/** Closes the progress dialog and shows the message. */
	static void showMessage(UpdateCheckRunnable owner, String message) {
		OptionListActivity activity = owner.task.adapter.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity)
			.setIcon(R.drawable.dialog_icon)
			.setTitle(R.string.option_update)
			.setMessage(message)
			.setPositiveButton(R.string.ok, null)
			.show();
	}
}
