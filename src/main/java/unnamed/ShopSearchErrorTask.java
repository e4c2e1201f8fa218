package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopShopHomeView;

final class ShopSearchErrorTask implements Runnable
{
    private ShopSearchTask task;
    
    /**
     * 构造器。
     */
    ShopSearchErrorTask(ShopSearchTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        // Exceptions close the loading dialog and say that the page could not load.
        WeShopShopHomeView.getLoadingDialog(task.shopHomeView).dismiss();
        WeShopShopHomeView.showError(task.shopHomeView, WeShopShopHomeView.getActivity(task.shopHomeView),
                WeShopShopHomeView.getActivity(task.shopHomeView).getString(R.string.error_unknow));
    }
}
