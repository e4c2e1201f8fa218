/* Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay: a layer of a MapView that may take taps. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Overlay {
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
