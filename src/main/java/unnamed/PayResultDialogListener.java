/*
 * On confirmation, sets result 1 and opens BaseActivity with an ActionItem of type 200003 and the
 * activity's toUID. It then finishes the pay screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.WeShopPayActivity;

final class PayResultDialogListener implements DialogInterface.OnClickListener
{
	private PayConfirmClickListener parent;

	PayResultDialogListener(PayConfirmClickListener a){
		this.parent = a;
	}

    public final void onClick(DialogInterface dialoginterface, int i){
        this.parent.activity.setResult(1);
        Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.type = 200003;
        // buyok is false here, whereas the success paths in PayResultHandler2 and
        // PaySuccessRunnable pass true.
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
        intent.putExtra("ActionItem", actionitem);
        this.parent.activity.startActivityForResult(intent, 60234);
        this.parent.activity.finish();
    }
}
