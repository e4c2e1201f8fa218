/*
 * Set on each product row by OrderDetailAdapter; a tap launches the entry's detail action through
 * ActionLauncher in the adapter's activity.
 */
package unnamed;

import android.view.View;

final class EntryDetailClickListener
	implements View.OnClickListener
{
	private OrderDetailAdapter adapter;
	private OrderDetailEntry entry;

	EntryDetailClickListener(OrderDetailAdapter paramOrderDetailAdapter, OrderDetailEntry paramOrderDetailEntry)
	{
		this.adapter = paramOrderDetailAdapter;
		this.entry = paramOrderDetailEntry;
	}

	@Override
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(this.adapter.activity, this.entry.detailAction, null);
	}
}
