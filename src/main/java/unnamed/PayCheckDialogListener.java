/*
 * When the pay-check dialog button is pressed, starts a PayCheckTask on a new thread. The task
 * gets this listener and the dialog so the dialog can be dismissed later; which is passed on as
 * the ResultCode extra.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener
{
	final WeShopPayActivity activity;
    final int which;
    
    public PayCheckDialogListener(WeShopPayActivity paramContext, int which){
        this.activity = paramContext;
        this.which = which;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        new Thread(new PayCheckTask(this, paramDialogInterface)).start();
    }
}
