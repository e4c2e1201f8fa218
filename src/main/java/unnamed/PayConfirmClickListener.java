/*
 * Shows a confirmation dialog when the pay button is tapped; confirming runs
 * PayResultDialogListener. The cancel button has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopPayActivity;

public final class PayConfirmClickListener implements View.OnClickListener
{
	final WeShopPayActivity activity;
	
    public PayConfirmClickListener(WeShopPayActivity paramContext){
        this.activity = paramContext;
    }

    public final void onClick(View paramView)
    {
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon_ask).setTitle(R.string.AppName)
				.setMessage(R.string.WeShopPayActivity_paid_query2)
				.setPositiveButton(R.string.get_setting_save, new PayResultDialogListener(this))
				.setNegativeButton(R.string.get_setting_cancel, null).show();
    }
}
