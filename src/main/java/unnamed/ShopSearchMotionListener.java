/*
 * Collapses an empty search box when the screen is touched, through the ScreenTouchListener
 * callback. It first hides the activity's popups. If the box text, trimmed, is empty, it shrinks
 * the box to WRAP_CONTENT width, makes it unfocusable, marks the keyboard hidden and hides the
 * soft input. A box with text keeps its size and focus, so a typed query survives the touch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

public final class ShopSearchMotionListener implements ScreenTouchListener
{
    
    private WeShopShopHomeView shopHomeView;
    
    /**
     * 构造器。
     */
    public ShopSearchMotionListener(WeShopShopHomeView view)
    {
        this.shopHomeView = view;
    }
    
    /**
     * 重写父类方法：<br>
     * 
     */
    @Override
    public final void onTouch(MotionEvent event)
    {
        // Popups are hidden on every touch, before the box text is checked.
        WeShopShopHomeView.getActivity(shopHomeView).hidePopups();
        // trim() makes a box holding only spaces count as empty and collapse too.
        if ("".equals(WeShopShopHomeView.getSearchBox(shopHomeView).getText()
                .toString().trim()))
        {
            RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams)WeShopShopHomeView
                    .getSearchBox(shopHomeView).getLayoutParams();
            editParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(shopHomeView).setLayoutParams(editParams);
            WeShopShopHomeView.getSearchBox(shopHomeView).setFocusable(false);
            WeShopShopHomeView.setKeyboardVisible(shopHomeView, false);
            InputMethodManager imm = (InputMethodManager)WeShopShopHomeView.getActivity(
                    shopHomeView).getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token of the search box is used, so the keyboard is hidden even if
            // another view has focus.
            imm.hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(shopHomeView)
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
