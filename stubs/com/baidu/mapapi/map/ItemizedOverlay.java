/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.ItemizedOverlay: keeps its markers; a tap on
 * the map goes to the marker within the marker drawable's reach of the tapped point. It draws nothing.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private Drawable marker;
	private MapView mapView;
	private ArrayList<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(List<Item> list) {
		items.addAll(list);
	}

	protected boolean onTap(int index) {
		return false;
	}

	/** The nearest marker whose drawable, standing on its point, covers the tapped point. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		double reach = Math.max(marker.getBounds().width(), marker.getBounds().height()) * mapView.microdegreesPerPixel();
		int nearest = -1;
		double best = reach;
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			double d = Math.hypot(p.getLatitudeE6() - point.getLatitudeE6(), p.getLongitudeE6() - point.getLongitudeE6());
			if (d <= best) {
				best = d;
				nearest = i;
			}
		}
		return nearest >= 0 && onTap(nearest);
	}
}
