/*
 * Click handler that IconLoadTask sets on a loaded icon. It launches the owner's first item, then
 * cancels the pending hide runnable and hides the loading view. With an empty item list a click
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.main;

final class IconClickListener implements View.OnClickListener
{
	private IconLoadTask owner;
	
	IconClickListener(IconLoadTask owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		if (owner.items.size() > 0)
		{
			ActionLauncher.launch(owner.activity, (ActionItem) owner.items.get(0), null);
			main.getHandler().removeCallbacks(main.getHideRunnable(owner.activity));
			main.getLoadingView(owner.activity).setVisibility(View.GONE);
		}
	}
}
