/*
 * Posted to the view's handler when the city list response reports failure; it shows the message
 * carried in that response's status on the address-add view.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

final class CityListUpdater implements Runnable
{
	private CityListLoader loader;
	private CityListResponse cityList;

	CityListUpdater(CityListLoader paramCityListLoader, CityListResponse paramCityListResponse)
	{
		this.loader = paramCityListLoader;
		this.cityList = paramCityListResponse;
	}

	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showMessage(this.loader.listener.view, WeShopReceiverAddressAddView.getActivity(this.loader.listener.view), this.cityList.status.message);
	}
}
