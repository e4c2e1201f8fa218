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
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Acts only on the page's own request 60234; the runnable reloads on result 60235.
		if (requestCode == 60234)
		{
			new Thread(new OrderDetailResultRunnable(this, resultCode)).start();
		}
	}
}
