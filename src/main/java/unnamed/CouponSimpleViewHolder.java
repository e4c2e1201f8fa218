/*
 * Caches the icon, title and validity text views of a simple coupon row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponSimpleViewHolder {
	ImageView icon;
	TextView title;
	TextView status;

	CouponSimpleViewHolder(MyCouponActivity paramContext) {
	}
}
