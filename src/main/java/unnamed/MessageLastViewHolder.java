/*
 * Holds the five views of one recent-message row, so MessageListAdapter can rebind them without
 * repeated lookups; the constructor argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

public final class MessageLastViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView badgeView;
	TextView timeView;
	TextView contentView;

	MessageLastViewHolder(WeShopMessageLastListView metadata) {
	}
}
