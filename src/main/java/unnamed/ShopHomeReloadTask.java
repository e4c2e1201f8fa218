package unnamed;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

/**
 * Running it has the same effect as ShopHomeResetTask: it calls WeShopShopHomeView.reset.
 */
public final class ShopHomeReloadTask implements Runnable
{
    private WeShopShopHomeView shopHomeView;
    
    /**
     * 构造器。
     */
    public ShopHomeReloadTask(WeShopShopHomeView view)
    {
        this.shopHomeView = view;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.reset(shopHomeView);
    }
}
