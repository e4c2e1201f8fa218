/*
 * Click listener for a coupon row's reject button: it passes the coupon's detailId and the
 * adapter's activity to MyCouponActivity.rejectCoupon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.MyCouponActivity;

final class CouponRejectClickListener implements View.OnClickListener
{
	private CouponAdapter adapter;
    private CartOption coupon;
    
    CouponRejectClickListener(CouponAdapter adapter, CartOption coupon)
    {
    	this.adapter = adapter;
        this.coupon = coupon;
    }

    public final void onClick(View paramView)
    {
    	MyCouponActivity.rejectCoupon(this.adapter.activity, this.coupon.detailId);
    }
}
