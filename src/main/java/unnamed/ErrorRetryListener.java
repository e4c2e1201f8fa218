/*
 * Retry button of the detail-load error dialog: it shows the view's loading dialog again and runs
 * the view's loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.CommodityDetailPageView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
    ErrorRetryListener(DetailLoadErrorDialogRunnable errorDialog) {
        this.errorDialog = errorDialog;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getLoadingDialog(errorDialog.loader.detailView).show();
        new Thread(CommodityDetailPageView.getLoader(errorDialog.loader.detailView)).start();
    }

    private DetailLoadErrorDialogRunnable errorDialog;
}
