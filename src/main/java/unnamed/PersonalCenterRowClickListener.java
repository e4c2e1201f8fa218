package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

/**
 * Launches a personal center item and flags the view for refresh.
 */
final class PersonalCenterRowClickListener
	implements View.OnClickListener
{
	private PersonalCenterAdapter holder;
	private PersonalCenterItem item;

	PersonalCenterRowClickListener(PersonalCenterAdapter paramPersonalCenterHolder, PersonalCenterItem paramPersonalCenterItem)
	{
		this.holder = paramPersonalCenterHolder;
		this.item = paramPersonalCenterItem;
	}

	@Override
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(this.holder.activity, this.item.action, null);
		// Set after the launch on every click.
		WeShopPersonalCenterView.setNeedsRefresh(this.holder.view, true);
	}
}
