package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import server.ShopServer;
import unnamed.ActionItem;
import unnamed.ApiUrls;
import unnamed.RefreshableCallback;

public class StartTest extends AppTestBase {

	@Test
	public void homeListsTheCatalogWithIconsAndMore() throws Exception {
		main home = startHome();
		final ListView list = main.getListView(home);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("News", texts(list.getChildAt(0)).get(0));
		assertEquals("Shops", texts(list.getChildAt(1)).get(0));
		assertEquals("More", texts(list.getChildAt(list.getChildCount() - 1)).get(0));
		waitFor("icons", new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) list.getChildAt(0).findViewById(R.id.listitemicon)).getDrawable() != null;
			}
		});
		assertTrue(server.requests().toString().contains("/images/64x64/news.png"));
		list.getChildAt(list.getChildCount() - 1).performClick();
		assertEquals(OptionListActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homePageLinksOpenActionsAndGroups() throws Exception {
		main home = startHome();
		android.webkit.WebView web = (android.webkit.WebView) home.findViewById(R.id.webview);
		unnamed.MainWebViewClient client = new unnamed.MainWebViewClient(home);
		assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(102, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
		assertNull(intent.getSerializableExtra("InnerItem"));
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		intent = shadowOf(home).getNextStartedActivity();
		assertEquals(101, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
		// a group opens its first action with the group's tabs
		BaseActivity screen = org.robolectric.Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals("[News, Shops]", texts(screen.findViewById(R.id.tabbar)).toString());
		((ViewGroup) screen.findViewById(R.id.tabbar)).getChildAt(1).performClick();
		assertEquals(102, ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
		assertTrue(screen.isFinishing());
		assertFalse(client.shouldOverrideUrlLoading(web, server.url() + "/help/faq.html"));
	}

	@Test
	public void firstStartRegistersAndLaterRequestsCarryTheLogin() throws Exception {
		startHome();
		SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		String loginStr = login.getString("loginstr", "");
		assertTrue(loginStr.length() > 0);
		assertTrue(login.getString("username", "").startsWith("guest"));
		assertEquals(loginStr, ApiUrls.loginStr);
		String catalog = "";
		for (String request : server.requests())
			if (request.startsWith("/action/ActionList"))
				catalog = request;
		assertTrue(catalog, catalog.contains("LoginStr=" + loginStr));
	}

	@Test
	public void menuBarOpensClosesAndItsRowsAct() throws Exception {
		main home = startHome();
		main.getListView(home).getChildAt(1).performClick();
		BaseActivity screen = startNext(home, BaseActivity.class);
		assertEquals("Shops", screen.titleText.getText().toString());
		View menuBar = ((ViewGroup) screen.findViewById(R.id.menubarholder)).getChildAt(0);
		assertEquals(View.GONE, menuBar.getVisibility());
		ListView rows = (ListView) ((ViewGroup) menuBar).getChildAt(0);

		openMenuAndClick(screen, menuBar, null);
		assertEquals("[Home, More, Refresh, Shops]", texts(rows).toString());
		screen.findViewById(R.id.menubutton).performClick();
		waitForVisibility(menuBar, View.GONE);

		final boolean[] refreshed = new boolean[1];
		screen.refreshHandler = new RefreshableCallback() {
			public void onRefresh() {
				refreshed[0] = true;
			}
		};
		openMenuAndClick(screen, menuBar, rows.getChildAt(2));
		assertTrue(refreshed[0]);

		openMenuAndClick(screen, menuBar, rows.getChildAt(0));
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		openMenuAndClick(screen, menuBar, rows.getChildAt(1));
		assertEquals(OptionListActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		openMenuAndClick(screen, menuBar, rows.getChildAt(3));
		intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(102, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
	}

	/** Opens the menu, then taps the row, which closes it again. */
	private static void openMenuAndClick(BaseActivity screen, View menuBar, View row) throws Exception {
		screen.findViewById(R.id.menubutton).performClick();
		waitForVisibility(menuBar, View.VISIBLE);
		if (row != null) {
			row.performClick();
			waitForVisibility(menuBar, View.GONE);
		}
	}

	private static void waitForVisibility(final View view, final int visibility) throws Exception {
		waitFor("menu visibility " + visibility, new Callable<Boolean>() {
			public Boolean call() {
				return view.getVisibility() == visibility;
			}
		});
	}

	@Test
	public void noticeShowsOnceAndItsButtonsAct() throws Exception {
		main home = startHome();
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		assertEquals("Spring sale: every shop has new offers.", shadowOf(notice).getMessage().toString());
		// Cancel only closes it: the next start shows it again
		notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(notice.isShowing());

		home = startHome();
		notice = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(server.url() + "/notice.html", view.getDataString());
		assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("NotifyLastID", ""));

		ShadowDialog.reset();
		startHome();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void failedLoadShowsErrorAndRetryLoadsOnceTheServerIsUp() throws Exception {
		int port = server.port();
		server.stop();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L-alice").commit();
		final main home = org.robolectric.Robolectric.buildActivity(main.class).setup().get();
		AlertDialog error = dialog();
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertNull(main.getState(home));

		server = ShopServer.start(port);
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("home after retry", new Callable<Boolean>() {
			public Boolean call() {
				return main.getState(home) != null && main.getListView(home).getChildCount() == 4;
			}
		});
	}
}
