/*
 * Redeems a coupon key on a background thread: it calls the draw endpoint with the key and the
 * common parameters, parses the reply, and posts a success or failure runnable to the activity's
 * handler so that the UI work happens on the main thread.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2407215.MyCouponActivity;
import cn.ralrotra.client2407215.R;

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
      Context context = MyCouponActivity.getContext(this.activity);

      // The key goes into the query exactly as it was passed in.
      String url = ApiUrls.getBaseUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + this.key + ApiUrls.getCommonParams(context);

      CouponDrawResult result = new CouponDrawResult(HttpClient.request(context, url, 0, true, false));
      // Both outcome runnables close the progress dialog, so each completed request posts exactly
      // one of them.
      if (result.status.success)
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, result));
      else
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailRunnable(this, result));
    }
    catch (Exception e)
    {
      // The dialog closes and the failure is shown.
      MyCouponActivity.getProgressDialog(this.activity).dismiss();
      ActionLauncher.showError(this.activity, this.activity.getString(R.string.error_unknow), null);
      e.printStackTrace();
    }
  }
}
