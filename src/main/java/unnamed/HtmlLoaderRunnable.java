package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.ralrotra.client2407215.HtmlModeActivity;
import cn.ralrotra.client2407215.R;

/**
 * Sets up the page on the UI thread, then loads the bottom advert, shows it once it is loaded and
 * fades it out after its duration.
 */
public final class HtmlLoaderRunnable implements Runnable {
	final HtmlModeActivity activity;

	public HtmlLoaderRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.handler.post(new HtmlModeInitTask(this));
		if (activity.advInfo == null)
			return;
		ImageView image = (ImageView) activity.findViewById(R.id.bottombar_image);
		new ImageLoadTask(activity, activity, image, activity.advInfo.actions).execute(activity.advInfo.imageUrl);
		try {
			HtmlModeActivity.getReadyLatch().await();
		} catch (InterruptedException e) {
			return;
		}
		if (HtmlModeActivity.isCleared(activity)) {
			activity.handler.post(new Runnable() {
				public void run() {
					HtmlModeActivity.getBottomBar(activity).setVisibility(View.VISIBLE);
				}
			});
			activity.handler.postDelayed(HtmlModeActivity.getRetryRunnable(activity), activity.advInfo.duration);
		}
	}
}
