/*
 * Click handler for a button built by ActionViewUpdater: it passes its stored item and the row
 * list to ActionView.launchItem, using the clicked view's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements View.OnClickListener
{
	private ActionItem item;
	private ArrayList items;
	private ActionViewUpdater owner;
	
	ActionButtonClickListener(ActionViewUpdater owner, ActionItem item, ArrayList items)
	{
		super();
		this.owner = owner;
		this.item = item;
		this.items = items;
	}
	
	@Override
	public final void onClick(View v)
	{
		ActionView.launchItem(owner.actionView, v.getContext(), item, items);
	}
}
