/* Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapController: moves its MapView's centre and zoom. */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public int setZoom(int zoom) {
		mapView.zoom = Math.max(3, Math.min(19, zoom));
		mapView.requestLayout();
		return mapView.zoom;
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
		mapView.requestLayout();
	}

	public void enableClick(boolean enabled) {
		mapView.setClickable(enabled);
	}

	/** There is no animation: the centre moves at once, then the message is sent. */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null)
			done.sendToTarget();
	}
}
