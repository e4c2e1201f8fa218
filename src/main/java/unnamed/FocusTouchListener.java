/*
 * When a view is pressed or released (actions 0 and 1, DOWN and UP) and does not have focus, it
 * requests focus. It returns false so normal touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.main;

public final class FocusTouchListener implements View.OnTouchListener
{
	public FocusTouchListener(main activity) { }
	
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
			case 0:
			case 1:
				if (!view.hasFocus())
				{
					view.requestFocus();
				}
				break;
			default:
				break;
		}
		return false;
	}
}
