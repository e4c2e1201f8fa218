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

import cn.ralrotra.client2407215.view.CListMapView;
import unnamed.ActionItem;

public class MapTest extends AppTestBase {

	/** Home, then the shop map, once its markers are up. */
	private static CListMapView openMap() throws Exception {
		final main home = startHome();
		homeRow(home, "Shop map").performClick();
		final BaseActivity screen = startNext(home, BaseActivity.class);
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
		CListMapView.getOverlay(map).onTap(marker.getPoint(), CListMapView.getMapView());
	}

	/** A finger lifted at the middle of the map, where the first shop is. */
	private static void tapMapCentre() {
		MapView view = CListMapView.getMapView();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
	}

	@Test
	public void markersOpenTheirShopsOnTheSecondTap() throws Exception {
		CListMapView map = openMap();
		// 12 shops, 7 with coordinates; the second shop has none
		assertEquals(7, CListMapView.getOverlayItems(map).size());
		tapMarker(map, 1);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("[Corner Books]", texts(CListMapView.getPopupView()).toString());
		Activity screen = CListMapView.getActivity(map);
		assertEquals(null, shadowOf(screen).peekNextStartedActivity());
		tapMarker(map, 1);
		ActionItem shop = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(200010, shop.type);
		assertEquals("shopId=3", shop.actionParam);
	}

	@Test
	public void locateButtonFollowsTheUserAndStops() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9111);
		fix.setLongitude(116.3999);
		fix.setTime(System.currentTimeMillis());
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		final CListMapView map = openMap();
		View button = CListMapView.getLocateButton(map);
		button.performClick();
		waitFor("the fix", new Callable<Boolean>() {
			public Boolean call() {
				return CListMapView.getLocationData(map) != null && CListMapView.getLocationData(map).latitude == 39.9111;
			}
		});
		assertTrue(CListMapView.getLocationClient(map).isStarted());
		assertEquals(R.drawable.btn_location_pressed, shadowOf(button.getBackground()).getCreatedFromResId());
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
		tapMapCentre();
		tapMapCentre();
		final MapCardActivity card = startNext(CListMapView.getActivity(map), MapCardActivity.class);
		waitFor("the card's map", new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) card.findViewById(R.id.user_portrait)).getDrawable() != null;
			}
		});
		assertTrue(texts(card.contentLayout).containsAll(java.util.Arrays.asList("Green Leaf Tea House", "1 River Road", "9:00-21:00", "010-5550101")));
		assertEquals("Green Leaf Tea House", card.titleText.getText().toString());
		card.findViewById(R.id.layout_main).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-5550101", dial.getDataString());
	}
}
