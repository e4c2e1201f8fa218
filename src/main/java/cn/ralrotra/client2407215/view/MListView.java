/*
 * Turns a usable-coupon result into two-line text rows in a simple list adapter, replacing any
 * previous adapter on each call.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.CartOption;
import unnamed.UsableCouponListResult;

import java.util.ArrayList;

/**
 * The coupons that an order may use: each with its title, amount and validity.
 */
public class MListView extends ListView {
	public MListView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, ActionItem action, UsableCouponListResult result) {
		ArrayList rows = new ArrayList();
		for (int i = 0; i < result.coupons.size(); i++) {
			CartOption coupon = (CartOption) result.coupons.get(i);
			// Row example: title "Gift" with no amount and no validity period gives "Gift  ", a
			// newline, then the no-limit string; a null amount leaves nothing after the two
			// spaces.
			rows.add(coupon.title + "  " + (coupon.amount == null ? "" : coupon.amount.value) + "\n"
					+ (coupon.hasValidPeriod ? coupon.startDate + " - " + coupon.endDate : activity.getString(R.string.my_coupon_item_nolimit)));
		}
		setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, rows));
	}
}
