/*
 * Hides the map view's popup whenever the map itself is tapped, whatever coordinates the tap had.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements OnMapClickListener {
	private CListGMapView mapView;

	public MapClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onMapClick(LatLng latLng) {
		mapView.hidePopup();
	}
}
