/*
 * Posted by OrderDetailLoader when loading throws; on the page's handler it shows the exception's
 * message in the page's base activity.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

final class OrderDetailErrorReporter implements Runnable
{
	private OrderDetailLoader loader;
	private Exception error;

	OrderDetailErrorReporter(OrderDetailLoader paramOrderDetailLoader, Exception paramException)
	{
		this.loader = paramOrderDetailLoader;
		this.error = paramException;
	}

	@Override
	public final void run()
	{
		WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getBaseActivity(this.loader.page), this.error.getMessage());
	}
}
