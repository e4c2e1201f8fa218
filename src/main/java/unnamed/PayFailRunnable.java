package unnamed;

import cn.ralrotra.client2407215.R;

/**
 * Tells the user that the order is not paid yet.
 */
final class PayFailRunnable implements Runnable {
	private PayCheckTask task;

	PayFailRunnable(PayCheckTask task) {
		this.task = task;
	}

	public final void run() {
		this.task.dialog.dismiss();
		ApiClient.showAlert(this.task.listener.activity, this.task.listener.activity.getString(R.string.AppName),
				this.task.listener.activity.getString(R.string.pay_not_paid), R.drawable.icon_error);
	}
}
