/*
 * Touch listener that hides popups and the search history view. When the search box is empty after
 * trimming, it also collapses the box and hides the keyboard. It does the same box collapse as
 * ShopSearchMotionListener, but for touches on one view, and it also hides the history view.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

public final class ShopSearchTouchListener implements View.OnTouchListener
{
    
    private WeShopShopHomeView shopHomeView;
    
    /**
     * 构造器。
     */
    public ShopSearchTouchListener(WeShopShopHomeView view)
    {
        this.shopHomeView = view;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        WeShopShopHomeView.getActivity(shopHomeView).hidePopups();
        // The history view is hidden on every touch, whether or not the box has text.
        WeShopShopHomeView.getHistoryView(shopHomeView).hide();
        if ("".equals(WeShopShopHomeView.getSearchBox(shopHomeView).getText()
                .toString().trim()))
        {
            RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams)WeShopShopHomeView
                    .getSearchBox(shopHomeView).getLayoutParams();
            editParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(shopHomeView).setLayoutParams(editParams);
            // Making the box unfocusable means it must be made focusable again before it can take
            // input.
            WeShopShopHomeView.getSearchBox(shopHomeView).setFocusable(false);
            WeShopShopHomeView.setKeyboardVisible(shopHomeView, false);
            InputMethodManager imm = (InputMethodManager)WeShopShopHomeView.getActivity(
                    shopHomeView).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(shopHomeView)
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        
        // Returning false leaves the touch unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
