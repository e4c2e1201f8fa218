package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

/**
 * Launches a personal center item, from a tab's row or a button of the user's card, and flags the view for refresh.
 */
final class PersonalCenterItemClickListener
	implements View.OnClickListener
{
	private PersonalCenterAdapter adapter;
	private PersonalCenterItem item;

	PersonalCenterItemClickListener(PersonalCenterAdapter adapter, PersonalCenterItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(this.adapter.activity, this.item.action, null);
		// Set after the launch on every click.
		WeShopPersonalCenterView.setNeedsRefresh(this.adapter.view, true);
	}
}
