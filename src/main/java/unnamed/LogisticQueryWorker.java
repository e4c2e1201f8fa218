/*
 * Fetches logistic info for the selected entry's action parameter, dismisses the loading dialog,
 * and posts LogisticUpdater with the result to the view's UI handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2407215.view.WeShopLogisticView;

final class LogisticQueryWorker
  implements Runnable
{
  final LogisticItemClickListener parent;

  LogisticQueryWorker(LogisticItemClickListener logisticItemClickListener)
  {
    this.parent = logisticItemClickListener;
  }

  public final void run()
  {
    try
    {
      LogisticInfo info = ApiClient.getLogisticInfo((Context) WeShopLogisticView.getActivity(this.parent.logisticView), this.parent.item.actionParam);
      WeShopLogisticView.getLoadingDialog(this.parent.logisticView).dismiss();
      WeShopLogisticView.getUiHandler(this.parent.logisticView).post(new LogisticUpdater(this, info));
    }
    catch (Exception e)
    {
      // The dialog is dismissed on failure too, but no update is posted, so the view keeps its
      // earlier details.
      WeShopLogisticView.getLoadingDialog(this.parent.logisticView).dismiss();
      e.printStackTrace();
    }
  }
}
