/*
 * Starts payment for the tapped option. Each handled pay type builds a PayOrderTask from the
 * activity's order id list, order id, context and pay type, then runs it. The types differ only in
 * what comes first. Type 1 runs only when NetworkChecker reports success. Types 2 to 4 first show
 * a wait dialog, with pay_notice for type 2 and pay_wait for types 3 and 4. Type 5 shows a confirm
 * dialog and checks the confirmation before the wait dialog. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopPayActivity;

final class PayOptionClickListener implements View.OnClickListener {
    private PayOptionAdapter adapter;

    private int position;

    PayOptionClickListener(final PayOptionAdapter paylistAdapter,
            final int position1) {
        super();
        adapter = paylistAdapter;
        position = position1;
    }

    @Override
    public final void onClick(final View v) {
        // The pay type is read from the shared list at click time, using the captured position.
        switch (((PayOption) adapter.items.get(position)).payType) {

            case 1:
                final NetworkChecker netChecker = new NetworkChecker(adapter.activity);
                // When check returns false no task starts; type 1 shows no wait dialog here,
                // because PayOrderTask shows its own progress after startPay succeeds.
                if (netChecker.check()) {
                    final PayOrderTask task = new PayOrderTask(
                            adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity),
                            WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
                            ((PayOption) adapter.items.get(position)).payType);
                    task.execute();
                }
                break;

            case 2:
                // The dialog is stored on the activity so that PayOrderTask can close it through
                // dismissWaitDialog.
                WeShopPayActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "",
                        adapter.activity.getString(R.string.pay_notice)));
                final PayOrderTask task = new PayOrderTask(
                        adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity),
                        WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
                        ((PayOption) adapter.items.get(position)).payType);
                task.execute();
                break;

            case 3:
                WeShopPayActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "",
                        adapter.activity.getString(R.string.pay_wait)));
                final PayOrderTask taskali = new PayOrderTask(
                        adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity),
                        WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
                        ((PayOption) adapter.items.get(position)).payType);
                taskali.execute();
                break;

            case 4:
                WeShopPayActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "",
                        adapter.activity.getString(R.string.pay_wait)));
                final PayOrderTask taskccb = new PayOrderTask(
                        adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity),
                        WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
                        ((PayOption) adapter.items.get(position)).payType);
                taskccb.execute();
                break;

            case 5: //umspay

                // The confirm dialog's return value is stored as the wait dialog, and isConfirmed
                // is read right after. The task starts only if isConfirmed already reports true;
                // otherwise closeDialog is called.
                WeShopPayActivity.setWaitDialog(adapter.activity, WeShopPayActivity.showConfirmDialog(adapter.activity, adapter.activity,
                        adapter.activity.getString(R.string.dialog_notice)));
                if (WeShopPayActivity.isConfirmed(adapter.activity)) {
                    WeShopPayActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "",
                            adapter.activity.getString(R.string.pay_notice)));
                    final PayOrderTask task5 = new PayOrderTask(
                            adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity),
                            WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
                            ((PayOption) adapter.items.get(position)).payType);
                    task5.execute();
                } else {
                    adapter.activity.closeDialog();
                }

                break;

            default:
                break;
        }
    }
}
