/*
 * Click listener for a coupon row's accept button: it passes the coupon's detailId and the
 * adapter's activity to MyCouponActivity.acceptCoupon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.MyCouponActivity;

final class CouponAcceptClickListener implements View.OnClickListener
{

	private CouponAdapter adapter;
    private CartOption coupon;
    
    CouponAcceptClickListener(CouponAdapter adapter, CartOption coupon)
    {
    	this.adapter = adapter;
        this.coupon = coupon;
    }

    public final void onClick(View paramView)
    {
    	MyCouponActivity.acceptCoupon(this.adapter.activity, this.coupon.detailId);
    }
}
