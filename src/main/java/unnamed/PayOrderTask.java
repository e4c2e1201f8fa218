/*
 * Requests payment data for an order in the background, then hands it to the matching payment
 * channel on the UI thread. doInBackground builds the pay URL from the order ids and pay type,
 * stores the parsed PayResult on the activity and returns whether its status succeeded.
 * onPostExecute reads that stored result per pay type: 1 goes through PayChecker; 2 goes through
 * PayOrderChecker, with a retry or cancel prompt on failure; 3 and 4 launch an ActionItem of type
 * 10; 5 starts Initialize with the data as xml. A false result closes the wait dialog and shows
 * pay_error.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayOrderTask extends AsyncTask {

    /**
     * RetryClickListener reads this to reach the activity.
     */
    final WeShopPayActivity activity;
    /**
     * tid and tids go into the TID and TIDs query parameters.
     */
    private long tid;
    private String tids;
    private Context context;
    private int payType;

    @Override
    protected final Object doInBackground(final Object[] params) {
        return queryPayStatus();
    }

    @Override
    protected final void onPostExecute(final Object result1) {
        final Boolean result = (Boolean) result1;
        // The result is never null, because queryPayStatus always returns Boolean.valueOf.
        if (result.booleanValue()) {
            try {

                final ActionItem ai = new ActionItem();
                switch (payType) {

                    case 1:
                        final PayChecker pChecker = new PayChecker();
                        // If startPay returns true, the wait dialog is swapped for a new
                        // pay_notice progress dialog; if it returns false, the existing dialog is
                        // left in place.
                        if (pChecker.startPay(
                                WeShopPayActivity.getPayResult(activity).data,
                                WeShopPayActivity.getPayApi(activity), 1,
                                activity)) {

                            activity.dismissWaitDialog();
                            WeShopPayActivity.setWaitDialog(activity, ApiClient.showProgress(
                                    activity, null,
                                    activity.getString(R.string.pay_notice),
                                    false));
                        }

                        break;

                    case 2:

                        activity.dismissWaitDialog();
                        final String tn = WeShopPayActivity.getPayResult(activity).data;
                        // The trade number comes from the pay result. A nonzero return opens a
                        // prompt whose retry button calls PayOrderChecker.installPlugin.
                        final int payResult = PayOrderChecker.startPay(activity, null, null, tn, "00");
                        if (payResult != 0) {

                            final AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(activity);
                            confirmBuilder
                                    .setIcon(R.drawable.alert)
                                    .setTitle(R.string.promt)
                                    .setMessage(2131165522)
                                    .setPositiveButton(R.string.retry,
                                            new RetryClickListener(this))
                                    .setNegativeButton(R.string.cancel,
                                            new CancelClickListener(this));
                            confirmBuilder.create().show();
                        }
                        break;

                    case 3:

                        activity.dismissWaitDialog();
                        // Types 3 and 4 take the same path: an ActionItem of type 10 carries the
                        // returned data, and the paying flag is set before launch.
                        ai.type = 10;
                        ai.data = WeShopPayActivity.getPayResult(activity).data;
                        WeShopPayActivity.setPaying(activity, true);
                        ActionLauncher.launch(context, ai, null);
                        break;

                    case 4:

                        activity.dismissWaitDialog();
                        ai.type = 10;
                        ai.data = WeShopPayActivity.getPayResult(activity).data;
                        WeShopPayActivity.setPaying(activity, true);
                        ActionLauncher.launch(context, ai, null);
                        break;

                    case 5: // umspay
                        activity.dismissWaitDialog();
                        if (WeShopPayActivity.getPayResult(activity).data != null) {
                            // The data is split on '|', and the third field must be present and
                            // non-empty. For example, "a||c" passes, but "a|b" and "a|b|" both
                            // show weshop_pay_no, since split drops trailing empty fields.
                            final String[] payxml =
                                    WeShopPayActivity.getPayResult(activity).data.split("\\|");
                            if (payxml.length < 3 || payxml[2].equals("")
                                    || payxml[2] == null) {
                                Toast.makeText(
                                        activity,
                                        activity.getResources()
                                                .getString(
                                                        R.string.weshop_pay_no),
                                        Toast.LENGTH_LONG).show();
                            } else {
                                final Intent intent = new Intent(activity,
                                        Initialize.class);
                                // The whole unsplit data is passed as the xml extra, with istest
                                // set to "0"; request code 0 returns the outcome to the activity's
                                // onActivityResult.
                                intent.putExtra("xml",
                                        WeShopPayActivity.getPayResult(activity).data);
                                intent.putExtra("istest", "0");
                                activity.startActivityForResult(intent, 0);
                            }
                        } else {
                            Toast.makeText(activity,
                                    activity.getResources()
                                    .getString(R.string.designate_ho),
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    default:
                        break;
                }
            } catch (final Exception e) {
                // Any exception while dispatching to a channel shows pay_error as a short toast
                // (duration 0).
                Toast.makeText(activity, R.string.pay_error, 0).show();
            }                       
        } else {
            activity.dismissWaitDialog();
            Toast.makeText(activity, R.string.pay_error, 0).show();
        }
        super.onPostExecute(result);
    }

    public PayOrderTask(final WeShopPayActivity activity1, final String tids, final long tid,
            final Context context1, final int paytype) {
        super();
        activity = activity1;
        this.tid = tid;
        this.tids = tids;
        context = context1;
        payType = paytype;
    }

    private Boolean queryPayStatus() {
        boolean result = true;
        try {
            // For example, with base B, extension ext, tid 12, tids "12,13" and pay type 3 the URL
            // is B/weshop/order/WsOrderPay.ext?TID=12&TIDs=12,13&PayType=3 followed by the common
            // params.
            final String payurl = ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsOrderPay."
                    + ApiUrls.extension + "?TID=" + tid + "&TIDs=" + tids
                    + "&PayType=" + payType + ApiUrls.getCommonParams(context);
            // The result is stored on the activity before its status is checked, so onPostExecute
            // reads the data from there.
            WeShopPayActivity.setPayResult(activity,
                    new PayResult(HttpClient.request(context, payurl, 0, true, false)));
            if (!WeShopPayActivity.getPayResult(activity).status.success) {
                result = false;
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // A request or parse failure becomes false, which makes onPostExecute show pay_error.
            result = false;
        }
        return Boolean.valueOf(result);
    }

}
