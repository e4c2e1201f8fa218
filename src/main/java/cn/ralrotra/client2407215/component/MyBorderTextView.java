/*
 * Draws a stroked rectangle around its text while checked, and switches the text colour between
 * black and light grey as it is enabled or disabled. setChecked only stores the flag, so the
 * border appears or disappears at the next redraw.
 */
package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An option button: a border shows that it is chosen, grey text that it can't be.
 */
public class MyBorderTextView extends TextView {
	private boolean checked;
	private Paint paint = new Paint();

	public MyBorderTextView(Context context) {
		this(context, null);
	}

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		// These padding values are raw pixels, not dp.
		setPadding(12, 6, 12, 6);
		paint.setStyle(Paint.Style.STROKE);
		// A 3-pixel stroke is centred on the rectangle's edges, so part of it falls outside the
		// lines that onDraw gives.
		paint.setStrokeWidth(3);
		paint.setColor(Color.rgb(0xe0, 0x50, 0x10));
		setTextColor(Color.BLACK);
	}

	public boolean isBorderChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Drawn after the text, so the border lies over it. The inset keeps most of the stroke
		// inside the view: on a 100 by 40 view it runs from (1,1) to (98,38).
		if (checked)
			canvas.drawRect(1, 1, getWidth() - 2, getHeight() - 2, paint);
	}
}
