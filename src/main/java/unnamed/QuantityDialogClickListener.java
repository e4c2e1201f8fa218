/*
 * Opens the quantity dialog for the order being submitted. The first click builds the dialog and
 * stores it on WeShopOrderSubmitView. It also wires the range control to
 * SubmitQuantityChangeListener and the OK and cancel buttons to QuantityConfirmClickListener and
 * QuantityCancelClickListener. Later clicks only show the stored dialog again. Every click first
 * resets the view's buy count to the item's count.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.MyRange;
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

public final class QuantityDialogClickListener implements
		View.OnClickListener {
	final WeShopOrderSubmitView submitView;

	public QuantityDialogClickListener(WeShopOrderSubmitView submitView) {
		this.submitView = submitView;
	}

	@Override
	public final void onClick(View paramView) {
		// Snapshots the current count so SubmitQuantityChangeListener can tell whether the user changed
		// it.
		WeShopOrderSubmitView.setBuyCount(this.submitView,
				WeShopOrderSubmitView.getOrderItem(this.submitView).buyCount);
		// The dialog is built once and then reused, so its range max and starting count come from
		// the item only at creation.
		if (WeShopOrderSubmitView.getQuantityDialog(this.submitView) == null) {
			WeShopOrderSubmitView.setQuantityDialog(this.submitView, new Dialog(WeShopOrderSubmitView
					.getActivity(this.submitView)));
			// Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
			WeShopOrderSubmitView.getQuantityDialog(this.submitView).requestWindowFeature(1);
			WeShopOrderSubmitView.getQuantityDialog(this.submitView).setCanceledOnTouchOutside(
					true);
			WeShopOrderSubmitView.getQuantityDialog(this.submitView).setContentView(R.layout.quantity_dialog);
			WeShopOrderSubmitView.getQuantityDialog(this.submitView).show();
			((TextView) WeShopOrderSubmitView.getQuantityDialog(this.submitView).findViewById(
					R.id.quantity_max)).setText(""
					+ WeShopOrderSubmitView.getOrderItem(this.submitView).maxCount);
			new MyRange(WeShopOrderSubmitView
					.getActivity(this.submitView));
			MyRange range = (MyRange) WeShopOrderSubmitView.getQuantityDialog(this.submitView)
					.findViewById(R.id.quantity_range);
			// The range starts at the item's buy count and is capped at maxCount, the same value
			// shown as text above it.
			range.setCount(WeShopOrderSubmitView.getOrderItem(this.submitView).buyCount);
			range.setMax(WeShopOrderSubmitView.getOrderItem(this.submitView).maxCount);
			range.setOnChange(new SubmitQuantityChangeListener(this));
			WeShopOrderSubmitView.getQuantityDialog(this.submitView)
					.findViewById(R.id.quantity_ok)
					.setOnClickListener(new QuantityConfirmClickListener(this));
			WeShopOrderSubmitView.getQuantityDialog(this.submitView).findViewById(R.id.quantity_cancel)
					.setOnClickListener(new QuantityCancelClickListener(this));
		} else {
			WeShopOrderSubmitView.getQuantityDialog(this.submitView).show();
		}
	}
}
