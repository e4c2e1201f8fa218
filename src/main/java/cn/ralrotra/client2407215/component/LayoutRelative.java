package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ScreenTouchListener;

/**
 * A host screen's content area. It tells a listener of every touch, and can refuse the touches that
 * it would take itself; its children get theirs.
 */
public class LayoutRelative extends RelativeLayout {
	private ScreenTouchListener touchListener;
	private boolean touchable = true;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOndispatchTouchEvent(ScreenTouchListener listener) {
		touchListener = listener;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null)
			touchListener.onTouch(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return touchable && super.onTouchEvent(event);
	}
}
