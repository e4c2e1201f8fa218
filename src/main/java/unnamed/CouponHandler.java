/*
 * Refreshes the coupon list when message 1 arrives, which is the code the accept and reject coupon
 * runnables send after a successful request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2407215.MyCouponActivity;

/**
 * 优惠券消息处理器
 * 
 * 
 */
public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        // The no-argument Handler constructor binds to the looper of the creating thread.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 刷新列表
        if (msg.what == 1)
            MyCouponActivity.refresh(activity);
        super.handleMessage(msg);
    }
}
