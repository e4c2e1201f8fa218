/*
 * Main-thread handler for the reply of a payment that PayTask started. For what 1 it closes the
 * progress dialog and reads the status code from the reply string. It then shows a verification
 * alert, finishes with uiControl as the result code, or shows an error string looked up by the
 * code. Other messages go only to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2407215.PaylistActivity;

public final class PayResultHandler extends Handler {
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity paramPaylistActivity) {
    this.activity = paramPaylistActivity;
  }

  public final void handleMessage(Message paramMessage) {
    try {
      String str1 = (String)paramMessage.obj;
      switch (paramMessage.what) {
      case 1:
        this.activity.dismissProgress();
        try {
          // take the "{code}" part that follows resultStatus=
          String str2 = "resultStatus=";
          int i = str1.indexOf(str2);
          int j = str2.length() + i;

          // For a reply such as resultStatus={42};..., str3 becomes {42}, and the error name built
          // below becomes alpay_error_42.
          String str3 = str1.substring(j, str1.indexOf("}", j) + 1);

          // This check runs first, so a result of 1 shows the alert even when the code is {9000}.
          if (new PayParser(str1).check(PaylistActivity.getPayResult(this.activity).verifyKey) == 1)
          {
            ApiClient.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165416), android.R.drawable.ic_dialog_alert);
          }
          else if (str3.equals("{9000}"))
          {
            this.activity.setResult(this.activity.actionItem.uiControl);
            this.activity.finish();
          }
          else
          {
            String str4 = "alpay_error_" + str3.substring(1, str3.length() - 1);

            // getIdentifier returns 0 when no string resource has that name, and getString(0) then
            // throws, so the catch below shows the raw reply instead.
            String str5 = this.activity.getString(this.activity.getResources().getIdentifier(str4, "string", this.activity.getPackageName()));

            ApiClient.showAlert(this.activity, this.activity.getString(2131165224), str5, 2130837752);
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();

          ApiClient.showAlert(this.activity, this.activity.getString(2131165224), str1, 2130837752);
        }
        break;
      default:
        break;
      }
      super.handleMessage(paramMessage);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
