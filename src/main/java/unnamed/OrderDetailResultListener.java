package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

/**
 * Reacts to results of activities the order detail page started.
 */
public final class OrderDetailResultListener implements ActivityResultListener
{
	final WeShopOrderDetailPage page;

	public OrderDetailResultListener(WeShopOrderDetailPage paramWeShopOrderDetailPage)
	{
		this.page = paramWeShopOrderDetailPage;
	}

	@Override
	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
	{
		// Acts only on the page's own request 60234; the runnable reloads on result 60235.
		if (paramInt1 == 60234)
		{
			new Thread(new OrderDetailResultRunnable(this, paramInt2)).start();
		}
	}
}
