/*
 * Main-thread step after a logout request that failed or threw: it shows the logout failure toast
 * and closes the progress dialog, reaching the activity through the runnable, dialog listener,
 * option listener and adapter chain.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.OptionListActivity;

final class LogoutFailRunnable
  implements Runnable
{
  private LogoutRunnable task;

  LogoutFailRunnable(LogoutRunnable paramLogoutRunnable)
  {
    this.task = paramLogoutRunnable;
  }
  public final void run() {
    Toast.makeText(this.task.task.task.adapter.activity, this.task.task.task.adapter.activity.getString(R.string.logout_fail), Toast.LENGTH_SHORT).show();
    OptionListActivity.getProgressDialog(this.task.task.task.adapter.activity).dismiss();
  }
}
