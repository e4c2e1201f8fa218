package unnamed;

import android.widget.TextView;

/**
 * A city row's views.
 */
final class CityViewHolder {
	TextView nameText;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
