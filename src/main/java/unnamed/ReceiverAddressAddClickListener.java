/*
 * Starts the city list load: it shows the view's loading dialog on the click thread, then runs
 * CityListLoader on a new thread, which dismisses that dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressAddClickListener
	implements View.OnClickListener
{
	final WeShopReceiverAddressAddView view;

	public ReceiverAddressAddClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
	{
		this.view = paramWeShopReceiverAddressAddView;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.view.loadingDialog.show();
		new Thread(new CityListLoader(this)).start();
	}
}
