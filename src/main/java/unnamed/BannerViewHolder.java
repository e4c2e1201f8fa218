package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an offer's banner. */
final class BannerViewHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	BannerViewHolder(GalleryBannerAdapter adapter) {
	}
}
