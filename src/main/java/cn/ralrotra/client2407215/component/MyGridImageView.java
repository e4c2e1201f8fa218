package cn.ralrotra.client2407215.component;

import android.widget.ImageView;

import cn.ralrotra.client2407215.BaseActivity;

/**
 * A picture of an image grid; a square one is as high as it is wide.
 */
public class MyGridImageView extends ImageView {
	private boolean square;

	public MyGridImageView(BaseActivity activity, boolean square) {
		super(activity);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (square)
			setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
