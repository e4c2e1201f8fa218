/*
 * Lets the first child be dragged down by half the finger's travel while the scroll view sits at
 * its top, and on release sends message 0 to a handler built on this view. The pull lives in
 * offset, which onTouchEvent clamps to zero or below; the static accessors let other objects read
 * and move it.
 */
package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollViewHandler;

/**
 * A scroll view whose content follows a pull past its top, and moves back in steps when let go.
 */
public class MyScrollViewTo extends ScrollView {
	private ScrollViewHandler handler = new ScrollViewHandler(this);
	private int offset;
	private int step;
	private boolean scrolling;
	private float lastY;

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		View target = getTarget(this);
		if (target != null && event.getAction() == MotionEvent.ACTION_DOWN) {
			scrolling = false;
			lastY = event.getY();
		} else if (target != null && event.getAction() == MotionEvent.ACTION_MOVE && getScrollY() == 0) {
			// Half the finger's travel, truncated: moving 40 px down from offset 0 gives -20, and
			// moving back up clamps at 0.
			offset = Math.min(0, offset - (int) (event.getY() - lastY) / 2);
			lastY = event.getY();
			target.scrollTo(0, offset);
			// Consuming the move keeps the scroll view itself from scrolling while the content is
			// pulled.
			if (offset < 0)
				return true;
		} else if (target != null && offset != 0
				&& (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
			// At least one per step: offset -35 gives 3, offset -5 gives 1.
			step = Math.max(1, -offset / 10);
			scrolling = true;
			handler.sendEmptyMessage(0);
		}
		return super.onTouchEvent(event);
	}

	public static int getOffset(MyScrollViewTo view) {
		return view.offset;
	}

	public static void setOffset(MyScrollViewTo view, int offset) {
		view.offset = offset;
	}

	public static void addOffset(MyScrollViewTo view, int delta) {
		view.offset += delta;
	}

	public static int getStep(MyScrollViewTo view) {
		return view.step;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}

	/** the content that moves */
	public static View getTarget(MyScrollViewTo view) {
		return view.getChildCount() > 0 ? view.getChildAt(0) : null;
	}
}
