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
		// Acts only on result code 60234; every other result is ignored.
		if (paramInt2 == 60234)
		{
			// The thread is created but never started.
			new Thread(new OrderDetailResultRunnable(this, paramInt2));
		}
	}
}
