package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.BaseActivity;

import java.util.ArrayList;

/**
 * A row of pictures that share its width.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the pictures at these addresses, in order. */
	public void setImageResource(BaseActivity activity, ArrayList urls) {
		removeAllViews();
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(image, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			activity.imageLoader.loadImage(activity, (String) urls.get(i), image, null, 0, 0, null, 0);
		}
	}
}
