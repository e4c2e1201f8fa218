/*
 * Retry button of the module page error dialog: it shows the loading dialog again and runs the
 * view's loader on a new background thread. The loader's exception path has already cleared the
 * loading flag, so the new run is not skipped.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog errorTask;

    ModulePageErrorRetryListener(ModulePageErrorDialog modulePageErrorDialog) {
        this.errorTask = modulePageErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        ModulePageView.getLoadingDialog(this.errorTask.loader.view).show();
        new Thread(ModulePageView.getLoader(this.errorTask.loader.view)).start();
    }
}
