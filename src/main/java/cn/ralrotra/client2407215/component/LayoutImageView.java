package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.BaseActivity;

import java.util.List;

/**
 * A row of pictures, one for each address.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List urls) {
		removeAllViews();
		int size = (int) (64 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(activity);
			addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, (String) urls.get(i), image, null, 64, 64, "", 0);
		}
	}
}
