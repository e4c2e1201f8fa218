/*
 * Fetches the receiver address for the cart's activity, then opens BaseActivity for a result,
 * passing that address and an ActionItem of type 210 as extras. It uses request code 60234, the
 * code CartAddressResultListener checks for. The cart's progress dialog is dismissed after the
 * launch, and also when any step throws.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopOrderCartView;

final class CartAddressPickerLauncher implements Runnable
{
	private CartReceiverClickListener listener;

	CartAddressPickerLauncher(CartReceiverClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		try
		{
			ReceiverAddress receiverAddress = ApiClient.getReceiverAddress(
					WeShopOrderCartView.getActivity(this.listener.cartView));

			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.cartView),
					BaseActivity.class);

			ActionItem itemPartnerAddr = new ActionItem();
			itemPartnerAddr.type = 210;

			intent.putExtra("ReceiverInfo", receiverAddress);
			// The picker gets both the current address and the action item, so it can open on the
			// existing receiver.
			intent.putExtra("ActionItem", itemPartnerAddr);

			WeShopOrderCartView.getActivity(this.listener.cartView).startActivityForResult(intent,
					60234);

			WeShopOrderCartView.getProgressDialog(listener.cartView).dismiss();
		}
		catch (Exception e)
		{
			e.printStackTrace();

			WeShopOrderCartView.getProgressDialog(listener.cartView).dismiss();
		}
	}
}
