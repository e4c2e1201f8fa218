/*
 * Handles the address picker's result for request code 60234 when the result code is 10002 or
 * 10003. It shows the chosen receiver's name, contact number and address in the cart view and
 * stores the receiver id. When that id differs from the last one recorded, it records the new id
 * and starts a CartShippingFeeTask thread to recompute shipping fees for the new address.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopOrderCartView;

public final class CartAddressResultListener implements ActivityResultListener
{
	final WeShopOrderCartView cartView;

	public CartAddressResultListener(WeShopOrderCartView cartView)
	{
		this.cartView = cartView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 60234 &&
				(resultCode == 10002 || resultCode == 10003))
		{
			ReceiverInfo addr = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");

			if (addr != null)
			{
				WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getNoAddressView(this.cartView).setVisibility(View.GONE);

				String name = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.order_settle_receiver);

				// The mobile number is preferred over the phone number; when both are empty the
				// name view keeps its earlier text.
				if (!addr.mobileNumber.equals(""))
					WeShopOrderCartView.getReceiverNameView(this.cartView).setText(name + " " + addr.receiverName + "  " + addr.mobileNumber);
				else if (!addr.phoneNumber.equals(""))
					WeShopOrderCartView.getReceiverNameView(this.cartView).setText(name + " " + addr.receiverName + "  " + addr.phoneNumber);

				WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(addr.address);
				WeShopOrderCartView.setReceiverId(this.cartView, (long) addr.id);

				// Comparing with the last id means that picking the same address again does not
				// start another fee request.
				if (WeShopOrderCartView.getLastReceiverId(this.cartView) != addr.id)
				{
					WeShopOrderCartView.setLastReceiverId(this.cartView, addr.id);

					Thread task = new Thread(new CartShippingFeeTask(this, addr));
					task.start();
				}
			}
		}
	}
}
