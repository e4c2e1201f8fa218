package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CommodityDetailPageView;

final class LoadErrorDialogRunnable2 implements Runnable {
    LoadErrorDialogRunnable2(DetailPageLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        // Shows the exception's message. OK retries the load and Cancel closes the activity.
        // Failures while showing the dialog are printed and swallowed.
        try {
            new AlertDialog.Builder(
                CommodityDetailPageView.getActivity(loader.detailView)).setIcon(
                R.drawable.warn).setTitle(R.string.action_result_error).setMessage(
                error.getMessage()).setPositiveButton(R.string.logout_ok,
                new ErrorRetryListener(this)).setNegativeButton(R.string.logout_cancel,
                new ErrorExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final DetailPageLoader loader;
    private Exception error;
}
