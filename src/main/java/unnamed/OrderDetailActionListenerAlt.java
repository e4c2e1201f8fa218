package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

/**
 * Same behaviour as OrderDetailActionListener: launches the stored action item on click.
 */
public final class OrderDetailActionListenerAlt
	implements View.OnClickListener
{
	private ActionItem item;
	private WeShopOrderDetailPage page;

	public OrderDetailActionListenerAlt(WeShopOrderDetailPage paramWeShopOrderDetailPage, ActionItem paramActionItem)
	{
		this.page = paramWeShopOrderDetailPage;
		this.item = paramActionItem;
	}

	@Override
	public final void onClick(View paramView)
	{
		// A null third argument is passed on every click.
		ActionLauncher.launch(WeShopOrderDetailPage.getBaseActivity(this.page), this.item, null);
	}
}
