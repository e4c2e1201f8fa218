/*
 * Holds the child views of one shop row. AroundShopAdapter caches it in the row's tag, so
 * findViewById runs only when a row is inflated.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2407215.component.RoundImageView;
import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class AroundShopViewHolder {
	RoundImageView logo;
	TextView nameText;
	TextView addressText;
	TextView hoursText;
	TextView distanceText;
	public AroundShopViewHolder(WeShopAroundView shopView) {
	}
}
