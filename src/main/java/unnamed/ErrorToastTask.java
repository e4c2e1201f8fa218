/*
 * Runnable that SpinnerSelectListener posts to the owning view's handler when loading catalog
 * options throws, so the toast is shown on that handler's thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.view.ActionView;

final class ErrorToastTask
  implements Runnable
{
  private SpinnerSelectListener listener;
  private Exception error;

  ErrorToastTask(SpinnerSelectListener listener, Exception error)
  {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // Shows the exception message as a long toast.
    Toast.makeText(ActionView.getActivity(this.listener.owner), this.error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
