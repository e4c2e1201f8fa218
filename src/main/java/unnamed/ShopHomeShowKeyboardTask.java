/*
 * TimerTask that toggles the soft keyboard for the shop home activity. It runs on the Timer's
 * thread, not on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShopHomeShowKeyboardTask extends TimerTask
{
    private WeShopShopHomeView shopHomeView;
    
    /**
     * 构造器。
     */
    public ShopHomeShowKeyboardTask(WeShopShopHomeView view)
    {
        this.shopHomeView = view;
    }
    
    @Override
    public final void run()
    {
        InputMethodManager inputMgr = (InputMethodManager)WeShopShopHomeView.getActivity(shopHomeView)
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if shown. The flags are
        // 0 for showing and HIDE_NOT_ALWAYS for hiding.
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
