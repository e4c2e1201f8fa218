/*
 * Started on its own thread by OrderDetailResultListener; only for result code 60235 does it start
 * the page's load task, on a further new thread.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

final class OrderDetailResultRunnable implements Runnable
{
	private OrderDetailResultListener listener;
	private int resultCode;

	OrderDetailResultRunnable(OrderDetailResultListener listener, int resultCode)
	{
		this.listener = listener;
		this.resultCode = resultCode;
	}

	@Override
	public final void run()
	{
		if (this.resultCode == 60235)
		{
			new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
		}
	}
}
