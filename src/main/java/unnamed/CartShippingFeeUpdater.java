/*
 * Applies a shipping-fee reply to the cart. On success it labels the first row of each cart group
 * with its fee result, adds each positive fee to the cart's fee total and rewrites the total
 * price. On failure it shows the server's status message instead.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopOrderCartView;

import java.util.ArrayList;

final class CartShippingFeeUpdater implements Runnable
{
	private YunfeiResponse response;
	private CartShippingFeeTask task;

	CartShippingFeeUpdater(CartShippingFeeTask task, YunfeiResponse response)
	{
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run()
	{
		if (this.response.status.success)
		{
			// update YUNFEI for each item
			for (int i = 0; i < task.listener.cartView.cartGroups.size(); i ++)
			{
				// Only the first row of each group is matched against the response's item ids.
				CartItemRow itemRow = (CartItemRow) ((ArrayList) task.listener.cartView.cartGroups.get(i)).get(0);

				for (int j = 0; j < this.response.items.size(); j++)
				{
					if (itemRow.id == ((YunfeiItem) this.response.items.get(j)).itemId)
					{
						// Codes -1 and 0 show the default remote-area label with the server text;
						// code 1 shows the server text as the label and the fee value as the text;
						// any other code leaves the row unchanged.
						switch (((YunfeiItem) this.response.items.get(j)).result.code)
						{
							case -1:
							case 0:
								itemRow.feeLabel = WeShopOrderCartView.getActivity(task.listener.cartView).getResources().getString(R.string.order_cart_remote_default);
								itemRow.feeText = ((YunfeiItem) this.response.items.get(j)).result.text;
								break;
							case 1:
								itemRow.feeLabel = ((YunfeiItem) this.response.items.get(j)).result.text;
								itemRow.feeText = ((YunfeiItem) this.response.items.get(j)).result.fee.value;
								break;
						}
					}
				}
			}

			// The rows are redrawn before the fees are added; the total text is written only after
			// every fee is applied.
			WeShopOrderCartView.getCartAdapter(task.listener.cartView).notifyDataSetChanged();

			// apply shipping fees
			for (int i = 0; i < this.response.items.size(); i++)
			{
				YunfeiResult yunfei = ((YunfeiItem) this.response.items.get(i)).result;

				// A fee is applied for any code above zero with a non-empty value, whether or not
				// its item matched a row above.
				if ((yunfei.code > 0) && yunfei.fee != null && yunfei.fee.value != null && !yunfei.fee.value.equals(""))
					WeShopOrderCartView.applyShippingFee(task.listener.cartView, Double.parseDouble(yunfei.fee.value));
			}

			// update total price
			WeShopOrderCartView.getTotalPriceView(task.listener.cartView).setText(WeShopOrderCartView.getPricePrefix(
					task.listener.cartView) + String.format("%.2f",
					WeShopOrderCartView.getPriceTotal(task.listener.cartView) -
							WeShopOrderCartView.getDeductionTotal(task.listener.cartView) +
							WeShopOrderCartView.getFeeTotal(task.listener.cartView)));
		}
		else
			WeShopOrderCartView.showMessage(task.listener.cartView, WeShopOrderCartView.getActivity(task.listener.cartView), this.response.status.message);
	}
}
