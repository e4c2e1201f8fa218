/*
 * Runnable that SpinnerSelectListener posts to show a failed status message; the 1 passed to
 * makeText is Toast.LENGTH_LONG.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.view.ActionView;

final class ToastMessageTask
  implements Runnable
{
  private SpinnerSelectListener listener;
  private String message;

  ToastMessageTask(SpinnerSelectListener listener, String message)
  {
    this.listener = listener;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.listener.owner), this.message, 1).show();
  }
}
