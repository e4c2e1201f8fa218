/* Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesClient: its connection callbacks. */
package com.google.android.gms.common;

public interface GooglePlayServicesClient {
	interface ConnectionCallbacks {
	}

	interface OnConnectionFailedListener {
	}
}
