/*
 * Confirm handler for a quantity dialog on the order submit view. It closes the dialog, copies the
 * range picker's value into the order item's buy count, and shows that value through the
 * quantity_format string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.MyRange;
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

public final class RangeConfirmClickListener
	implements View.OnClickListener
{
	private Dialog dialog;
	private MyRange range;
	private WeShopOrderSubmitView view;

	public RangeConfirmClickListener(WeShopOrderSubmitView paramWeShopOrderSubmitView, Dialog paramDialog, MyRange paramMyRange)
	{
		this.view = paramWeShopOrderSubmitView;
		this.dialog = paramDialog;
		this.range = paramMyRange;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.dialog.dismiss();
		// The value is stored in the order item and then shown formatted; both reads return
		// the picked value.
		WeShopOrderSubmitView.getOrderItem(this.view).buyCount = this.range.getValue();
		// String.format fills the format's placeholder with the boxed value; for example, a value
		// of 3 with a format "%d items" shows "3 items".
		WeShopOrderSubmitView.getQuantityText(this.view).setText(String.format(this.view.getResources().getString(R.string.quantity_format), new Object[] { Integer.valueOf(this.range.getValue()) }));
	}
}
