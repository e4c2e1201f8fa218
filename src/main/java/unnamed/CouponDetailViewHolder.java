/*
 * Holds the views of one detail coupon row so CouponAdapter can rebind a recycled row without
 * repeated findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponDetailViewHolder {
	ImageView icon;
	TextView title;
	TextView info;
	TextView amount;
	TextView detail;
	TextView actionOne;
	TextView actionTwo;
	TextView note;

	CouponDetailViewHolder(MyCouponActivity paramContext) {
	}
}
