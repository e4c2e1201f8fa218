package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.view.ModulePageView;

/**
 * Shows the load error message with two buttons: retry restarts the loader, and the other finishes
 * the activity.
 */
final class ModulePageErrorDialog implements Runnable {
    final ModulePageLoader loader;
    private Exception error;

    ModulePageErrorDialog(ModulePageLoader modulePageLoader, Exception error) {
        this.loader = modulePageLoader;
        this.error = error;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getContext(this.loader.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ModulePageErrorRetryListener(this)).setNegativeButton(2131165275, new ModulePageErrorExitListener(this)).show();
    }
}
