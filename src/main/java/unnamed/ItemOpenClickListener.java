/*
 * Row click handler from ItemAdapter: it launches its single ActionItem through ActionLauncher
 * with the adapter's context and no inner item.
 */
package unnamed;

import android.view.View;

final class ItemOpenClickListener implements View.OnClickListener
{
	private ActionItem item;
	private ItemAdapter owner;
	
	ItemOpenClickListener(ItemAdapter owner, ActionItem item)
	{
		super();
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view)
	{
		ActionLauncher.launch(owner.context, item, null);
	}
}
