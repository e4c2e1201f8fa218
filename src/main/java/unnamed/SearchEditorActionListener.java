/*
 * Handles the keyboard's search, next, go and done actions on the around view's search box. It
 * hides the keyboard, restores the hint when the box is empty, and starts a fresh search from page
 * 1 when there is a keyword. Returning true consumes those four actions; any other action returns
 * false and gets the default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	private WeShopAroundView shopView;
	public SearchEditorActionListener(WeShopAroundView shopView) {
		this.shopView = shopView;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_NEXT
				|| actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_ACTION_DONE) {
			// 有活软键盘就关闭
			if (shopView.inputManager.isActive()) {
				shopView.inputManager.hideSoftInputFromWindow(
						v.getApplicationWindowToken(), 0);
				if (WeShopAroundView.getSearchBox(shopView).getText().toString().equals("")) {
					WeShopAroundView.getSearchBox(shopView).setHint(
							(R.string.my_around_search_hint_hand));
					WeShopAroundView.getHintView(shopView).setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchBox(shopView).setCursorVisible(false);
			}
			// The keyword is stored even when empty, but an empty keyword starts no search.
			// Reloading after the text is cleared is left to SearchTextWatcher.
			WeShopAroundView.setKeyword(shopView, WeShopAroundView.getSearchBox(shopView)
					.getText().toString());
			if (!WeShopAroundView.getKeyword(shopView).equals("")) {
				WeShopAroundView.setPageNo(shopView, 1);
				WeShopAroundView.getShops(shopView).clear();
				if (WeShopAroundView.getAdapter(shopView) != null) WeShopAroundView.getAdapter(shopView).notifyDataSetChanged();
				new Thread(WeShopAroundView.getPageLoader(shopView)).start();
			}
			
			return true;
		}
		return false;
	}

}
