/*
 * Shows a dialog with the message of the detail-load error, on the thread whose handler runs it.
 * The dialog offers two choices: retry, handled by ErrorRetryListener, and close, handled by
 * ErrorExitListener, which ends the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CommodityDetailPageView;

final class DetailLoadErrorDialogRunnable implements Runnable {
    DetailLoadErrorDialogRunnable(DetailPageLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(
                CommodityDetailPageView.getActivity(loader.detailView)).setIcon(
                R.drawable.dialog_icon).setTitle(R.string.AppName).setMessage(
                error.getMessage()).setPositiveButton(R.string.retry,
                new ErrorRetryListener(this)).setNegativeButton(R.string.common_dialog_close,
                new ErrorExitListener(this)).show();
        } catch (Exception e) {
            // Failures while building or showing the dialog are only printed, so in that case the
            // error goes unshown.
            e.printStackTrace();
        }
    }

    /**
     * Package-visible so both button listeners can reach the detail view through this runnable's
     * loader.
     */
    final DetailPageLoader loader;
    private Exception error;
}
