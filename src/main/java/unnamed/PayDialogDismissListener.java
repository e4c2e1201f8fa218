/*
 * Dialog button listener that dismisses the dialog it is attached to, whichever button was
 * pressed; the activity given to the constructor is not stored anywhere.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.WeShopPayActivity;

public final class PayDialogDismissListener implements
        android.content.DialogInterface.OnClickListener {

    /**
     * @param activity1 当前Context
     */
    public PayDialogDismissListener(final WeShopPayActivity activity1) {
        super();
    }

    /**
     * 事件处理函数。
     * 
     * 允许对话框消失
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
