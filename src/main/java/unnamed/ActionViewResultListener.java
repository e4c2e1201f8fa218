package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.view.ActionView;

public final class ActionViewResultListener
  implements ActivityResultListener
{
  private ActionView view;

  public ActionViewResultListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // -1 = RESULT_OK
    if (resultCode == -1)
    {
      // A result that comes before the form is built is stored, and the form handles it once
      // built; other result codes are ignored.
      if (!ActionView.isReady(this.view))
      {
        ActionView.setPendingRequestCode(this.view, requestCode);
        ActionView.setPendingResultCode(this.view, resultCode);
        ActionView.setPendingData(this.view, data);
        ActionView.setResultStored(this.view, Boolean.valueOf(true));
      }
      else
      {
        ActionView.setResultStored(this.view, Boolean.valueOf(false));
        this.view.handleActivityResult(requestCode, resultCode, data);
      }
    }
  }
}
