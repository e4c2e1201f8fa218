package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * The image viewer's bar: a touch shows it for a few seconds; its action button opens and closes
 * the menu rows.
 */
public final class ImageViewerControlBar implements Runnable {
	private View bar;
	private View menu;
	private Handler handler = new Handler();

	public ImageViewerControlBar(View bar, View menu) {
		this.bar = bar;
		this.menu = menu;
	}

	public void performAction() {
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		notifyTouched();
	}

	public void notifyTouched() {
		bar.setVisibility(View.VISIBLE);
		handler.removeCallbacks(this);
		handler.postDelayed(this, 5000);
	}

	public void run() {
		bar.setVisibility(View.GONE);
		menu.setVisibility(View.GONE);
	}
}
