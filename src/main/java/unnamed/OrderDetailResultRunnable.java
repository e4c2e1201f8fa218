package unnamed;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

/**
 * Carries the result code into a runnable that may start a reload.
 */
final class OrderDetailResultRunnable implements Runnable
{
	private OrderDetailResultListener listener;
	private int requestCode;

	OrderDetailResultRunnable(OrderDetailResultListener paramOrderDetailResultListener, int paramInt)
	{
		this.listener = paramOrderDetailResultListener;
		this.requestCode = paramInt;
	}

	@Override
	public final void run()
	{
		// The reload thread starts only when the stored code equals 60235.
		if (this.requestCode == 60235)
		{
			new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
		}
	}
}
