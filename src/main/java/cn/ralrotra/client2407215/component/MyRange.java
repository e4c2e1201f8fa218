/*
 * Builds its three children in code: a minus button, a number-only EditText that starts at "1",
 * and a plus button, each wired to a listener class that gets this view. Those listeners reach the
 * field, the maximum and the three QuantityListener slots through the static getters. Only the
 * change listener has a setter here. getValue reads the typed text, and setMax brings the shown
 * number down when it is above a new maximum.
 */
package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.QuantityListener;
import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity: minus, the number, plus. It stays between 1 and its maximum.
 */
public class MyRange extends LinearLayout {
	private EditText input;
	/**
	 * The maximum in force until setMax is called.
	 */
	private int max = 99999;
	private QuantityListener changeListener;
	private QuantityListener increaseListener;
	private QuantityListener decreaseListener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new RangeDecrementListener(this));
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText("1");
		input.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncrementListener(this));
		addView(minus);
		// A width of 0 with weight 1 gives the field all the room the two buttons leave.
		addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(plus);
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static QuantityListener getChangeListener(MyRange range) {
		return range.changeListener;
	}

	public static QuantityListener getIncreaseListener(MyRange range) {
		return range.increaseListener;
	}

	public static QuantityListener getDecreaseListener(MyRange range) {
		return range.decreaseListener;
	}

	public void setOnChange(QuantityListener listener) {
		changeListener = listener;
	}

	public void setCount(int count) {
		// The text is replaced, so the attached RangeTextWatcher sees this change just as it sees
		// typing.
		input.setText("" + count);
	}

	/** A lower maximum brings the number down to it. */
	public void setMax(int max) {
		this.max = max;
		// The comparison uses getValue, so an empty box counts as 0 and is never changed. With max
		// 5, text "8" becomes "5".
		if (getValue() > max)
			setCount(max);
	}

	public int getValue() {
		try {
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			// Empty or unparsable text, and numbers too large for an int such as "99999999999",
			// all give 0.
			return 0;
		}
	}
}
