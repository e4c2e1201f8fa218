/*
 * Any touch on the attached view cancels the pending hide runnable and hides the loading view at
 * once. Returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.main;

public final class HideOnTouchListener implements View.OnTouchListener
{
	private main activity;
	
	public HideOnTouchListener(main activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		main.getHandler().removeCallbacks(main.getHideRunnable(activity));
		main.getLoadingView(activity).setVisibility(View.GONE);
		return true;
	}
}
