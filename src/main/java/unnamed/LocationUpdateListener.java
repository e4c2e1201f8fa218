/*
 * Location callbacks for the main activity. Each fix is stored on the activity and written to
 * ApiUrls.location as "latitude,longitude". While no state is loaded yet, either a fix or a
 * disabled provider starts the content loader on a new thread, unless loading is already in
 * progress. The loading flag is set before the thread starts, so a later callback does not start a
 * second loader.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import cn.ralrotra.client2407215.main;

public final class LocationUpdateListener implements LocationListener
{
	private main activity;
	
	public LocationUpdateListener(main activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onLocationChanged(Location location)
	{
		main.setLocation(activity, location);
		
		ApiUrls.location = main.getCurrentLocation(activity).getLatitude() + "," + main.getCurrentLocation(activity).getLongitude();
		
		if (main.getState(activity) == null)
		{
			ApiClient.log("locationManager.removeUpdates");
			// Only fixes from the network provider stop updates; a fix from another provider keeps
			// the listener registered.
			if ("network".equals(location.getProvider()))
				main.getLocationManager(activity).removeUpdates(this);
			if (!main.isLoadingContent(activity))
			{
				ApiClient.log("loadContent 3");
				main.setLoadingContent(activity, true);
				new Thread(main.getContentLoader(activity)).start();
			}
		}
	}
	
	@Override
	public final void onProviderDisabled(String provider)
	{
		if (main.getState(activity) == null && !main.isLoadingContent(activity))
		{
			main.setLoadingContent(activity, true);
			new Thread(main.getContentLoader(activity)).start();
		}
	}
	
	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras)
	{
		// Statuses 0, 1 and 2 are the LocationProvider states out of service, temporarily
		// unavailable and available; each one is only logged.
		switch (status)
		{
		case 0:
			ApiClient.log("GPS", "当前GPS状态为服务区外状态");
			break;
		case 1:
			ApiClient.log("GPS", "当前GPS状态为暂停服务状态");
			break;
		case 2:
			ApiClient.log("GPS", "当前GPS状态为可见状态");
			break;
		}
	}
	
	@Override
	public final void onProviderEnabled(String provider)
	{
	}
}
