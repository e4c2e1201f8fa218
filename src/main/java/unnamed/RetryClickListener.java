/*
 * Retry button of the failure prompt that PayOrderTask shows for pay type 2; it calls
 * PayOrderChecker.installPlugin with the task's activity instead of restarting the payment.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryClickListener implements
        android.content.DialogInterface.OnClickListener {

    private PayOrderTask owner;

    RetryClickListener(final PayOrderTask owner1) {
        super();
        owner = owner1;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        PayOrderChecker.installPlugin(owner.activity);
    }

}
