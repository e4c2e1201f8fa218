/*
 * Caches the five views of a standard coupon row, which CouponAdapter binds for types 1 and 3.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponViewHolder {
	ImageView icon;
	TextView title;
	TextView price;
	TextView date;
	TextView status;

	CouponViewHolder(MyCouponActivity activity) {
	}
}
