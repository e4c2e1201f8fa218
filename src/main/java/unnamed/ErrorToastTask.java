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
    // Shows the exception message as a long toast, where 1 is Toast.LENGTH_LONG.
    Toast.makeText(ActionView.getActivity(this.listener.owner), this.error.getMessage(), 1).show();
  }
}
