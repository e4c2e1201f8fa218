/*
 * Tapping the search box puts it into editing. The cursor shows, and both the hint text and the
 * separate hint view are hidden until the editor-action or scroll listener restores them.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {
	private WeShopAroundView shopView;
	public SearchBoxClickListener(WeShopAroundView shopView) {
		this.shopView = shopView;
	}
	
	@Override
	public final void onClick(View arg0) {
		WeShopAroundView.getSearchBox(shopView).setCursorVisible(true);
		WeShopAroundView.getSearchBox(shopView).setHint(null);
		WeShopAroundView.getHintView(shopView).setVisibility(View.GONE);
	}

}
