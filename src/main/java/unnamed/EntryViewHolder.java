package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an order detail's product row. */
final class EntryViewHolder {
	ImageView image;
	TextView labelText, nameText, descriptionText, priceText, countText, firstActionButton, secondActionButton;

	EntryViewHolder(OrderDetailAdapter adapter) {
	}
}
