/*
 * Close button of the detail-load error dialog: it finishes the detail view's activity, which it
 * reaches through the dialog runnable and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.CommodityDetailPageView;

final class ErrorExitListener implements DialogInterface.OnClickListener {
    ErrorExitListener(DetailLoadErrorDialogRunnable errorDialog) {
        this.errorDialog = errorDialog;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(errorDialog.loader.detailView).finish();
    }

    private DetailLoadErrorDialogRunnable errorDialog;
}
