/*
 * Shows the status message of a failed order submission on the submit view. SubmitOrderTask posts
 * it to the UI handler, and the view is reached through that task's owning click listener.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

final class SubmitErrorRunnable implements Runnable {
	private OrderSubmitResult result;
	private SubmitOrderTask owner;

	SubmitErrorRunnable(SubmitOrderTask ownerTask,
			OrderSubmitResult orderSubmitResult) {
		this.owner = ownerTask;
		this.result = orderSubmitResult;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView.showMessage(this.owner.owner.submitView,
				WeShopOrderSubmitView
						.getActivity(this.owner.owner.submitView),
				this.result.status.message);
	}
}
