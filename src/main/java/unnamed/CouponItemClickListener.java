/*
 * Handles taps on the coupon list by reading the row's CartOption from the adapter and, when it
 * carries an action, launching that action through ActionLauncher with the activity's context.
 */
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
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The list's header row takes position 0. Clicking a coupon without an action does nothing.
    if (((CartOption)parent.getItemAtPosition(position)).action != null)
      ActionLauncher.launch(MyCouponActivity.getContext(this.activity), ((CartOption)parent.getItemAtPosition(position)).action, null);
  }
}
