/*
 * Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap: keeps the camera, the markers and
 * the my-location layer's state; a tap on its view opens the info window of the marker under it (true),
 * or goes to the map-click listener. It draws no map.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public final class GoogleMap implements Marker.InfoWindows {
	private final MapView view;
	private final UiSettings settings = new UiSettings();
	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private LatLng target = new LatLng(0, 0);
	private float zoom = 2;
	private boolean myLocation;
	private OnMapClickListener clickListener;
	private InfoWindowAdapter adapter;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	GoogleMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return settings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public void moveCamera(CameraUpdate update) {
		target = update.target;
		zoom = update.zoom;
	}

	/** There is no animation: the camera moves at once. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, view, this);
		markers.add(marker);
		return marker;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		clickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.adapter = adapter;
	}

	public View windowFor(Marker marker) {
		return adapter == null ? null : adapter.getInfoWindow(marker);
	}

	/** The world is 256 pixels wide at zoom 0, twice as wide at each step; a marker takes a tap within 24 pixels. */
	boolean tap(float x, float y) {
		double degreesPerPixel = 360 / (256 * Math.pow(2, zoom));
		LatLng point = new LatLng(target.latitude + (view.getHeight() / 2f - y) * degreesPerPixel,
				target.longitude + (x - view.getWidth() / 2f) * degreesPerPixel);
		for (int i = markers.size() - 1; i >= 0; i--) {
			LatLng p = markers.get(i).getPosition();
			if (Math.hypot(p.latitude - point.latitude, p.longitude - point.longitude) <= 24 * degreesPerPixel) {
				markers.get(i).showInfoWindow();
				return true;
			}
		}
		if (clickListener != null)
			clickListener.onMapClick(point);
		return false;
	}
}
