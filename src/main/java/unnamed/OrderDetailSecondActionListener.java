/*
 * Marks the second action of the loaded order detail as disabled, then launches it through
 * ActionLauncher. This requires the detail's action list to hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

public final class OrderDetailSecondActionListener
	implements View.OnClickListener
{
	private WeShopOrderDetailPage page;

	public OrderDetailSecondActionListener(WeShopOrderDetailPage paramWeShopOrderDetailPage)
	{
		this.page = paramWeShopOrderDetailPage;
	}

	@Override
	public final void onClick(View paramView)
	{
		((ActionItem)WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1)).enabled = false;
		ActionLauncher.launch(WeShopOrderDetailPage.getBaseActivity(this.page), (ActionItem)WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), null);
	}
}
