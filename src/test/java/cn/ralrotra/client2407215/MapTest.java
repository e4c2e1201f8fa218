/*
 * Tests the two shop maps reached from home: the CListMapView map with markers, a popup, a locate
 * button and a shop card, and the Google map in CListGMapView. The helpers open each map, fake a
 * device location, and send taps as down and up events at a fraction of a view's size. Tests that
 * need a location call setLocation before opening the map, so the map finds the fix when it
 * starts.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.ralrotra.client2407215.view.CListGMapView;
import cn.ralrotra.client2407215.view.CListMapView;
import unnamed.ActionItem;

public class MapTest extends AppTestBase {

	/** Home, then the shop map, once its markers are up. */
	private static CListMapView openMap() throws Exception {
		final main home = startHome();
		homeRow(home, "Shop map").performClick();
		final BaseActivity screen = startNext(home, BaseActivity.class);
		// The map is the screen content's first child; the wait then holds until the marker
		// overlay exists.
		final CListMapView map = (CListMapView) screen.contentLayout.getChildAt(0);
		waitFor("the markers", new Callable<Boolean>() {
			public Boolean call() {
				return CListMapView.getOverlay(map) != null;
			}
		});
		return map;
	}

	private static void tapMarker(CListMapView map, int index) {
		OverlayItem marker = (OverlayItem) CListMapView.getOverlayItems(map).get(index);
		// The overlay's onTap is called with the marker's own point, on the map view that
		// getMapView returns.
		CListMapView.getOverlay(map).onTap(marker.getPoint(), CListMapView.getMapView());
	}

	/** A finger lifted on the view, at that share of its width and height. */
	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The position is a share of the view's size: 0.5 and 0.5 is the centre, and 0.05 and 0.05
		// is near the top-left corner.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * x, view.getHeight() * y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() * x, view.getHeight() * y, 0));
	}

	/** The device's location source on or off, with a fix at the third shop. */
	private static void setLocation(boolean on) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9210);
		fix.setLongitude(116.4110);
		// The fix is stamped with the current time so it does not look stale.
		fix.setTime(System.currentTimeMillis());
		// With the network provider off, GPS is the only source and follows the on flag.
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	private static CListGMapView openGoogleMap() throws Exception {
		main home = startHome();
		homeRow(home, "Shop map (Google)").performClick();
		return startNext(home, CListGMapView.class);
	}

	@Test
	public void markersOpenTheirShopsOnTheSecondTap() throws Exception {
		CListMapView map = openMap();
		// 12 shops, 7 with coordinates; the second shop has none
		assertEquals(7, CListMapView.getOverlayItems(map).size());
		tapMarker(map, 1);
		// The first tap only shows the popup with the shop's name and starts nothing.
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("[Corner Books]", texts(CListMapView.getPopupView()).toString());
		Activity screen = CListMapView.getActivity(map);
		assertEquals(null, shadowOf(screen).peekNextStartedActivity());
		// A second tap on the same marker starts the shop's screen.
		tapMarker(map, 1);
		ActionItem shop = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(200010, shop.type);
		assertEquals("shopId=3", shop.actionParam);
	}

	@Test
	public void locateButtonFollowsTheUserAndStops() throws Exception {
		setLocation(true);
		final CListMapView map = openMap();
		View button = CListMapView.getLocateButton(map);
		// The first click starts the location client, and the wait holds until the map's location
		// data carries the fix's latitude.
		button.performClick();
		waitFor("the fix", new Callable<Boolean>() {
			public Boolean call() {
				return CListMapView.getLocationData(map) != null && CListMapView.getLocationData(map).latitude == 39.9210;
			}
		});
		assertTrue(CListMapView.getLocationClient(map).isStarted());
		// While locating, the button uses the pressed drawable.
		assertEquals(R.drawable.btn_location_pressed, shadowOf(button.getBackground()).getCreatedFromResId());
		// A second click stops the client and restores the plain drawable.
		button.performClick();
		waitFor("locating off", new Callable<Boolean>() {
			public Boolean call() {
				return !CListMapView.isLocating(map);
			}
		});
		assertFalse(CListMapView.getLocationClient(map).isStarted());
		assertEquals(R.drawable.btn_location, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void shopCardShowsThePlaceAndDials() throws Exception {
		CListMapView map = openMap();
		// Two taps at the map's centre open the card of the shop placed there.
		tap(CListMapView.getMapView(), 0.5f, 0.5f);
		tap(CListMapView.getMapView(), 0.5f, 0.5f);
		final MapCardActivity card = startNext(CListMapView.getActivity(map), MapCardActivity.class);
		waitFor("the card's map", new Callable<Boolean>() {
			public Boolean call() {
				// The card is ready once its picture view has a drawable.
				return ((ImageView) card.findViewById(R.id.user_portrait)).getDrawable() != null;
			}
		});
		assertTrue(texts(card.contentLayout).containsAll(java.util.Arrays.asList("Green Leaf Tea House", "1 River Road", "9:00-21:00", "010-5550101")));
		assertEquals("Green Leaf Tea House", card.titleText.getText().toString());
		// Tapping the card's main layout dials the shop's number, which arrives as a tel: URI.
		card.findViewById(R.id.layout_main).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-5550101", dial.getDataString());
	}

	@Test
	public void googleMapSendsToTheSettingsWhenLocationIsOff() throws Exception {
		setLocation(false);
		CListGMapView map = openGoogleMap();
		View button = CListGMapView.getLocationButton(map);
		// With location off, turning on my-location also sends the user to the location source
		// settings.
		button.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(CListGMapView.isMyLocationOn(map));
		assertEquals(R.drawable.btn_location_pressed, shadowOf(button.getBackground()).getCreatedFromResId());
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(map).getNextStartedActivity().getAction());
		// Turning it off again starts no further screen.
		button.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(CListGMapView.isMyLocationOn(map));
		assertEquals(R.drawable.btn_location, shadowOf(button.getBackground()).getCreatedFromResId());
		assertEquals(null, shadowOf(map).getNextStartedActivity());
	}

	@Test
	public void googleMapMovesToMyLocationAndShowsTheShopThere() throws Exception {
		setLocation(true);
		final CListGMapView map = openGoogleMap();
		// The Google map view is the first child of gmap_holder.
		final View mapView = ((android.view.ViewGroup) map.findViewById(R.id.gmap_holder)).getChildAt(0);
		waitFor("the first shop's marker", new Callable<Boolean>() {
			public Boolean call() {
				// The centre is tapped on every poll, because the marker may not be there yet,
				// until an info view with item_name appears.
				tap(mapView, 0.5f, 0.5f);
				return map.findViewById(R.id.item_name) != null;
			}
		});
		assertEquals("Green Leaf Tea House", ((android.widget.TextView) map.findViewById(R.id.item_name)).getText().toString());
		// With GPS on, the button starts no settings screen and moves the map to the fix.
		CListGMapView.getLocationButton(map).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(null, shadowOf(map).getNextStartedActivity());
		tap(mapView, 0.5f, 0.5f);
		// After the move, the centre tap picks the shop at the fix.
		assertEquals("Corner Books", ((android.widget.TextView) map.findViewById(R.id.item_name)).getText().toString());
		// A tap away from any marker removes the info view.
		tap(mapView, 0.05f, 0.05f);
		assertEquals(null, map.findViewById(R.id.item_name));
	}
}
