/*
 * A map view that fetches the action's shops on a worker thread and, once they arrive on the UI
 * thread, stores them and runs MapInitRunnable to set the map up. The map view and the popup are
 * static, so each new instance replaces the map that getMapView(), getInstance() and getMapView(v)
 * return for every caller. The constructor installs five of its callbacks on the host activity,
 * replacing what those fields held. The remaining state, such as the overlay, the selected index
 * and the locating flag, is read and set by the listener and callback classes through static
 * accessors.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.ListResult;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapInitRunnable;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.ShopItemizedOverlay;

import java.util.ArrayList;

/**
 * The shops of the action on a map: a marker for each shop that has coordinates, a popup with the
 * tapped shop's name, and a button that follows the user's location.
 */
public class CListMapView extends RelativeLayout {
	/**
	 * Static, so shared by all instances and set by the latest constructor.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ListResult data;
	private Handler handler = new Handler();
	private ShopItemizedOverlay overlay;
	private ArrayList overlayItems = new ArrayList();
	/**
	 * -1 means no shop is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating;
	private LocationClient locationClient;
	/**
	 * null until initLocationData() creates it.
	 */
	private LocationData locationData;
	private MyLocationOverlay locationOverlay;
	private View locateButton;

	public CListMapView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.clist_map, this);
		mapView = new MapView(activity);
		((RelativeLayout) findViewById(R.id.map_holder)).addView(mapView, -1, -1);
		locationOverlay = new MyLocationOverlay(mapView);
		// The my-location overlay is on the map from the start.
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity);
		// Location updates go to a MapLocationListener on this view; the client itself is not
		// started here.
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton = findViewById(R.id.map_locate);
		locateButton.setOnClickListener(new LocationToggleListener(this));
		activity.moduleCallback = new MapResumeCallback(this);
		activity.stateCallback = new MapSaveStateCallback(this);
		activity.cancelListener = new MapDestroyCallback(this);
		activity.pauseHelper = new CListMapPauseHelper(this);
		activity.restoreHelper = new CListMapRestoreHelper(this);
		// Read before the thread starts, into a final local it can use.
		final String param = activity.actionItem.actionParam;
		new Thread() {
			public void run() {
				try {
					final ListResult result = ApiClient.fetchMapShops(activity, param);
					handler.post(new Runnable() {
						public void run() {
							// An empty shop list counts as a failure too, and the server's message
							// is shown for it.
							if (!result.status.success || result.shopItems.size() == 0) {
								ActionLauncher.showError(activity, result.status.message, result.status);
								return;
							}
							// data is set first, so getData() returns this answer by the time
							// MapInitRunnable runs.
							data = result;
							// run() is called directly, so the set-up happens here on the UI
							// thread.
							new MapInitRunnable(CListMapView.this).run();
						}
					});
				} catch (Exception e) {
					ApiClient.log("CListMapView", "" + e);
					ActionLauncher.showError(activity, activity.getString(R.string.error_unknow), null);
				}
			}
		}.start();
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static MapView getInstance() {
		return mapView;
	}

	public static MapController getMapView(CListMapView v) {
		// The argument is not used; the controller is that of the static map view.
		return mapView.getController();
	}

	public static ListResult getData(CListMapView v) {
		return v.data;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static ShopItemizedOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static void setOverlay(CListMapView v, ShopItemizedOverlay overlay) {
		v.overlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static void initLocationData(CListMapView v) {
		// Each call makes a fresh LocationData, dropping the one before.
		v.locationData = new LocationData();
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static View getLocateButton(CListMapView v) {
		return v.locateButton;
	}
}
