/*
 * Accepts one coupon on a worker thread. It requests the accept-coupon JSON endpoint with the log
 * id and the common parameters, and reads the reply's StatusInfo into a LoadResult. Only on
 * success does it ask the activity to refresh. Any exception is printed and otherwise ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client2407215.MyCouponActivity;

/**
 * 接受优惠券线程
 * 
 * 
 */
public final class AcceptCouponRunnable implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public AcceptCouponRunnable(MyCouponActivity activity, int logId) {
        super();
        this.activity = activity;
        this.logId = logId;
    }

    public void run() {
        try {
            // 读取数据
            Context context = MyCouponActivity.getContext(activity);
            int count = logId;
            String url = ApiUrls.getBaseUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + count
                    + ApiUrls.getCommonParams(context);
            LoadResult resultInfo = new LoadResult(HttpClient.getJson(context, url, 0, true, false).getJSONObject("StatusInfo"));
            if (resultInfo.success) {
                Message msg = new Message();
                // CouponHandler refreshes the coupon list only when what is 1.
                msg.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
