/*
 * Reloads the around shops with no keyword whenever the search text becomes empty; the other two
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {

	private WeShopAroundView shopView;

	public SearchTextWatcher(WeShopAroundView shopView) {
		this.shopView = shopView;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (s.length() <= 0) { // 当真正清空数据时会执行
			WeShopAroundView.setKeyword(shopView, "");
			// Paging and the list are reset before the loader starts, because results are
			// appended. Each clear of the text starts a new thread.
			WeShopAroundView.setPageNo(shopView, 1);
			WeShopAroundView.getShops(shopView).clear();
			if (WeShopAroundView.getAdapter(shopView) != null) WeShopAroundView.getAdapter(shopView).notifyDataSetChanged();
			new Thread(WeShopAroundView.getPageLoader(shopView)).start();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

}
