package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderCartView;

/**
 * The checkout's receiver row: a tap opens the address list to pick from.
 */
public final class CartReceiverClickListener implements View.OnClickListener {
	WeShopOrderCartView cartView;

	public CartReceiverClickListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderCartView.getProgressDialog(cartView).show();
		new Thread(new CartAddressPickerLauncher(this)).start();
	}
}
