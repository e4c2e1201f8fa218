/*
 * Handles the second action button of an order entry, following the first-button listener's rule
 * with element 1. A type 235 action without a FilterType gets one appended from the hosting
 * activity's parameter before launch.
 */
package unnamed;

import android.view.View;

final class SecondItemFilterClickListener
	implements View.OnClickListener
{
	private OrderDetailAdapter adapter;
	private OrderDetailEntry entry;

	SecondItemFilterClickListener(OrderDetailAdapter adapter, OrderDetailEntry entry)
	{
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public final void onClick(View paramView)
	{
		ActionItem action = (ActionItem)this.entry.actions.get(1);
		// Only type 235 gets a FilterType added, once: a later tap finds it in the param. Needs at
		// least two actions.
		if (((ActionItem)this.entry.actions.get(1)).type == 235 && action.actionParam.indexOf("&FilterType=") < 0)
		{
			int i = this.adapter.activity.actionItem.actionParam.indexOf("FilterType=");
			if (i >= 0)
			{
				String pageParam = this.adapter.activity.actionItem.actionParam;
				// One character after "FilterType=" is copied; for example, a page parameter
				// "FilterType=17" gives "&FilterType=1". If nothing follows, the value is empty.
				int valueStart = i + "FilterType=".length();
				action.actionParam = (((ActionItem)this.entry.actions.get(1)).actionParam + "&FilterType=" + pageParam.substring(valueStart, Math.min(valueStart + 1, pageParam.length())));
			}
			else
			{
				// If the page parameter has no FilterType, the value defaults to 0.
				action.actionParam = (((ActionItem)this.entry.actions.get(1)).actionParam + "&FilterType=0");
			}
		}
		ActionLauncher.launch(this.adapter.activity, (ActionItem)this.entry.actions.get(1), null);
	}
}
