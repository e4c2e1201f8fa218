/*
 * Drives the module page reached from home's "Spring collection" row and the screens its links
 * open, checking page HTML, titles, started intents, menus and dialogs. Helpers find a screen's
 * WebView, hand links straight to its WebViewClient as a tap would, and wait until the next screen
 * has loaded its HTML. Several tests stop the test server to force a failure, then start a new one
 * on the same port and assign it to the server field before retrying.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.Callable;

import server.ShopServer;
import unnamed.ActionItem;

/** Module page, commodity and person detail, content show and shake, from home's "Spring collection". */
public class ContentModulesTest extends AppTestBase {

	/**
	 * Brings up the activity the given screen started last, typed as BaseActivity, the class every
	 * module link in these tests lands on.
	 */
	private static BaseActivity next(final BaseActivity from) throws Exception {
		return startNext(from, BaseActivity.class);
	}

	/** Home, then a tap on the module's row. */
	private static BaseActivity openModule() throws Exception {
		return openFromHome("Spring collection");
	}

	/**
	 * Follows first children down from the content layout until one is a WebView; each view passed
	 * on the way must be a ViewGroup, or the cast throws ClassCastException.
	 */
	private static WebView web(BaseActivity screen) {
		View view = screen.contentLayout.getChildAt(0);
		while (!(view instanceof WebView))
			view = ((ViewGroup) view).getChildAt(0);
		return (WebView) view;
	}

	/** Follows a link of the module page; the screen it opens, once its page is in. */
	private static BaseActivity follow(BaseActivity module, String link) throws Exception {
		WebView web = web(module);
		// True means the client handled the link itself instead of letting the WebView load it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		// The handled link starts a new screen, which is only checked once its own page is in.
		return loaded(next(module));
	}

	private static BaseActivity loaded(final BaseActivity screen) throws Exception {
		// A page counts as in once loadDataWithBaseURL has been called on the screen's WebView.
		waitFor("page", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(web(screen)).getLastLoadDataWithBaseURL() != null;
			}
		});
		return screen;
	}

	private static String page(BaseActivity screen) {
		// Returns the HTML of the last loadDataWithBaseURL call; before any such call the shadow
		// returns null and this throws NullPointerException, so callers go through loaded first.
		return shadowOf(web(screen)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void modulePageShowsItsHtmlAndItsLinksOpenActionsAndApps() throws Exception {
		BaseActivity module = openModule();
		assertTrue(page(module).contains("<h1>Spring collection</h1>"));
		assertEquals("Spring collection", module.titleText.getText().toString());
		WebView web = web(module);
		// "action:0" starts a screen carrying an ActionItem, here with action id 301.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0"));
		assertEquals(301, ((ActionItem) shadowOf(module).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:5550100"));
		assertEquals("tel:5550100", shadowOf(module).getNextStartedActivity().getDataString());
		// A file URL on the test server returns false, leaving the load to the WebView itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/files/lookbook.pdf"));
		// a download asks first
		shadowOf(web).getDownloadListener().onDownloadStart(server.url() + "/files/lookbook.pdf", "", "", "application/pdf", 10);
		// Confirming the dialog starts an activity whose data is the file URL.
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(server.url() + "/files/lookbook.pdf", shadowOf(module).getNextStartedActivity().getDataString());
	}

	@Test
	public void moduleReloadThatFailsOffersRetry() throws Exception {
		failThenRetry(openModule(), "/action/ModulePage", "Spring collection");
	}

	/** Stops the server, refreshes, and retries from the error once the server is back. */
	private void failThenRetry(final BaseActivity screen, final String path, String expected) throws Exception {
		// The port is kept so the restarted server answers at the address the screen already uses.
		int port = server.port();
		server.stop();
		// With the server down the refresh fails and raises an error dialog whose positive button
		// reads Retry.
		screen.findViewById(R.id.refreshbutton).performClick();
		AlertDialog error = dialog();
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// Restarted before the tap, so the retry reaches a live server.
		server = ShopServer.start(port);
		click(error, DialogInterface.BUTTON_POSITIVE);
		// Waits until the server has logged a request for the path, then until the page is loaded,
		// before checking its text.
		waitFor("retry", new Callable<Boolean>() {
			public Boolean call() {
				return server.requests().toString().contains(path);
			}
		});
		assertTrue(page(loaded(screen)).contains(expected));
	}

	@Test
	public void commodityAndPersonDetailsLoadAndAFailedLoadOffersRetry() throws Exception {
		BaseActivity module = openModule();
		BaseActivity commodity = follow(module, "action:0");
		assertTrue(page(commodity).contains("<h1>Linen shirt</h1>"));
		assertEquals("Linen shirt", commodity.titleText.getText().toString());
		// Both detail kinds reload through the same /action/Detail path.
		failThenRetry(commodity, "/action/Detail", "Linen shirt");
		// "action:1" on the same module opens a person instead of a commodity.
		BaseActivity person = follow(module, "action:1");
		assertTrue(page(person).contains("<h1>Mia Tanaka</h1>"));
		failThenRetry(person, "/action/Detail", "Mia Tanaka");
	}

	@Test
	public void contentShowOffersItsOriginalPageInTheMenu() throws Exception {
		BaseActivity content = follow(openModule(), "action:2");
		assertTrue(page(content).contains("<h1>The story</h1>"));
		RoboMenu menu = new RoboMenu(content);
		assertTrue(content.onPrepareOptionsMenu(menu));
		// The menu has three items: the third, Original page, opens the story URL; the second
		// shares it, wrapped in a chooser whose EXTRA_INTENT carries that URL in its text.
		assertEquals(3, menu.size());
		assertEquals("Original page", menu.getItem(2).getTitle().toString());
		content.onOptionsItemSelected(menu.getItem(2));
		assertEquals(server.url() + "/story.html", shadowOf(content).getNextStartedActivity().getDataString());
		content.onOptionsItemSelected(menu.getItem(1));
		Intent share = (Intent) shadowOf(content).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "/story.html"));
	}

	/**
	 * Sends one accelerometer reading to each listener registered with the shadow SensorManager:
	 * 25 sideways and 5 forward on top of 9.8 for gravity, which the test relies on counting as a
	 * shake.
	 */
	private static void shake(BaseActivity screen) {
		SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] { 25, 5, 9.8f }).build());
	}

	@Test
	public void shakeShowsItsResultThatOpensItsActionAndAFailedShakeOffersRetry() throws Exception {
		BaseActivity module = openModule();
		WebView web = web(module);
		// "action:3" opens the shake screen; it is used straight away, without waiting for a page
		// load.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:3");
		final BaseActivity screen = next(module);
		// Child 1 of the shake view holds the result and turns visible when one arrives.
		final ViewGroup shakeView = (ViewGroup) screen.contentLayout.getChildAt(0);
		int port = server.port();
		server.stop();
		shake(screen);
		AlertDialog error = dialog();
		server = ShopServer.start(port);
		// Closes the error with its negative button instead of retrying; the second shake then
		// asks the restarted server.
		click(error, DialogInterface.BUTTON_NEGATIVE);
		shake(screen);
		waitFor("shake result", new Callable<Boolean>() {
			public Boolean call() {
				return shakeView.getChildAt(1).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("Linen shirt: 10% off", texts(shakeView.getChildAt(1)).get(0));
		// Tapping the result opens action 301, the same action as the commodity link.
		shakeView.getChildAt(1).performClick();
		assertEquals(301, ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
	}
}
