/*
 * On each screen touch, hides the activity's popups. It then makes the popup window untouchable
 * while the selector is active with an item other than position 0 selected, and touchable in every
 * other case.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class PopupTouchListener implements ScreenTouchListener{

	private WeShopDetailPageView pageView;
	
	public PopupTouchListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}

	@Override
	public final void onTouch(MotionEvent event) {
		WeShopDetailPageView.getActivity(this.pageView).hidePopups();
		if (WeShopDetailPageView.isSelectorActive(this.pageView)&&WeShopDetailPageView.getSelectorView(this.pageView).getSelectedItemPosition()!=0){
			WeShopDetailPageView.getActivity(this.pageView).popupWindow.setTouchable(false);
			}else{
				WeShopDetailPageView.getActivity(this.pageView).popupWindow.setTouchable(true);
			}
	}
}
