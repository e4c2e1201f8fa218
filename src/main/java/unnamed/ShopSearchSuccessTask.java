/*
 * Shows successful search results on the UI thread after ShopSearchTask has stored the display
 * items. It dismisses the loading dialog. On the first success it creates the results adapter and
 * attaches it to the list; later it gives the existing adapter the new items.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

final class ShopSearchSuccessTask implements Runnable
{
    private ShopSearchTask task;
    
    /**
     * 构造器。
     */
    ShopSearchSuccessTask(ShopSearchTask task)
    {
        this.task = task;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.getLoadingDialog(task.shopHomeView).dismiss();
        
        // The adapter is created once and kept on the view; later searches and pages reuse it
        // through setItems and notifyDataSetChanged.
        if (WeShopShopHomeView.getSearchAdapter(task.shopHomeView) == null)
        {
        	WeShopShopHomeView.setSearchAdapter(task.shopHomeView,new ShopSearchResultAdapter(task.shopHomeView,
                    WeShopShopHomeView.getActivity(task.shopHomeView),
                    WeShopShopHomeView.getDisplayItems(task.shopHomeView)));
        	WeShopShopHomeView.getListView(task.shopHomeView).setAdapter(
        			WeShopShopHomeView.getSearchAdapter(task.shopHomeView));
        }
        else
        {
        	WeShopShopHomeView.getSearchAdapter(task.shopHomeView).setItems(WeShopShopHomeView.getDisplayItems(task.shopHomeView));
        	WeShopShopHomeView.getSearchAdapter(task.shopHomeView).notifyDataSetChanged();
            // The search pending flag is cleared only on this path, where an adapter already
            // existed; the first search leaves it as set.
            if (WeShopShopHomeView.isSearchPending(task.shopHomeView))
            {
            	WeShopShopHomeView.setSearchPending(task.shopHomeView,false);
            }
        }
    }
}
