/*
 * Launches one fixed ActionItem, given at construction, through ActionLauncher in the order detail
 * page's base activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

public final class OrderDetailActionListener
	implements View.OnClickListener
{
	private ActionItem item;
	private WeShopOrderDetailPage page;

	public OrderDetailActionListener(WeShopOrderDetailPage paramWeShopOrderDetailPage, ActionItem paramActionItem)
	{
		this.page = paramWeShopOrderDetailPage;
		this.item = paramActionItem;
	}

	@Override
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(WeShopOrderDetailPage.getBaseActivity(this.page), this.item, null);
	}
}
