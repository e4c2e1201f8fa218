/*
 * Posted by ModulePageLoader after an exception. It shows the exception message in a dialog whose
 * retry button restarts loading and whose cancel button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    /**
     * Package-visible so both button listeners can reach the loader's view.
     */
    final ModulePageLoader loader;
    private Exception error;

    ModulePageErrorDialog(ModulePageLoader modulePageLoader, Exception error) {
        this.loader = modulePageLoader;
        this.error = error;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getContext(this.loader.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.AppName).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ModulePageErrorRetryListener(this)).setNegativeButton(R.string.load_cancel, new ModulePageErrorExitListener(this)).show();
    }
}
