/*
 * Posted by OrderDetailLoader when the loaded detail reports failure; it shows the status message
 * of the detail stored on the page.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

final class OrderDetailUpdater implements Runnable
{
	private OrderDetailLoader loader;

	OrderDetailUpdater(OrderDetailLoader paramOrderDetailLoader)
	{
		this.loader = paramOrderDetailLoader;
	}

	@Override
	public final void run()
	{
		WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getBaseActivity(this.loader.page), WeShopOrderDetailPage.getOrderDetail(this.loader.page).status.message);
	}
}
