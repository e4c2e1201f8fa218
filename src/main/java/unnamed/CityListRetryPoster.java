/*
 * Posted by CityListLoader when the list has no cities; when run it posts CityListErrorNotifier to
 * the same handler.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

final class CityListRetryPoster implements Runnable
{
	final CityListLoader loader;

	CityListRetryPoster(CityListLoader paramCityListLoader)
	{
		this.loader = paramCityListLoader;
	}

	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.getHandler(this.loader.listener.view).post(new CityListErrorNotifier(this));
	}
}
