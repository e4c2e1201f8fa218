/*
 * Handles payment result messages whose what is 1 and whose obj is the raw result string. It
 * dismisses the progress and lets PayParser check the string against the pay result's verifyKey.
 * It then shows an alert, or, for status {9000}, finishes the activity and opens BaseActivity with
 * buyok true. For any other status it shows an error string looked up by the status code. Messages
 * with other codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopPayActivity;

public final class PayResultHandler2 extends Handler
{

    public PayResultHandler2(WeShopPayActivity paramContext)
    {
    	super();
        this.activity = paramContext;
    }

    public final void handleMessage(Message message)
    {
    	try{
	        String s = (String)message.obj;
	        switch(message.what){
	        case 1:
	        	this.activity.dismissProgress();
	        	
	        	try
	            {
	                // status code such as "{9000}" following "resultStatus="
	                int i = s.indexOf("resultStatus=");
	                // j points just past "resultStatus=" and k at the next "}", so for
	                // "resultStatus={42};" s1 becomes "{42}" with its braces. If no "}" follows,
	                // substring throws and the catch below shows the raw string.
	                int j = i + "resultStatus=".length();
	                int k = s.indexOf("}", j);
	                String s1 = s.substring(j, k+1);
	                PayParser payparser = new PayParser(s);
	                // A check result of 1 takes precedence over the status code and shows only the
	                // querying alert.
	                if (payparser.check(WeShopPayActivity.getPayResult(this.activity).verifyKey) == 1)
	                {
	                    ApiClient.showAlert(this.activity, this.activity.getString(R.string.AppName), this.activity.getResources().getString(R.string.WeShopPayActivity_paid_querying3), android.R.drawable.ic_dialog_alert);
	                } else
	                if (s1.equals("{9000}"))
	                {
	                    // The result code follows the request code: 60235 when the activity was
	                    // started with 60235, otherwise 1.
	                    if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
	                        this.activity.setResult(1);
	                    else
	                        this.activity.setResult(60235);
	                    this.activity.finish();
	                    
	                    Intent intent = new Intent(this.activity.getBaseContext(), cn.ralrotra.client2407215.BaseActivity.class);
	        			ActionItem actionitem1 = new ActionItem();
	        			actionitem1.type = 200003;
	        			intent.putExtra("buyok", true);
	        			intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
	        			intent.putExtra("ActionItem", actionitem1);
	        			this.activity.startActivityForResult(intent, 60234);
	        			
	                } else
	                {
	                    // Strips the braces, so {42} looks up the string resource alpay_error_42.
	                    // If no such resource exists, getIdentifier returns 0, getString throws,
	                    // and the catch shows the raw result string instead.
	                    String s4 = s1.substring(1, s1.length() - 1);
	                    String s5 = this.activity.getString(this.activity.getResources().getIdentifier((new StringBuilder("alpay_error_")).append(s4).toString(), "string", this.activity.getPackageName()));
	                    ApiClient.showAlert(this.activity, this.activity.getString(R.string.AppName), s5, R.drawable.icon_error);
	                }
	            }
	            catch(Exception exception)
	            {
	                exception.printStackTrace();
	                ApiClient.showAlert(this.activity, this.activity.getString(R.string.AppName), s, R.drawable.icon_error);
	            }
	            break;
	        default:
	            break;
	        }
	        super.handleMessage(message);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}

    final WeShopPayActivity activity;
}
