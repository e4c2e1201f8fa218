/*
 * Holds one options row's label and icon views; the adapter argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
	TextView label;
	ImageView icon;

	OptionViewHolder(OptionListAdapter adapter) {
	}
}
