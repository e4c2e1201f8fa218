/*
 * Opens the app's web, image and media screens, either from home rows or from hand-built intents,
 * and checks how each behaves against the local shop server. The browser checks cover links, back
 * and forward, adverts, floating bars, full-screen mode, JavaScript alerts and the file chooser.
 * The other screens checked are the splash page with its advert, the image viewer and its menu, a
 * form's image popup, and media playing, pausing and seeking. The private helpers open a home
 * row's screen and wait for its web view or its first URL, because these appear only after the
 * activity is set up.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import unnamed.AdvInfo;
import unnamed.HttpClient;
import unnamed.WebModeInfo;

public class WebMediaTest extends AppTestBase {

	/** Taps the home row with that title and opens the screen that it starts. */
	private static <T extends Activity> T open(final main home, String title, Class<T> type) throws Exception {
		homeRow(home, title).performClick();
		return openNext(home, type);
	}

	private static HtmlModeActivity openBrowser(main home) throws Exception {
		// The webView field is filled only after setup, so callers get the page once it exists.
		final HtmlModeActivity page = open(home, "Web browser", HtmlModeActivity.class);
		waitFor("the browser", new Callable<Boolean>() {
			public Boolean call() {
				return page.webView != null;
			}
		});
		return page;
	}

	private static void waitForPage(final android.webkit.WebView web) throws Exception {
		waitFor("the page", new Callable<Boolean>() {
			public Boolean call() {
				// A null URL means no page has loaded yet.
				return lastUrl(web) != null;
			}
		});
	}

	private static String lastUrl(android.webkit.WebView web) {
		return web.getUrl();
	}

	@Test
	public void browserFollowsLinksGoesBackAndForthAndBackKeyGoesHome() throws Exception {
		main home = startHome();
		final HtmlModeActivity page = openBrowser(home);
		String first = server.url() + "/web/index.html";
		assertEquals(first, lastUrl(page.webView));
		// The greedy first .* makes the regex capture the last href in the directly fetched page,
		// here leading to /web/offers.html. With no href, the whole text would stay unchanged.
		String link = HttpClient.request(page, first, 0, false, false).replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
		// the shadow web view keeps no history of its own
		shadowOf(page.webView).pushEntryToHistory(first);
		shadowOf(page.webView).performSuccessfulPageLoadClientCallbacks();
		// Network images are blocked on the first page and unblocked once the followed link has
		// loaded.
		assertTrue(page.webView.getSettings().getBlockNetworkImage());
		page.webView.loadUrl(link);
		shadowOf(page.webView).pushEntryToHistory(link);
		// Idling runs the main-looper tasks queued by the load before the URL and the image
		// setting are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(server.url() + "/web/offers.html", lastUrl(page.webView));
		assertFalse(page.webView.getSettings().getBlockNetworkImage());

		// Back and Forward move between the two pushed history entries: first page, then link.
		HtmlModeActivity.getBackButton(page).performClick();
		assertEquals(first, lastUrl(page.webView));
		HtmlModeActivity.getForwardButton(page).performClick();
		assertEquals(link, lastUrl(page.webView));
		HtmlModeActivity.getRefreshButton(page).performClick();
		// Refresh causes exactly one reload.
		assertEquals(1, shadowOf(page.webView).getReloadInvocations());
		HtmlModeActivity.getStopButton(page).performClick();

		// Back returns to the first page, which has nothing before it, so the back key then
		// finishes the browser while home stays open.
		HtmlModeActivity.getBackButton(page).performClick();
		assertFalse(page.webView.canGoBack());
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void browserShowsItsBottomAdvertWhichOpensItsAction() throws Exception {
		main home = startHome();
		final HtmlModeActivity page = openBrowser(home);
		final View bar = HtmlModeActivity.getBottomBar(page);
		// The advert bar turns visible only after setup, so the test waits for it.
		waitFor("the advert", new Callable<Boolean>() {
			public Boolean call() {
				return bar.getVisibility() == View.VISIBLE;
			}
		});
		ImageView ad = (ImageView) page.findViewById(R.id.bottombar_image);
		assertTrue(ad.getDrawable() instanceof BitmapDrawable);
		// Tapping the advert starts the image viewer for its action and hides the bar.
		ad.performClick();
		assertEquals(ImageViewerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void browserFloatingBarsFollowTouchesAndADragKeepsThem() throws Exception {
		main home = startHome();
		final HtmlModeActivity page = openBrowser(home);
		View more = HtmlModeActivity.getMoreButton(page);
		// A touch on the page hides the top bar and shows the floating More button.
		touch(page.webView, MotionEvent.ACTION_DOWN, 100);
		assertEquals(View.GONE, HtmlModeActivity.getTopBar(page).getVisibility());
		assertEquals(View.VISIBLE, more.getVisibility());
		// A press moved from y 100 to 160 before release counts as a drag and leaves the top bar
		// hidden. A press released at 160, where it began, counts as a tap and brings the top bar
		// back in place of the button.
		touch(more, MotionEvent.ACTION_DOWN, 100);
		touch(more, MotionEvent.ACTION_MOVE, 160);
		touch(more, MotionEvent.ACTION_UP, 160);
		assertEquals(View.GONE, HtmlModeActivity.getTopBar(page).getVisibility());
		touch(more, MotionEvent.ACTION_DOWN, 160);
		touch(more, MotionEvent.ACTION_UP, 160);
		assertEquals(View.VISIBLE, HtmlModeActivity.getTopBar(page).getVisibility());
		assertEquals(View.GONE, more.getVisibility());
	}

	private static void touch(View view, int action, int y) {
		// Every event has down time and event time 0, x 10 and meta state 0, so only the action
		// and y vary. Each event is recycled after dispatch.
		MotionEvent event = MotionEvent.obtain(0, 0, action, 10, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void browserFullScreenLandscapeWithoutBarsAndItsAlerts() throws Exception {
		startHome();
		// The JSON asks for full screen and landscape, and the screen then requests landscape and
		// hides its top bar and stop button.
		Intent intent = new Intent().putExtra("WebModeInfo", new WebModeInfo(new JSONObject("{\"Url\": \"" + server.url()
				+ "/web/welcome.html\", \"FullScreen\": true, \"Landscape\": true}")));
		final HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		waitFor("the page", new Callable<Boolean>() {
			public Boolean call() {
				return page.webView != null;
			}
		});
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
		assertEquals(View.GONE, HtmlModeActivity.getTopBar(page).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getStopButton(page).getVisibility());
		// The alert is raised through the chrome client by hand, with a receiver that ignores the
		// result, and a dialog holding the message must appear.
		shadowOf(page.webView).getWebChromeClient().onJsAlert(page.webView, "", "Saved", new JsResult(new JsResult.ResultReceiver() {
			public void onJsResultComplete(JsResult result) {
			}
		}));
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("Saved"));
	}

	@Test
	public void browserFileChooserHandsThePickedFileToThePage() throws Exception {
		main home = startHome();
		final HtmlModeActivity page = openBrowser(home);
		final android.net.Uri[] picked = new android.net.Uri[1];
		// The cast to MyWebChromeClient gives access to openFileChooser, which starts a chooser
		// for a result.
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(page.webView).getWebChromeClient();
		chrome.openFileChooser(new android.webkit.ValueCallback() {
			public void onReceiveValue(Object value) {
				picked[0] = (android.net.Uri) value;
			}
		});
		Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		android.net.Uri file = android.net.Uri.parse("content://files/1");
		// Returning a content URI as the chooser's result must hand an equal URI to the callback.
		shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked[0]);
	}

	@Test
	public void splashShowsItsAdvertThenThePageAndNoAdvertWithinItsInterval() throws Exception {
		main home = startHome();
		// The first opening shows the advert before any URL loads, then loads the page and hides
		// the advert.
		final PhoneGap splash = open(home, "Welcome page", PhoneGap.class);
		waitFor("the advert", new Callable<Boolean>() {
			public Boolean call() {
				return splash.adImage != null && splash.adImage.getDrawable() instanceof BitmapDrawable;
			}
		});
		assertEquals(View.VISIBLE, splash.adLayout.getVisibility());
		assertNull(lastUrl(splash.webView));
		waitForPage(splash.webView);
		assertEquals(server.url() + "/web/welcome.html", lastUrl(splash.webView));
		assertEquals(View.GONE, splash.adLayout.getVisibility());

		// A second opening right after gets no advert layout at all and loads the page directly.
		final PhoneGap again = open(home, "Welcome page", PhoneGap.class);
		waitForPage(again.webView);
		assertNull(again.adLayout);
	}

	@Test
	public void splashLoadsThePageAfterAnAdvertTypeThatItDoesNotDraw() throws Exception {
		startHome();
		// An advert of ActionType 2 with a Duration of 1000 is one this splash does not draw, and
		// the page must load anyway.
		Intent intent = new Intent().putExtra("url", server.url() + "/web/welcome.html")
				.putExtra("advInfo", new AdvInfo(new JSONObject("{\"ActionType\": 2, \"Duration\": 1000}")));
		final PhoneGap splash = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		waitForPage(splash.webView);
	}

	@Test
	public void imageViewerShowsTheImageAndItsMenuRows() throws Exception {
		main home = startHome();
		final ImageViewerActivity viewer = open(home, "Photo viewer", ImageViewerActivity.class);
		String image = server.url() + "/images/320x320/photo.png";
		// The viewer shows the 320x320 photo from the server in its web view.
		assertEquals(image, lastUrl(viewer.webView));
		ListView menu = (ListView) viewer.findViewById(R.id.imageviewer_menu);
		viewer.findViewById(R.id.imageviewer_action).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Each menu row is built through the adapter: row 0 reads Home and row 1 reads Refresh.
		assertEquals("[Home]", texts(menu.getAdapter().getView(0, null, menu)).toString());
		assertEquals("[Refresh]", texts(menu.getAdapter().getView(1, null, menu)).toString());

		// Blanking the page first and counting requests shows that Refresh fetches the image again
		// from the server.
		int before = server.requests().size();
		viewer.webView.loadUrl("about:blank");
		menu.getAdapter().getView(1, null, menu).performClick();
		waitFor("the image again", new Callable<Boolean>() {
			public Boolean call() {
				return !"about:blank".equals(lastUrl(viewer.webView));
			}
		});
		assertEquals(image, lastUrl(viewer.webView));
		assertTrue(server.requests().size() > before);

		// Home starts main, and the close button finishes the viewer.
		menu.getAdapter().getView(0, null, menu).performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		viewer.findViewById(R.id.imageviewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void aFormsImagePopupOpensTheViewer() throws Exception {
		main home = startHome();
		final BaseActivity form = open(home, "Feedback", BaseActivity.class);
		waitFor("the form", new Callable<Boolean>() {
			public Boolean call() {
				// The form's fields appear after setup, so the test waits until the Shop front
				// label is present.
				return texts(form.contentLayout).contains("Shop front");
			}
		});
		View title = find(form.contentLayout, TextView.class, "Shop front");
		ViewGroup rows = (ViewGroup) title.getParent();
		// The view right after the label in the same parent is the one whose click opens the
		// popup.
		rows.getChildAt(rows.indexOfChild(title) + 1).performClick();
		ImageViewDialogActivity popup = startNext(form, ImageViewDialogActivity.class);
		// Tapping the popup's image finishes the popup and opens the full viewer on the 400x300
		// image.
		popup.findViewById(R.id.imageView).performClick();
		assertTrue(popup.isFinishing());
		ImageViewerActivity viewer = startNext(popup, ImageViewerActivity.class);
		assertEquals(server.url() + "/images/400x300/front.png", lastUrl(viewer.webView));
	}

	@Test
	public void imageViewerRefreshSaysWhenTheImageCannotBeHad() throws Exception {
		main home = startHome();
		ImageViewerActivity viewer = open(home, "Photo viewer", ImageViewerActivity.class);
		// With the server stopped, Refresh cannot fetch the image and shows a Connection failed
		// toast.
		server.stop();
		ListView menu = (ListView) viewer.findViewById(R.id.imageviewer_menu);
		menu.getAdapter().getView(1, null, menu).performClick();
		waitFor("the toast", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals("Connection failed", ShadowToast.getTextOfLatestToast());
		server = null;
	}

	@Test
	public void mediaPlayerPlaysPausesAndSeeks() throws Exception {
		main home = startHome();
		String url = server.url() + "/media/tone.wav";
		// ISO-8859-1 maps each character from 0 to 255 back to one byte, which turns the fetched
		// text back into the WAV bytes.
		byte[] wav = HttpClient.request(home, url, 0, false, false).getBytes("ISO-8859-1");
		AudioInputStream audio = AudioSystem.getAudioInputStream(new ByteArrayInputStream(wav));
		// The duration is 1000 times frames over frame rate. For example, 16000 frames at 8000 per
		// second give 2000.
		int duration = (int) (1000 * audio.getFrameLength() / audio.getFormat().getFrameRate());
		// Registering this duration for the URL lets the shadow player prepare the media and
		// report its length.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));

		final MediaPlayerActivity player = open(home, "Media player", MediaPlayerActivity.class);
		waitFor("playing", new Callable<Boolean>() {
			public Boolean call() {
				return MediaPlayerActivity.getPlayer(player).isPlaying();
			}
		});
		assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
		assertEquals(View.GONE, MediaPlayerActivity.getLoading(player).getVisibility());
		// After a real wait of 1200 and idling the looper, the time label ends with the total. The
		// " / 00:0" prefix holds only for totals under 10 seconds, for example " / 00:02" for
		// 2000.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MediaPlayerActivity.getCurTime(player).getText().toString().endsWith(" / 00:0" + duration / 1000));

		MediaPlayerActivity.getSwitcher(player).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		SeekBar seek = MediaPlayerActivity.getSeekBar(player);
		// Progress 50 must seek to half the duration, for example 1000 of 2000, so the bar runs
		// from 0 to 100.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(duration / 2, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
		// The switcher toggles playback: paused before the seek, and playing again after this tap.
		MediaPlayerActivity.getSwitcher(player).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
	}
}
