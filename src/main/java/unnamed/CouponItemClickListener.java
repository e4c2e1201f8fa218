package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponItemClickListener
  implements AdapterView.OnItemClickListener
{
  private MyCouponActivity activity;

  public CouponItemClickListener(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    // Positions are offset by one, so list position 1 reads coupon 0. Clicking a coupon without an
    // action does nothing.
    if (((CartOption)MyCouponActivity.getCoupons(this.activity).get(paramInt - 1)).action != null)
      ActionLauncher.launch(MyCouponActivity.getContext(this.activity), ((CartOption)MyCouponActivity.getCoupons(this.activity).get(paramInt - 1)).action, null);
  }
}
