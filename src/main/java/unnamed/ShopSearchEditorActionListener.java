/*
 * Starts a shop search when the keyboard's search action fires in the search box. It marks a
 * search as pending, hides the keyboard, resets paging to page 1 and passes the category and the
 * box text to startSearch. It then collapses the box back to its idle state.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

public final class ShopSearchEditorActionListener implements TextView.OnEditorActionListener
{
    
    private WeShopShopHomeView shopHomeView;
    
    /**
     * 构造器。
     */
    public ShopSearchEditorActionListener(WeShopShopHomeView view)
    {
        this.shopHomeView = view;
    }
    
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Every other editor action is ignored and just returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {// 这里开始search
            // The pending flag set here is cleared in ShopSearchSuccessTask once results are shown
            // in an adapter that already exists.
            WeShopShopHomeView.setSearchPending(shopHomeView, true);
            WeShopShopHomeView.setKeyboardVisible(shopHomeView, false);
            // 输入法关闭
            InputMethodManager imm = (InputMethodManager)WeShopShopHomeView.getActivity(shopHomeView)
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(shopHomeView).getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // 重置分页状态为第一页
            WeShopShopHomeView.setCurrentPage(shopHomeView, 1);
            
            if (!WeShopShopHomeView.getSearchBox(shopHomeView).getText().equals(""))
            {
                WeShopShopHomeView.setKeywords(shopHomeView,
                        WeShopShopHomeView.getSearchBox(shopHomeView).getText().toString());
            }
            else
            {
                WeShopShopHomeView.setKeywords(shopHomeView, "");
            }
            // The tag argument is always empty here; only the category id and the keywords vary.
            shopHomeView.startSearch(WeShopShopHomeView.getCategoryId(shopHomeView), "",
                    WeShopShopHomeView.getKeywords(shopHomeView));
            // The keywords are cleared right after startSearch has received them, so the view's
            // stored keywords do not carry over to a later request.
            WeShopShopHomeView.setKeywords(shopHomeView, "");
            RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams)WeShopShopHomeView
                    .getSearchBox(shopHomeView).getLayoutParams();
            // Width WRAP_CONTENT, cleared text and focusable false together shrink the box to its
            // idle state; the same three steps appear in both touch listeners.
            editParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(shopHomeView).setText("");
            WeShopShopHomeView.getSearchBox(shopHomeView).setLayoutParams(editParams);
            WeShopShopHomeView.getSearchBox(shopHomeView).setFocusable(false);
        }
        // Returning false reports the action as unhandled, so the editor's default handling still
        // runs.
        return false;
    }
    
}
