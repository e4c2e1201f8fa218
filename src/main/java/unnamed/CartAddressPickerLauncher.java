package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopOrderCartView;

/**
 * Runs off the UI thread. It fetches the stored receiver address, then opens the address picker
 * for a result.
 */
final class CartAddressPickerLauncher implements Runnable
{
	private CartViewHolder2 holder;

	CartAddressPickerLauncher(CartViewHolder2 viewHolder)
	{
		this.holder = viewHolder;
	}

	@Override
	public final void run()
	{
		try
		{
			ReceiverAddress receiverAddress = ApiClient.getReceiverAddress(
					(Context) WeShopOrderCartView.getActivity(this.holder.cartView));

			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.holder.cartView),
					BaseActivity.class);

			ActionItem itemPartnerAddr = new ActionItem();
			itemPartnerAddr.type = 210;

			intent.putExtra("ReceiverInfo", receiverAddress);
			intent.putExtra("ActionItem", itemPartnerAddr);

			// Request code 60234 must match the one CartAddressResultListener checks, or the
			// picked address is ignored.
			WeShopOrderCartView.getActivity(this.holder.cartView).startActivityForResult(intent,
					60234);

			// The progress dialog is dismissed on both the success and the exception path.
			WeShopOrderCartView.getProgressDialog(holder.cartView).dismiss();
		}
		catch (Exception e)
		{
			e.printStackTrace();

			WeShopOrderCartView.getProgressDialog(holder.cartView).dismiss();
		}
	}
}
