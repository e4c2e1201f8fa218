package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

/**
 * A button of the user's card: same behaviour as PersonalCenterRowClickListener.
 */
final class PersonalCenterButtonClickListener
	implements View.OnClickListener
{
	private PersonalCenterAdapter holder;
	private PersonalCenterItem item;

	PersonalCenterButtonClickListener(PersonalCenterAdapter paramPersonalCenterHolder, PersonalCenterItem paramPersonalCenterItem)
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
