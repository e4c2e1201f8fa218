/*
 * Starts a PayTask with the activity's orderInfo for the tapped option. Type 1 runs only when
 * NetworkChecker.check returns true and shows no wait dialog here. Type 2 first shows a pay_notice
 * progress dialog and stores it on the activity. Other types are ignored.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2407215.PaylistActivity;
import cn.ralrotra.client2407215.R;

final class PaylistClickListener implements View.OnClickListener {
    private PaylistAdapter adapter;

    private int position;

    PaylistClickListener(final PaylistAdapter paylistAdapter,
            final int position1) {
        super();
        adapter = paylistAdapter;
        position = position1;
    }

    @Override
    public final void onClick(final View v) {
        // The pay type is read from the shared list at click time, using the captured position.
        switch (((PaylistOption) adapter.items.get(position)).payType) {

            case 1:
            	
            	final NetworkChecker netChecker = new NetworkChecker(adapter.activity);
            	if (netChecker.check()) {
	                final PayTask task = new PayTask(
	                        adapter.activity, adapter.activity.orderInfo,
	                        adapter.context,
	                        ((PaylistOption) adapter.items.get(position)).payType);
	                task.execute();
	                
	            }
                break;

            case 2:

                // setWaitDialog keeps the dialog on the activity so it can be closed later.
                PaylistActivity.setWaitDialog(adapter.activity, ProgressDialog.show(adapter.activity, "",
                        adapter.activity.getString(R.string.pay_notice)));
                final PayTask taskunion = new PayTask(
                        adapter.activity, adapter.activity.orderInfo,
                        adapter.context,
                        ((PaylistOption) adapter.items.get(position)).payType);
                taskunion.execute();
                break;

            default:
                break;
        }
    }
}
