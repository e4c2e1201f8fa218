package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A gallery that can step to the next or previous picture from any thread.
 */
public class AutoGallery extends Gallery {

	public AutoGallery(Context context) {
		super(context);
	}

	public AutoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		step(1);
	}

	public void showPrevious() {
		step(-1);
	}

	private void step(final int delta) {
		post(new Runnable() {
			public void run() {
				int position = getSelectedItemPosition() + delta;
				if (position >= 0 && position < getCount())
					setSelection(position, true);
			}
		});
	}
}
