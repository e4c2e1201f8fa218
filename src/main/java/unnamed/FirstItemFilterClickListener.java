/*
 * Handles the first action button of an order entry. Before launching that action, it may append a
 * FilterType to the action's parameter, taken from the hosting activity's own action parameter.
 */
package unnamed;

import android.view.View;

final class FirstItemFilterClickListener
	implements View.OnClickListener
{
	private OrderDetailAdapter adapter;
	private OrderDetailEntry entry;

	FirstItemFilterClickListener(OrderDetailAdapter paramOrderDetailAdapter, OrderDetailEntry paramOrderDetailEntry)
	{
		this.adapter = paramOrderDetailAdapter;
		this.entry = paramOrderDetailEntry;
	}

	@Override
	public final void onClick(View paramView)
	{
		ActionItem firstAction = (ActionItem)this.entry.actions.get(0);
		// Only type 235 gets a FilterType added, once: a later tap finds it in the param.
		if (((ActionItem)this.entry.actions.get(0)).type == 235 && firstAction.actionParam.indexOf("&FilterType=") < 0)
		{
			int i = this.adapter.activity.actionItem.actionParam.indexOf("FilterType=");
			if (i >= 0)
			{
				String activityParam = this.adapter.activity.actionItem.actionParam;
				// Only the single character after "FilterType=" is copied. For example, a page
				// parameter "a=1&FilterType=23" yields "&FilterType=2", while a parameter that
				// ends right at "FilterType=" yields an empty value.
				int valueStart = i + "FilterType=".length();
				firstAction.actionParam = (((ActionItem)this.entry.actions.get(0)).actionParam + "&FilterType=" + activityParam.substring(valueStart, Math.min(valueStart + 1, activityParam.length())));
			}
			else
			{
				// If the page parameter has no FilterType, the value defaults to 0.
				firstAction.actionParam = (((ActionItem)this.entry.actions.get(0)).actionParam + "&FilterType=0");
			}
		}
		ActionLauncher.launch(this.adapter.activity, firstAction, null);
	}
}
