/*
 * Recomputes freight on a background thread for the newly chosen count, using the item's freight
 * and sku ids and the receiver id. It then posts a QuantityResultRunnable with the result to the
 * submit view's UI handler. The view is reached through the confirm listener's owner chain, so the
 * task must be created by QuantityConfirmClickListener.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

final class QuantityUpdateTask implements Runnable {
	final QuantityConfirmClickListener owner;

	QuantityUpdateTask(QuantityConfirmClickListener ownerThreads) {
		this.owner = ownerThreads;
	}

	@Override
	public final void run() {
		try {
			// Uses the view's buy count, which SubmitQuantityChangeListener updated, rather than
			// the item's stored count.
			FreightResult freight = ApiClient
					.calculateFreight(
							WeShopOrderSubmitView.getActivity(this.owner.owner.submitView),
							WeShopOrderSubmitView.getOrderItem(
									this.owner.owner.submitView).freightId,
							WeShopOrderSubmitView.getBuyCount(this.owner.owner.submitView),
							WeShopOrderSubmitView.getReceiverId(this.owner.owner.submitView),
							WeShopOrderSubmitView.getOrderItem(
									this.owner.owner.submitView).skuId);
			WeShopOrderSubmitView.getUiHandler(this.owner.owner.submitView).post(
					new QuantityResultRunnable(this, freight));
		} catch (Exception e) {
			// Failures are logged and reported; the old freight stays.
			e.printStackTrace();
			ActionLauncher.showError(WeShopOrderSubmitView.getActivity(this.owner.owner.submitView), WeShopOrderSubmitView.getActivity(this.owner.owner.submitView).getString(R.string.error_unknow), null);
		}
	}
}
