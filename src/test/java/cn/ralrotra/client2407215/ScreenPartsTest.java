/*
 * Checks parts of screens opened from the home list under Robolectric: the item page's background
 * loads when its screen closes, touches against its popup and picture gallery, the shop cart
 * switch, the map's info window, and a feedback form's saved state and sent result. Screens are
 * built as BaseActivity from the Intent the previous screen started. The ActivityController is
 * kept so that tests can drive the lifecycle by hand. touch() makes one MotionEvent at a view's
 * centre and dispatches it straight to that view.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ralrotra.client2407215.component.AutoGallery;
import cn.ralrotra.client2407215.view.CListGMapView;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The item page's touch, check and close; the Google map's touch and click; the form's state and result. */
public class ScreenPartsTest extends AppTestBase {

	/** The screen that the activity starts next, with its controller. */
	private static ActivityController<BaseActivity> next(final Activity from) throws Exception {
		waitFor("the next screen", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		// setup() takes the new screen to resumed; returning the controller lets callers later
		// pause, stop, destroy or save its state.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup();
	}

	private static ActivityController<BaseActivity> controllerFromHome(String row) throws Exception {
		main home = startHome();
		homeRow(home, row).performClick();
		return next(home);
	}

	private static WeShopDetailPageView page(ActivityController<BaseActivity> item) {
		return (WeShopDetailPageView) item.get().contentLayout.getChildAt(0);
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now and meta state is 0; a view that has not been laid
		// out has size 0, so the point is then 0,0.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
	}

	@Test
	public void closingTheItemScreenCancelsItsLoads() throws Exception {
		ActivityController<BaseActivity> item = controllerFromHome("Cotton T-shirt");
		WeShopDetailPageView page = page(item);
		// Destroying the screen must cancel both of the page's background tasks, which are read
		// through the page's static accessors.
		item.pause().stop().destroy();
		assertTrue(WeShopDetailPageView.getCartCountTask(page).isCancelled());
		assertTrue(WeShopDetailPageView.getSecondaryTask(page).isCancelled());
	}

	@Test
	public void aTouchOnTheItemPageClosesThePopupWhichTakesNoTouchOffTheFirstPicture() throws Exception {
		BaseActivity screen = openFromHome("Cotton T-shirt");
		AutoGallery gallery = (AutoGallery) screen.findViewById(R.id.detail_gallery);
		screen.popupWindow.setContentView(new View(screen));
		screen.popupWindow.showAtLocation(screen.contentLayout, 0, 0, 0);
		// A down on the content closes the popup, and whether the popup then takes touches follows
		// the gallery's selection at the time of the touch: picture 0 keeps it touchable, picture
		// 1 turns that off, and back on picture 0 it is touchable again.
		touch(screen.contentLayout, MotionEvent.ACTION_DOWN);
		assertFalse(screen.popupWindow.isShowing());
		assertTrue(screen.popupWindow.isTouchable());
		gallery.setSelection(1);
		touch(screen.contentLayout, MotionEvent.ACTION_DOWN);
		assertFalse(screen.popupWindow.isTouchable());
		gallery.setSelection(0);
		touch(screen.contentLayout, MotionEvent.ACTION_DOWN);
		assertTrue(screen.popupWindow.isTouchable());
	}

	@Test
	public void theCheckTurnsTheShopsCartOnAndOff() throws Exception {
		final WeShopDetailPageView page = page(controllerFromHome("Cotton T-shirt"));
		final TextView status = (TextView) page.findViewById(R.id.detail_status);
		assertEquals("Cart: off", status.getText().toString());
		// Each tap toggles the cart and is checked by label, toast and the holder's cart flag,
		// with action type 250 when on; a second item page opened from home also shows on, and
		// turning the cart off sends the cancel request with CheckID=1.
		status.performClick();
		waitForStatus(status, "Cart: on", "The cart is on for this shop");
		assertTrue(WeShopDetailPageView.getPageHolder(page).cart.available);
		assertEquals(250, WeShopDetailPageView.getPageHolder(page).cart.cartAction.type);
		assertEquals("Cart: on", ((TextView) page(controllerFromHome("Cotton T-shirt")).findViewById(R.id.detail_status)).getText().toString());
		status.performClick();
		waitForStatus(status, "Cart: off", "The cart is off for this shop");
		assertFalse(WeShopDetailPageView.getPageHolder(page).cart.available);
		assertTrue(server.requests().toString().contains("/weshop/item/WsCartCheckCancel.json?CheckID=1&"));
	}

	private static void waitForStatus(final TextView status, final String text, final String toast) throws Exception {
		waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				// Both the label and the latest toast must match, so the earlier toggle's toast
				// cannot end the wait for the next state.
				return text.equals(status.getText().toString()) && toast.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void aPressOrAClickOnTheGoogleMapClosesTheOpenInfoWindow() throws Exception {
		main home = startHome();
		homeRow(home, "Shop map (Google)").performClick();
		final CListGMapView map = startNext(home, CListGMapView.class);
		// The map widget is the holder's first child.
		final View mapView = ((ViewGroup) map.findViewById(R.id.gmap_holder)).getChildAt(0);
		// Each poll taps the map again and runs the main looper, so the wait ends on the first tap
		// that opens a shop's info window, whichever poll that is.
		waitFor("the first shop's marker", new Callable<Boolean>() {
			public Boolean call() {
				touch(mapView, MotionEvent.ACTION_DOWN);
				touch(mapView, MotionEvent.ACTION_UP);
				shadowOf(Looper.getMainLooper()).idle();
				return map.findViewById(R.id.item_name) != null;
			}
		});
		// A down alone already removes the open window; the up, once the looper runs, opens one
		// again, and a click then removes it.
		touch(mapView, MotionEvent.ACTION_DOWN);
		assertNull(map.findViewById(R.id.item_name));
		touch(mapView, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(map.findViewById(R.id.item_name) != null);
		mapView.performClick();
		assertNull(map.findViewById(R.id.item_name));
	}

	@Test
	public void theFormsTextAndChoicesAreSavedAndASentFormShowsItsContentOnComingBack() throws Exception {
		ActivityController<BaseActivity> form = controllerFromHome("Feedback");
		((EditText) form.get().findViewById(R.id.listitem_comment_input)).setText("Nice shop");
		// A null label takes the first Spinner found; choosing index 1 must be saved as Province 1
		// beside the Comment text.
		find(form.get().contentLayout, Spinner.class, null).setSelection(1);
		Bundle state = new Bundle();
		form.saveInstanceState(state);
		assertEquals("Nice shop", state.getString("Comment"));
		assertEquals(1, state.getInt("Province"));

		find(form.get().contentLayout, Button.class, "Submit").performClick();
		ActivityController<BaseActivity> sent = next(form.get());
		// The sent screen shows a dialog naming the kept form; after it is dismissed, pausing and
		// resuming must show a new dialog rather than the same object.
		AlertDialog shown = dialog();
		assertTrue(texts(shown.getWindow().getDecorView()).contains("Form 1 is kept."));
		shown.dismiss();
		sent.pause().resume();
		assertTrue(dialog() != shown);
	}
}
