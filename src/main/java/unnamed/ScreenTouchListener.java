package unnamed;

import android.view.MotionEvent;

/** Told of every touch on a host screen's content. */
public interface ScreenTouchListener {
	void onTouch(MotionEvent event);
}
