/*
 * When resumed, passes the held form result's content to the view's activity through handleResult,
 * with null as the second argument, and does nothing while that content is null.
 */
package unnamed;

import cn.ralrotra.client2407215.view.ActionView;

public final class ActionCallback
  implements ModuleCallback
{
  private ActionView view;
  private FormResult result;

  public ActionCallback(ActionView view, FormResult result)
  {
    this.view = view;
    this.result = result;
  }

  @Override
  public final void onResume()
  {
    if (this.result.content != null)
      ActionView.getActivity(this.view).handleResult(this.result.content, null);
  }
}
