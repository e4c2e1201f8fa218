/*
 * Tells the list map view's map controller about each touch through handleTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.view.CListGMapView;

/**
 * 列表地图控件的触摸监听
 */
public final class MapViewTouchListener implements View.OnTouchListener {
	/**
	 * 列表地图控件
	 */
	private CListGMapView mapView;
	/**
	 * 构造函数
	 * @param mapView       列表地图控件
	 */
	public MapViewTouchListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		mapView.mapController.handleTouch();
		// Returning false leaves the event unconsumed, so the view's own touch handling and click
		// listener still run.
		return false;
	}
}
