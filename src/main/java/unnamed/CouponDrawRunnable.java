package unnamed;

import android.content.Context;

import cn.ralrotra.client2407215.MyCouponActivity;
import cn.ralrotra.client2407215.R;

/**
 * Redeems a coupon key off the main thread. Both outcomes are posted to the activity's handler.
 */
public final class CouponDrawRunnable
  implements Runnable
{
  final MyCouponActivity activity;
  private String key;

  public CouponDrawRunnable(MyCouponActivity paramMyCouponActivity, String paramString)
  {
    this.activity = paramMyCouponActivity;
    this.key = paramString;
  }
  public final void run() {
    try {
      Context localContext = MyCouponActivity.getContext(this.activity);

      // The key is appended to the URL exactly as typed.
      String url = ApiUrls.getBaseUrl(localContext, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + this.key + ApiUrls.getCommonParams(localContext);

      CouponDrawResult localCouponDrawResult = new CouponDrawResult(HttpClient.request(localContext, url, 0, true, false));
      if (localCouponDrawResult.status.success)
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, localCouponDrawResult));
      else
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailRunnable(this, localCouponDrawResult));
    }
    catch (Exception localException)
    {
      // The dialog closes and the failure is shown.
      MyCouponActivity.getProgressDialog(this.activity).dismiss();
      ActionLauncher.showError(this.activity, this.activity.getString(R.string.error_unknow), null);
      localException.printStackTrace();
    }
  }
}
