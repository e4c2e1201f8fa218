/*
 * A callback that, when fired, starts up to two background loads for a detail page: a cart count
 * shown in the page's cart badge, and a secondary detail task. Each new task is first stored on
 * the page through a setter and then read back through the matching getter to run it, so the page
 * holds a reference to the task that is running.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client2407215.MyApplication;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailDataLoader
  implements SimpleCallback
{
  private WeShopDetailPageView view;
  private ItemDetail detail;

  public DetailDataLoader(WeShopDetailPageView paramWeShopDetailPageView, ItemDetail paramItemDetail)
  {
    this.view = paramWeShopDetailPageView;
    this.detail = paramItemDetail;
  }

  @Override
  public final void onCallback()
  {
    // The cart count is fetched only when the page has a badge to show it in and the item's config
    // enables the cart.
    if ((WeShopDetailPageView.getCartBadge(this.view) != null) && (this.detail.config.cartEnabled))
    {
      WeShopDetailPageView.setCartCountTask(this.view, new CartCountLoadTask(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getCartBadge(this.view), null, false));
      // From API 11 the task runs on the shared thread pool, so it does not wait behind other tasks
      // on the shared serial executor.
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getCartCountTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      else
        WeShopDetailPageView.getCartCountTask(this.view).execute();
    }
    // A global application flag can skip the secondary load. It is checked apart from the cart
    // branch, so either task, both or neither may start.
    if (!MyApplication.skipExtraLoad)
    {
      WeShopDetailPageView.setSecondaryTask(this.view, new DetailSecondaryTask(WeShopDetailPageView.getActivity(this.view)));
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getSecondaryTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      else
        WeShopDetailPageView.getSecondaryTask(this.view).execute();
    }
  }
}
