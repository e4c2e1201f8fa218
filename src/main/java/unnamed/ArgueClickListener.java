/*
 * Handles the submit tap on the argue screen: shows the activity's progress dialog, then runs the
 * network submission on a new thread through ArgueSubmitTask.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.WeShopArgueActivity;

public final class ArgueClickListener implements View.OnClickListener
{
    public ArgueClickListener(WeShopArgueActivity paramContext)
    {
        this.activity = paramContext;
    }

    public final void onClick(View paramView)
    {
    	WeShopArgueActivity.getProgressDialog(this.activity).show();
        new Thread(new ArgueSubmitTask(this)).start();
    }

    final WeShopArgueActivity activity;
}
