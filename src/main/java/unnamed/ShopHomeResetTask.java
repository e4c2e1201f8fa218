/*
 * Runnable that calls WeShopShopHomeView.reset on the view given at construction, on whatever
 * thread runs it.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

public final class ShopHomeResetTask implements Runnable
{
    private WeShopShopHomeView shopHomeView;
    
    /**
     * 构造器。
     */
    public ShopHomeResetTask(WeShopShopHomeView view)
    {
        this.shopHomeView = view;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.reset(shopHomeView);
    }
}
