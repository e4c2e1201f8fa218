package unnamed;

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
        // Exceptions only close the loading dialog, and no message reaches the user.
        WeShopShopHomeView.getLoadingDialog(task.shopHomeView).dismiss();
    }
}
