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
    // The list's header row takes position 0. Clicking a coupon without an action does nothing.
    if (((CartOption)paramAdapterView.getItemAtPosition(paramInt)).action != null)
      ActionLauncher.launch(MyCouponActivity.getContext(this.activity), ((CartOption)paramAdapterView.getItemAtPosition(paramInt)).action, null);
  }
}
