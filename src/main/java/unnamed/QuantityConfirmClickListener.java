/*
 * Handles the OK button of the quantity dialog. It closes the dialog, and starts
 * QuantityUpdateTask on a new thread only when the count was changed and a positive receiver id is
 * set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

final class QuantityConfirmClickListener implements View.OnClickListener {
	final QuantityDialogClickListener owner;

	QuantityConfirmClickListener(QuantityDialogClickListener ownerProgressRange) {
		this.owner = ownerProgressRange;
	}

	@Override
	public final void onClick(View paramView) {
		WeShopOrderSubmitView.getQuantityDialog(this.owner.submitView).dismiss();
		if ((WeShopOrderSubmitView.isCountChanged(this.owner.submitView))
				&& (WeShopOrderSubmitView.getReceiverId(this.owner.submitView) != 0L)
				&& (WeShopOrderSubmitView.getReceiverId(this.owner.submitView) > 0L))
			new Thread(new QuantityUpdateTask(this)).start();
	}
}
