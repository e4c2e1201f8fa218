package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

/**
 * Same behaviour as OrderDetailFirstActionListener, for the third and later actions of the order.
 */
public final class OrderDetailOtherActionListener
	implements View.OnClickListener
{
	private ActionItem item;
	private WeShopOrderDetailPage page;

	public OrderDetailOtherActionListener(WeShopOrderDetailPage paramWeShopOrderDetailPage, ActionItem paramActionItem)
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
