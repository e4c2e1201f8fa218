/* Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: a fix, taken from Android's own. */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	private Location fix;

	BDLocation(Location fix) {
		this.fix = fix;
	}

	public double getLatitude() {
		return fix.getLatitude();
	}

	public double getLongitude() {
		return fix.getLongitude();
	}

	public float getRadius() {
		return fix.getAccuracy();
	}

	public float getDerect() {
		return fix.getBearing();
	}
}
