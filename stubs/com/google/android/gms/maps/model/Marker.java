/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker of a GoogleMap;
 * its info window is the map adapter's view, shown as a child of the map's view.
 */
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

public final class Marker {
	private final MarkerOptions options;
	private final ViewGroup host;
	private final InfoWindows windows;
	private View window;

	/** Where a marker gets its info window's view from. */
	public interface InfoWindows {
		View windowFor(Marker marker);
	}

	public Marker(MarkerOptions options, ViewGroup host, InfoWindows windows) {
		this.options = options;
		this.host = host;
		this.windows = windows;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public void showInfoWindow() {
		hideInfoWindow();
		window = windows.windowFor(this);
		if (window != null) {
			if (window.getParent() != null)
				((ViewGroup) window.getParent()).removeView(window);
			host.addView(window);
		}
	}

	public void hideInfoWindow() {
		if (window != null)
			host.removeView(window);
		window = null;
	}
}
