/*
 * Cancel button of the module page error dialog: it finishes the activity hosting the module page,
 * reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog errorTask;

    ModulePageErrorExitListener(ModulePageErrorDialog modulePageErrorDialog) {
        this.errorTask = modulePageErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        ModulePageView.getContext(this.errorTask.loader.view).finish();
    }
}
