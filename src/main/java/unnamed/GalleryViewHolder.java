package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain banner. */
final class GalleryViewHolder {
	ImageView image;
	TextView title;
	TextView description;

	GalleryViewHolder(GalleryBannerAdapter adapter) {
	}
}
