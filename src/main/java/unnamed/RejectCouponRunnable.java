/*
 * Rejects one coupon on a worker thread in the same way AcceptCouponRunnable accepts one. The log
 * id and common parameters go into the reject-coupon URL, and the reply's StatusInfo decides
 * success.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client2407215.MyCouponActivity;
import cn.ralrotra.client2407215.R;

/**
 * 拒绝优惠券线程
 * 
 */
public final class RejectCouponRunnable implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public RejectCouponRunnable(MyCouponActivity activity, int logId) {
        super();
        this.activity = activity;
        this.logId = logId;
    }

    public void run() {
        try {
            // 读取数据
            Context context = MyCouponActivity.getContext(activity);
            int count = logId;
            String url = ApiUrls.getBaseUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + count
                    + ApiUrls.getCommonParams(context);
            // On failure, no refresh message is sent; a request that throws is reported.
            LoadResult resultInfo = new LoadResult(HttpClient.getJson(context, url, 0, true, false).getJSONObject("StatusInfo"));
            if (resultInfo.success) {
                Message msg = new Message();
                // CouponHandler refreshes the coupon list only for what equal to 1.
                msg.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The same localized error_unknow text is shown whatever the exception was, after its
            // stack trace is printed.
            ActionLauncher.showError(activity, activity.getString(R.string.error_unknow), null);
        }
    }
}
