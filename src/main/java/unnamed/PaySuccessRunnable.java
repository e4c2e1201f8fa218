/*
 * Runs on the pay activity's handler after PayCheckTask confirms payment. It dismisses the check
 * dialog, sets result 1 and finishes the activity. It then opens BaseActivity with an ActionItem
 * of type 200003, buyok true, the toUID, and the dialog listener's which value as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.WeShopPayActivity;

final class PaySuccessRunnable
        implements Runnable
{

    public final void run()
    {
    	this.task.dialog.dismiss();
    	this.task.listener.activity.setResult(1);
    	this.task.listener.activity.finish();
    	Intent intent = new Intent(this.task.listener.activity.getBaseContext(), cn.ralrotra.client2407215.BaseActivity.class);
		ActionItem actionitem1 = new ActionItem();
		actionitem1.type = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.task.listener.activity));
		intent.putExtra("ActionItem", actionitem1);
		intent.putExtra("ResultCode", this.task.listener.which);

		this.task.listener.activity.startActivityForResult(intent, 60234);
    }

    PaySuccessRunnable(PayCheckTask task){
        this.task = task;
    }

	private PayCheckTask task;
}
