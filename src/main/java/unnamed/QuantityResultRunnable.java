/*
 * Applies the shipping fee answered for a changed quantity: a failed status shows the server's
 * message and leaves the fee as it was; otherwise the fee is stored and the total recalculated.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

/**
 * Takes the new count's shipping fee into the order and shows the new total.
 */
final class QuantityResultRunnable implements Runnable {
	private QuantityUpdateTask task;
	private FreightResult result;

	QuantityResultRunnable(QuantityUpdateTask task, FreightResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView view = task.owner.owner.submitView;
		if (!result.status.success) {
			WeShopOrderSubmitView.showMessage(view, WeShopOrderSubmitView.getActivity(view), result.status.message);
			return;
		}
		// freight arrives as a string, e.g. "12.5" gives 12.5; text that is not a number makes
		// Double.parseDouble throw NumberFormatException.
		WeShopOrderSubmitView.setFreight(view, Double.parseDouble(result.freight));
		WeShopOrderSubmitView.recalculate(view);
	}
}
