/*
 * Switches the main activity between its loading and ready layouts. A message whose text is "hide"
 * hides the loading bar and shows the toolbar; any other message does the reverse.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.main;

public final class ToggleViewRunnable implements Runnable
{
	private Object message;
	private main activity;
	
	public ToggleViewRunnable(main activity, Object message)
	{
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public final void run()
	{
		if ("hide".equals(message.toString()))
		{
			// Visibility 8 is GONE and 0 is VISIBLE.
			activity.findViewById(R.id.loadingbar).setVisibility(8);
			activity.findViewById(R.id.toolbar).setVisibility(0);
		}
		else
		{
			activity.findViewById(R.id.loadingbar).setVisibility(0);
			activity.findViewById(R.id.toolbar).setVisibility(8);
		}
	}
}
