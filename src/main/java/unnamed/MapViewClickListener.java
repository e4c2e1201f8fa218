/*
 * Forwards every click on its view to the list map view's map controller through handleClick,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.CListGMapView;

/**
 * 列表地图控件的点击监听
 */
public final class MapViewClickListener implements View.OnClickListener {
	/**
	 * 列表地图控件
	 */
	private CListGMapView mapView;
	
	/**
	 * 构造函数
	 * @param mapView       列表地图控件
	 */
	public MapViewClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		mapView.mapController.handleClick();
	}
}
