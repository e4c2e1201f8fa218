package unnamed;

import android.graphics.BitmapFactory;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads images off the UI thread and keeps them in memory by URL.
 */
public class AsyncImageLoader {
	private final HashMap cache = new HashMap();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AsyncImageLoader(Context context) {
	}

	/** The placeholder is shown while loading when it is a Bitmap. */
	public void loadImage(final Context context, final String url, final ImageView imageView, Object placeholder,
			int width, int height, String tag, int flag) {
		if (url == null || url.length() == 0)
			return;
		imageView.setTag(url);
		Bitmap cached = (Bitmap) cache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		if (placeholder instanceof Bitmap)
			imageView.setImageBitmap((Bitmap) placeholder);
		new Thread() {
			public void run() {
				try {
					final Bitmap bitmap = HttpClient.getBitmap(context, ApiClient.getImageUrl(context, url, 0, 0));
					handler.post(new Runnable() {
						public void run() {
							cache.put(url, bitmap);
							// a recycled row may show another image by now
							if (url.equals(imageView.getTag()))
								imageView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					ApiClient.log("AsyncImageLoader", url + ": " + e);
				}
			}
		}.start();
	}

	/** Shows a picture file of the phone, reduced to about the size asked for (96 pixels when 0). */
	public void display(Context context, String path, ImageView imageView, Object placeholder, int width, int height, String tag,
			int flag) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int want = Math.max(96, Math.max(width, height));
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / want);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
	}
}
