/*
 * Loads the order detail for the base activity's action parameter and stores it on the page before
 * checking its status. A failed status posts OrderDetailUpdater to show the status message.
 * Success calls onDetailLoaded on this same thread. An exception posts OrderDetailErrorReporter.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

public final class OrderDetailLoader
	implements Runnable
{
	final WeShopOrderDetailPage page;

	public OrderDetailLoader(WeShopOrderDetailPage page)
	{
		this.page = page;
	}

	@Override
	public final void run()
	{
		try
		{
			WeShopOrderDetailPage.setOrderDetail(this.page, ApiClient.loadOrderDetail(WeShopOrderDetailPage.getBaseActivity(this.page), WeShopOrderDetailPage.getBaseActivity(this.page).actionItem.actionParam));
			if (!WeShopOrderDetailPage.getOrderDetail(this.page).status.success)
			{
				WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailUpdater(this));
			}
			else
			{
				this.page.onDetailLoaded();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorReporter(this, e));
		}
	}
}
