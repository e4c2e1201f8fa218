/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient: while started, a request
 * hands the device's latest known fix (Android's LocationManager) to the listeners.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import java.util.ArrayList;

public class LocationClient {
	private Context context;
	private ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;
	private Handler handler = new Handler();

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Returns 6 when the client is not started, 0 when a request is under way. */
	public int requestLocation() {
		if (!started)
			return 6;
		handler.post(new Runnable() {
			public void run() {
				Location fix = lastFix();
				for (int i = 0; started && fix != null && i < listeners.size(); i++)
					listeners.get(i).onReceiveLocation(new BDLocation(fix));
			}
		});
		return 0;
	}

	private Location lastFix() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		for (String provider : manager.getProviders(true)) {
			Location fix = manager.getLastKnownLocation(provider);
			if (fix != null && (best == null || fix.getTime() > best.getTime()))
				best = fix;
		}
		return best;
	}
}
