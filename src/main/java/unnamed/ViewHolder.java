package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A menu row of the image viewer. */
final class ViewHolder {
	ImageView imageView;
	TextView textView;

	ViewHolder(ImageViewerAdapter adapter) {
	}
}
