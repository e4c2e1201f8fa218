/*
 * Cancel button of the quantity picker: it clears the changed flag, sets the screen's buy count
 * back to the order item's count, then closes the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

/**
 * Closes the quantity picker, keeping the order's count.
 */
final class QuantityCancelClickListener implements View.OnClickListener {
	private QuantityDialogClickListener owner;

	QuantityCancelClickListener(QuantityDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.setCountChanged(owner.submitView, false);
		// Taken from the order item, so any count picked in the dialog is dropped.
		WeShopOrderSubmitView.setBuyCount(owner.submitView, WeShopOrderSubmitView.getOrderItem(owner.submitView).buyCount);
		WeShopOrderSubmitView.getQuantityDialog(owner.submitView).dismiss();
	}
}
