/*
 * Handles item clicks on lists other than the activity's main list view by opening the ActionGroup
 * at the clicked position. A group with several items launches its first item with an InnerItem
 * that wraps the whole group. A group with one item launches that item alone. An empty group, or a
 * position past the end of the group list, does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener
{
	private main activity;
	
	public ItemClickListener(main activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id)
	{
		if (adapterView != main.getListView(activity))
		{
			if (main.getState(activity).groups.size() > position)
			{
				if (((ActionGroup) main.getState(activity).groups.get(position)).items.size() > 1)
				{
					InnerItem item = new InnerItem(true, (ActionGroup) main.getState(activity).groups.get(position), null);
					ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getState(activity).groups.get(position)).items.get(0), item);
				}
				else if (((ActionGroup) main.getState(activity).groups.get(position)).items.size() == 1)
				{
					ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getState(activity).groups.get(position)).items.get(0), null);
				}
			}
		}
	}
}
