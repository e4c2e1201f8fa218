package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

/**
 * Applies the held layout params to the search box when run. They are held by reference, so edits
 * made before it runs also take effect.
 */
public final class ShopSearchBoxLayoutTaskAlt implements Runnable
{
    private WeShopShopHomeView shopHomeView;
    
    private RelativeLayout.LayoutParams layoutParams;
    
    /**
     * 构造器。
     */
    public ShopSearchBoxLayoutTaskAlt(WeShopShopHomeView view, RelativeLayout.LayoutParams layoutParams)
    {
        this.shopHomeView = view;
        this.layoutParams = layoutParams;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.getSearchBox(shopHomeView).setLayoutParams(layoutParams);
    }
    
}
