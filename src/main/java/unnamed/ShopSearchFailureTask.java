/*
 * Shows a failed search status on the UI thread. ShopSearchTask posts it with the parsed response,
 * and it dismisses the loading dialog and shows the response's status message.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

final class ShopSearchFailureTask implements Runnable
{
    private ShopSearchTask task;
    
    private ShopSearchResponse result;
    
    /**
     * 构造器。
     */
    ShopSearchFailureTask(ShopSearchTask task,ShopSearchResponse result)
    {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.getLoadingDialog(task.shopHomeView).dismiss();
        WeShopShopHomeView.showError(task.shopHomeView,
                WeShopShopHomeView.getActivity(task.shopHomeView),
                result.status.message);
        // With no results adapter yet, the list is given a null adapter, so it shows no rows
        // instead of stale content; an existing adapter keeps its rows.
        if (WeShopShopHomeView.getSearchAdapter(task.shopHomeView) == null)
        {
        	WeShopShopHomeView.getListView(task.shopHomeView).setAdapter(null);
        }
    }
}
