package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.FocusColorListener;
import unnamed.TouchColorListener;

/**
 * A grid cell of a picture over its text, lit while it is pressed or has the focus.
 */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setOnFocusChangeListener(new FocusColorListener(this));
		setOnTouchListener(new TouchColorListener(this));
	}
}
