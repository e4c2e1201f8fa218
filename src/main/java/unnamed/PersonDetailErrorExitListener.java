/*
 * Close button of the person detail error dialog: it finishes the activity hosting the person
 * detail page, reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorTask;

    PersonDetailErrorExitListener(PersonDetailErrorDialog personDetailErrorDialog) {
        this.errorTask = personDetailErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        PersonDetailPageView.getContext(this.errorTask.loader.view).finish();
    }
}
