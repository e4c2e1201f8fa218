/*
 * Asks the server, off the UI thread, whether an order has been paid. It builds the pay-check URL
 * from the activity's TID and TIDs plus the common parameters and parses the response into a
 * PayCheckResult. It posts PaySuccessRunnable to the activity's handler only when the status
 * succeeded and paid is true; otherwise it posts PayFailRunnable. An exception is only printed,
 * and nothing is posted in that case.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.WeShopPayActivity;

final class PayCheckTask
        implements Runnable
{

    PayCheckTask(PayCheckDialogListener p, DialogInterface dialog)
    {
        super();
   		this.listener = p;
   		this.dialog = dialog;
    }

    public final void run()
    {
    	try
        {
            long tid = WeShopPayActivity.getTid(this.listener.activity);
            String tids = WeShopPayActivity.getTids(this.listener.activity);
            String s = ApiUrls.getBaseUrl(this.listener.activity, "") + "/weshop/order/WsOrderPayCheck." + ApiUrls.extension
                    + "?TID=" + tid + "&TIDs=" + tids + ApiUrls.getCommonParams(this.listener.activity);
            PayCheckResult paycheckresult = new PayCheckResult(HttpClient.request(this.listener.activity, s, 0, true, false));
            if (paycheckresult.status.success && paycheckresult.paid)
            	WeShopPayActivity.getHandler(this.listener.activity).post(new PaySuccessRunnable(this));
                
            else
            {
            	WeShopPayActivity.getHandler(this.listener.activity).post(new PayFailRunnable(this));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final PayCheckDialogListener listener;
    final DialogInterface dialog;
}
