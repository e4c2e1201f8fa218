/*
 * Holds the icon, title and badge views of one list row.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	ImageView icon;
	TextView title;
	TextView badge;

	ItemViewHolder(BaseAdapter adapter) {
	}
}
