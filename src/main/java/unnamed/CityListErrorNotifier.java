/*
 * Shows the city_list_empty string as a message on the address-add view, reaching that view
 * through the retry poster, its loader and the loader's click listener.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

final class CityListErrorNotifier implements Runnable
{
	private CityListRetryPoster poster;

	CityListErrorNotifier(CityListRetryPoster paramCityListRetryPoster)
	{
		this.poster = paramCityListRetryPoster;
	}

	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showMessage(this.poster.loader.listener.view, WeShopReceiverAddressAddView.getActivity(this.poster.loader.listener.view), this.poster.loader.listener.view.getResources().getString(R.string.city_list_empty));
	}
}
