/*
 * Confirm button of the logout dialog: it shows the activity's progress dialog, then runs
 * LogoutRunnable on a new thread, whose result runnables close the dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.OptionListActivity;

final class LogoutDialogListener
  implements DialogInterface.OnClickListener
{
  final LogoutOptionListener task;

  LogoutDialogListener(LogoutOptionListener task)
  {
    this.task = task;
  }
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    OptionListActivity.getProgressDialog(this.task.adapter.activity).show();
    new Thread(new LogoutRunnable(this)).start();
  }
}
