/*
 * Fetches payment data for an action item in the background and then starts the payment on the UI
 * thread. doInBackground builds the PayGet URL, stores the parsed PayResult on the activity and
 * returns its success flag. onPostExecute uses payType to pick the path: type 1 hands the data and
 * the activity's pay handler to PayChecker, and type 2 hands the data to PayOrderChecker.
 * PayResultHandler reads the stored result again when the payment reports back.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2407215.PaylistActivity;

public final class PayTask extends AsyncTask {
  final PaylistActivity activity;
  private ActionItem payInfo;
  private Context context;
  private int payType;

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return payRequest();
  }

  @Override
  protected final void onPostExecute(Object paramBoolean) {
    Boolean bool = (Boolean)paramBoolean;
    if (bool.booleanValue())
      try {
        switch (this.payType)
        {
        case 1:
          // Only when PayChecker accepts the start is the fetch progress dialog replaced by a new
          // one, which PayResultHandler closes when the reply arrives.
          if (new PayChecker().startPay(PaylistActivity.getPayResult(this.activity).data, PaylistActivity.getPayHandler(this.activity), 1, this.activity))
          {
            this.activity.dismissProgress();

            PaylistActivity.setProgressDialog(this.activity, ApiClient.showProgress(this.activity, null, this.activity.getString(2131165265), false));
          }

          break;
        case 2:
          this.activity.dismissProgress();

          String str = PaylistActivity.getPayResult(this.activity).data;

          int i = PayOrderChecker.startPay(this.activity, null, null, str, "00");

          // A nonzero return shows a dialog whose confirm and cancel buttons go to
          // PayConfirmListener and PayCancelListener.
          if (i != 0)
          {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
            localBuilder.setIcon(2130837672).setTitle(2131165224).setMessage(2131165522).setPositiveButton(2131165445, new PayConfirmListener(this)).setNegativeButton(2131165436, new PayCancelListener(this));

            localBuilder.create().show();
          }

        default:
          break;
        }
      }
      catch (Exception localException)
      {
        // Any exception while starting the payment ends in the same failure toast as a failed
        // fetch.
        Toast.makeText(this.activity, 2131165418, 0).show();
      }
    else {
      this.activity.dismissProgress();
      Toast.makeText(this.activity, 2131165418, 0).show();
    }
    super.onPostExecute(bool);
  }

  public PayTask(PaylistActivity paramPaylistActivity, ActionItem paramActionItem, Context paramContext, int paramInt)
  {
    this.activity = paramPaylistActivity;

    this.payInfo = paramActionItem;

    this.context = paramContext;

    this.payType = paramInt;
  }

  private Boolean payRequest()
  {
    try {
      PaylistActivity localPaylistActivity = this.activity;
      Context localContext = this.context;
      ActionItem localActionItem = this.payInfo;
      int i = this.payType;

      String str2 = ApiUrls.getBaseUrl(localContext, localActionItem.site);

      // zid and zidExtra are joined with nothing between them, so zid 5 and zidExtra 2 give
      // ZID=52.
      String str1 = str2 + "/pay/PayGet." + ApiUrls.extension + "?ActionID=" + localActionItem.actionId + "&SourceID=" + localActionItem.sourceId + "&ZID=" + localActionItem.zid + localActionItem.zidExtra + "&PayType=" + i + "&UIControl=" + localActionItem.uiControl + ApiUrls.getCommonParams(localContext);

      // The fourth argument is true only when cacheTime is zero or more.
      PaylistActivity.setPayResult(localPaylistActivity, new PayResult(HttpClient.request(localContext, str1, localActionItem.cacheTime, localActionItem.cacheTime >= 0, false)));

      return Boolean.valueOf(PaylistActivity.getPayResult(this.activity).status.success);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return Boolean.valueOf(false);
  }
}
