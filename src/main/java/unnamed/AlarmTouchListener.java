/*
 * Screen-touch callback that dismisses any open popups of the given activity whenever a touch
 * event arrives.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2407215.BaseActivity;

public final class AlarmTouchListener implements ScreenTouchListener {
	
	private BaseActivity activity;
	
	public AlarmTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTouch(MotionEvent e) {
		activity.hidePopups();
	}

}
