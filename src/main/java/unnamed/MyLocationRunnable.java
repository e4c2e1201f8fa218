/*
 * Toggles the map's my-location display. When it is on, the layer and compass are turned off and
 * the normal button image comes back. Otherwise they are turned on and the pressed image is shown.
 * Then either the system location settings open when location is disabled, or, with a connected
 * client that holds a last fix, the camera animates to that fix at zoom 14.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MyLocationRunnable implements Runnable {
	private MyLocationClickListener owner;

	MyLocationRunnable(MyLocationClickListener myLocationClickListener) {
		owner = myLocationClickListener;
	}

	@Override
	public final void run() {
		Intent intent;
		// The isMyLocationOn flag decides the branch, so both branches update it together with the
		// map and the button.
		if (CListGMapView.isMyLocationOn(owner.view)) {
			CListGMapView.getMap(owner.view).setMyLocationEnabled(false);
			CListGMapView.getLocationButton(owner.view).setBackgroundResource(
					R.drawable.btn_location);
			CListGMapView.getMap(owner.view).getUiSettings()
					.setCompassEnabled(false);
			CListGMapView.setMyLocationOn(owner.view, false);
			return;
		}
		CListGMapView.getMap(owner.view).setMyLocationEnabled(true);
		CListGMapView.getLocationButton(owner.view).setBackgroundResource(
				R.drawable.btn_location_pressed);
		CListGMapView.getMap(owner.view).getUiSettings().setCompassEnabled(true);
		CListGMapView.setMyLocationOn(owner.view, true);

		// Everything is switched on before this check, so after returning from the settings screen
		// the layer is already enabled.
		if (!CListGMapView.isLocationEnabled((Context) owner.view)) {
			intent = new Intent(
					"android.settings.LOCATION_SOURCE_SETTINGS");
			owner.view.startActivity(intent);
		} else if (CListGMapView.getLocationClient(owner.view) != null
				&& CListGMapView.getLocationClient(owner.view).isConnected()
				&& CListGMapView.getLocationClient(owner.view).getLastLocation() != null) {
			CListGMapView.getMap(owner.view)
					.animateCamera(
							CameraUpdateFactory.newLatLngZoom(
									new LatLng(CListGMapView
											.getLocationClient(owner.view)
											.getLastLocation()
											.getLatitude(), CListGMapView
											.getLocationClient(owner.view)
											.getLastLocation()
											.getLongitude()),
									14.0f));
		}
	}
}
