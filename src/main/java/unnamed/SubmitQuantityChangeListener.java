/*
 * Receives quantity changes from the dialog's range control and stores each new count on the
 * submit view. It flags the count as changed when the new value differs from the last stored one.
 * A count above the item's maxCount also brings up a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

final class SubmitQuantityChangeListener implements QuantityListener {
	private QuantityDialogClickListener owner;

	SubmitQuantityChangeListener(QuantityDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onQuantityChanged(int quantity) {
		// The check runs before the stored value is overwritten: e.g. stored 2 and new 3 sets the
		// flag, and this listener never clears it.
		if (quantity != WeShopOrderSubmitView.getBuyCount(this.owner.submitView))
			WeShopOrderSubmitView.setCountChanged(this.owner.submitView, true);
		WeShopOrderSubmitView.setBuyCount(this.owner.submitView, quantity);
		// A count above the maximum is still stored; the toast, with duration 0 (LENGTH_SHORT),
		// only warns.
		if (quantity > WeShopOrderSubmitView.getOrderItem(this.owner.submitView).maxCount)
			Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.submitView),
					WeShopOrderSubmitView.getActivity(this.owner.submitView)
							.getString(R.string.quantity_over_max), 0).show();
	}
}
