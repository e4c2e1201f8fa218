/*
 * Fills itself with one square, center-cropped ImageView per address, each a fifth of the
 * activity's screen width on each side. The activity's image loader is asked to load an image of
 * that size into each view.
 */
package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.BaseActivity;
import unnamed.ApiClient;

import java.util.List;

/**
 * A row of pictures, each a fifth of the screen wide.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List urls) {
		// Old pictures are removed first, so each call replaces the whole row. An empty list
		// leaves the row empty.
		removeAllViews();
		// Integer division: a 1080-pixel screen gives 216-pixel squares, and five of them fill the
		// width.
		int size = activity.screenWidth / 5;
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) urls.get(i), size, size), image,
					activity.imageOptions, size, size, null, 0);
		}
	}
}
