/*
 * Handles a button click in a coupon dialog. The click dismisses the dialog first and then asks
 * the activity to refresh its coupon list, so the list reloads after the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2407215.MyCouponActivity;

/**
 * 优惠券对话框按钮点击事件监听器
 * 
 * 
 */
public final class CouponDialogClickListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public CouponDialogClickListener(MyCouponActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        // 刷新列表
        MyCouponActivity.refresh(activity);
    }
}
