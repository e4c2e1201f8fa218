/*
 * Posted by PersonDetailLoader after an exception. It shows the message with a retry button and a
 * close button that finishes the activity. Any exception while building or showing the dialog is
 * printed and swallowed, so this task never throws on the handler thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoader loader;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoader personDetailLoader, Exception error) {
        this.loader = personDetailLoader;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getContext(this.loader.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.AppName).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new PersonDetailRetryListener(this)).setNegativeButton(R.string.common_dialog_close, new PersonDetailErrorExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
