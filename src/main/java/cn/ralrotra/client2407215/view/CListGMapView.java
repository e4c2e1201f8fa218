/*
 * An activity that puts a Google MapView into its layout, fetches the action's shops on a worker
 * thread and, back on the UI thread through handler, adds a marker for each shop with coordinates.
 * The LocationClient is connected in onStart and disconnected in onStop, so it is connected only
 * between those two calls. The click, touch and info window listeners are given this activity and
 * reach the map, the button and the my-location flag through the static accessors.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ListResult;
import unnamed.MapClickListener;
import unnamed.MapController;
import unnamed.MapItem;
import unnamed.MapViewClickListener;
import unnamed.MapViewTouchListener;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.MyLocationClickListener;
import unnamed.ShopItem;

import java.util.ArrayList;

/**
 * The shops of the action on a Google map: a marker for each shop that has coordinates, whose tap
 * shows the shop's name; a tap elsewhere hides it; a button turns my location on and off.
 */
public class CListGMapView extends BaseActivity {
	public Handler handler = new Handler();
	public MapController mapController = new MapController(this);
	private GoogleMap map;
	private View locationButton;
	private boolean myLocationOn;
	private LocationClient locationClient;
	private ArrayList markers = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View content = getLayoutInflater().inflate(R.layout.gmap, null);
		// -1 is MATCH_PARENT for both width and height.
		contentLayout.addView(content, new RelativeLayout.LayoutParams(-1, -1));
		MapView mapView = new MapView(this);
		((FrameLayout) content.findViewById(R.id.gmap_holder)).addView(mapView, -1, -1);
		// The map is taken once here and used by every later marker and camera call.
		map = mapView.getMap();
		mapView.setOnClickListener(new MapViewClickListener(this));
		mapView.setOnTouchListener(new MapViewTouchListener(this));
		map.setOnMapClickListener(new MapClickListener(this));
		map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		locationButton = content.findViewById(R.id.gmap_locate);
		locationButton.setOnClickListener(new MyLocationClickListener(this));
		// No connection or failure callbacks are given; connect() is only called from onStart.
		locationClient = new LocationClient(this, null, null);
		// Copied into a final local so the worker thread can read it.
		final String param = actionItem.actionParam;
		new Thread() {
			public void run() {
				try {
					final ListResult result = ApiClient.fetchMapShops(CListGMapView.this, param);
					// The answer is handled on the thread the handler was made on, the one that
					// created the activity, where the map may be changed.
					handler.post(new Runnable() {
						public void run() {
							// A failed answer shows the server's message with its status instead
							// of any markers.
							if (result.status.success)
								showShops(result.shopItems);
							else
								ActionLauncher.showError(CListGMapView.this, result.status.message, result.status);
						}
					});
				} catch (Exception e) {
					// "" + e gives the exception's text without calling a method on it.
					ApiClient.log("CListGMapView", "" + e);
					ActionLauncher.showError(CListGMapView.this, getString(R.string.error_unknow), null);
				}
			}
		}.start();
	}

	/** A marker for each shop with coordinates; the camera on the first of them. */
	private void showShops(ArrayList shops) {
		for (int i = 0; i < shops.size(); i++) {
			MapItem place = ((ShopItem) shops.get(i)).info.location;
			// Shops with an empty latitude or longitude are skipped; a non-empty value that is not
			// a number makes parseDouble throw.
			if (place.latitude.length() == 0 || place.longitude.length() == 0)
				continue;
			LatLng point = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
			// Only the first shop placed moves the camera, at zoom 14: with shops A (no
			// coordinates), B and C, the camera goes to B.
			if (markers.size() == 0)
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14.0f));
			markers.add(map.addMarker(new MarkerOptions().position(point).title(place.name)));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		locationClient.disconnect();
		super.onStop();
	}

	/** Closes the open info window. */
	public void hidePopup() {
		// Which marker has its window open is not kept, so every marker is told to hide its
		// window.
		for (int i = 0; i < markers.size(); i++)
			((com.google.android.gms.maps.model.Marker) markers.get(i)).hideInfoWindow();
	}

	public static GoogleMap getMap(CListGMapView v) {
		return v.map;
	}

	public static View getLocationButton(CListGMapView v) {
		return v.locationButton;
	}

	public static boolean isMyLocationOn(CListGMapView v) {
		return v.myLocationOn;
	}

	public static void setMyLocationOn(CListGMapView v, boolean on) {
		v.myLocationOn = on;
	}

	public static LocationClient getLocationClient(CListGMapView v) {
		return v.locationClient;
	}

	/** Whether the device has a location source on. */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True when either the GPS or the network provider is on.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
