/*
 * Wired to the retry button of PersonDetailErrorDialog, which appears only after an exception. By
 * then the loader has cleared its loading flag, so the run started here is not skipped.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.PersonDetailPageView;

/**
 * Retry choice. It shows the loading dialog, then starts the loader thread.
 */
final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorTask;

    PersonDetailRetryListener(PersonDetailErrorDialog personDetailErrorDialog) {
        this.errorTask = personDetailErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        PersonDetailPageView.getLoadingDialog(this.errorTask.loader.view).show();
        new Thread(PersonDetailPageView.getLoader(this.errorTask.loader.view)).start();
    }
}
