/* Stand-in for Google Maps' com.google.android.gms.maps.UiSettings: keeps whether the compass shows. */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean compass;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}
}
