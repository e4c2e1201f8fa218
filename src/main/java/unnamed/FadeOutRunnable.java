/*
 * Hides the main activity's loading view. It starts a one-second fade from opaque to transparent
 * and sets the view GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2407215.main;

public final class FadeOutRunnable implements Runnable
{
	private main activity;
	
	public FadeOutRunnable(main activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(1000L);
		main.getLoadingView(activity).startAnimation(animation);
		main.getLoadingView(activity).setVisibility(View.GONE);
	}
}
