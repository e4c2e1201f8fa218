package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.PersonDetailPageView;

/**
 * Retry choice. It starts the loader thread before showing the loading dialog, the reverse of the
 * module page order.
 */
final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorTask;

    PersonDetailRetryListener(PersonDetailErrorDialog personDetailErrorDialog) {
        this.errorTask = personDetailErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        new Thread(PersonDetailPageView.getLoader(this.errorTask.loader.view)).start();
        PersonDetailPageView.getLoadingDialog(this.errorTask.loader.view).show();
    }
}
