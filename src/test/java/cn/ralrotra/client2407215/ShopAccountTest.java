/*
 * Covers the account screens reached from home: phone login with a code the server hands out, with
 * its input checks and links, then the account info, the personal center's tabs and paging, and
 * the closing of the progress dialog when a tab is refused. Typing and tapping go straight to
 * views by id. Waits poll the server, toasts, start records or list counts through waitFor. The
 * login string ends up in MyApplication, ApiUrls and the "login" shared preferences, which is why
 * some tests write that preference before opening a screen.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.UserApi;
import unnamed.ActionItem;
import unnamed.ApiUrls;

/** The shop account screens, each reached from home. */
public class ShopAccountTest extends AppTestBase {
	/**
	 * Eleven digits; the seven-digit prefix typed in the refusal test is rejected as wrong.
	 */
	private static final String PHONE = "13800138000";

	private static void tap(BaseActivity screen, int id) {
		screen.findViewById(id).performClick();
	}

	private static void type(BaseActivity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Any toast at all ends this wait, so callers reset ShadowToast first when they need a new
	 * one.
	 */
	private static void waitForToast() throws Exception {
		waitFor("a toast", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
	}

	private void sendCode(BaseActivity login) throws Exception {
		type(login, R.id.weshop_login_phone, PHONE);
		tap(login, R.id.weshop_login_send);
		// The code is read back from the server by number, so the wait ends once the send request
		// has reached it.
		waitFor("the code", new Callable<Boolean>() {
			public Boolean call() {
				return UserApi.phoneCode(server, PHONE) != null;
			}
		});
	}

	@Test
	public void phoneLoginWithTheServersCode() throws Exception {
		final BaseActivity login = openFromHome("Phone login");
		sendCode(login);
		final TextView send = (TextView) login.findViewById(R.id.weshop_login_send);
		// After sending, the send button is disabled and counts down under an "Again in " label.
		waitFor("the countdown", new Callable<Boolean>() {
			public Boolean call() {
				return !send.isEnabled() && send.getText().toString().startsWith("Again in ");
			}
		});
		type(login, R.id.weshop_login_code, UserApi.phoneCode(server, PHONE));
		tap(login, R.id.weshop_login_button);
		waitFor("login", new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		// A right code finishes the login screen, greets by phone number and stores the same login
		// string in the user, in ApiUrls and in shared preferences.
		assertEquals("Welcome, " + PHONE, ShadowToast.getTextOfLatestToast());
		assertEquals(PHONE, MyApplication.currentUser.phone);
		assertEquals(MyApplication.currentUser.loginStr, ApiUrls.loginStr);
		assertEquals(ApiUrls.loginStr, RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	@Test
	public void phoneLoginRefusesEmptyAndShortNumbersAndAWrongCode() throws Exception {
		BaseActivity login = openFromHome("Phone login");
		// An empty number and a seven-digit one are refused by toast before any SendPhoneCode
		// request is made.
		tap(login, R.id.weshop_login_send);
		assertEquals(login.getString(R.string.weshop_login_phone_empty), ShadowToast.getTextOfLatestToast());
		type(login, R.id.weshop_login_phone, "1380013");
		tap(login, R.id.weshop_login_send);
		assertEquals(login.getString(R.string.weshop_login_phone_wrong), ShadowToast.getTextOfLatestToast());
		assertFalse(server.requests().toString().contains("SendPhoneCode"));

		sendCode(login);
		// Reset so that waitForToast waits for the answer to the wrong code and not for an earlier
		// toast.
		ShadowToast.reset();
		// The server's code with an x in front is wrong, so the screen must stay open.
		type(login, R.id.weshop_login_code, "x" + UserApi.phoneCode(server, PHONE));
		tap(login, R.id.weshop_login_button);
		waitForToast();
		assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void loginLinksOpenTheirPages() throws Exception {
		final BaseActivity login = openFromHome("Phone login");
		String[] pages = { "agreement", "help" };
		int[] links = { R.id.weshop_login_agreement, R.id.weshop_login_help };
		// Links and page names pair by index; each start is taken off the record, so the next pass
		// waits for a new one.
		for (int i = 0; i < links.length; i++) {
			tap(login, links[i]);
			waitFor(pages[i], new Callable<Boolean>() {
				public Boolean call() {
					return shadowOf(login).peekNextStartedActivity() != null;
				}
			});
			Intent page = shadowOf(login).getNextStartedActivity();
			assertEquals(HtmlModeActivity.class.getName(), page.getComponent().getClassName());
			assertEquals(server.url() + "/web/" + pages[i] + ".html", page.getStringExtra("url"));
		}
	}

	@Test
	public void userInfoShowsTheAccount() throws Exception {
		// The login string is stored before the screen opens, and the name and guest level shown
		// come from that account.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L-alice").commit();
		BaseActivity info = openFromHome("My account");
		assertEquals("alice", ((TextView) info.findViewById(R.id.weshop_userinfo_name)).getText().toString());
		assertEquals("Level: Guest", ((TextView) info.findViewById(R.id.weshop_userinfo_level)).getText().toString());
	}

	@Test
	public void personalCenterTabsPagesAndRows() throws Exception {
		final BaseActivity center = openFromHome("Personal center");
		assertTrue(texts(center.findViewById(R.id.pc_header)).contains("12 Market Street"));
		final ListView list = (ListView) center.findViewById(R.id.pc_list);
		// The first page is 20 rows; clicking the last adapter row, the more footer, loads 5 more
		// for 25.
		waitForRows(list, 20);
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		waitForRows(list, 25);

		tap(center, R.id.pc_tab3);
		waitFor("the empty tab", new Callable<Boolean>() {
			public Boolean call() {
				return center.findViewById(R.id.pc_empty).getVisibility() == View.VISIBLE;
			}
		});
		// Tab 3 shows the empty view; tab 4 holds two rows, and its first row after the headers
		// opens an action with data 7001, while the first action button opens type 232.
		tap(center, R.id.pc_tab4);
		waitForRows(list, 2);
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
		Intent row = shadowOf(center).getNextStartedActivity();
		assertEquals("7001", ((ActionItem) row.getSerializableExtra("ActionItem")).data);

		((ViewGroup) center.findViewById(R.id.pc_actions)).getChildAt(0).performClick();
		assertEquals(232, ((ActionItem) shadowOf(center).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
	}

	@Test
	public void aRefusedTabClosesItsProgressDialog() throws Exception {
		final BaseActivity center = openFromHome("Personal center");
		waitForRows((ListView) center.findViewById(R.id.pc_list), 20);
		// Changing the login string gets the tab request refused; the progress dialog shows at
		// once and must close when the refusal arrives.
		ApiUrls.loginStr = "nobody";
		tap(center, R.id.pc_tab4);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitFor("the refusal", new Callable<Boolean>() {
			public Boolean call() {
				return !((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing();
			}
		});
	}

	/** Waits for the list to hold that many rows besides its "more" footer. */
	private static void waitForRows(final ListView list, final int rows) throws Exception {
		waitFor(rows + " rows", new Callable<Boolean>() {
			public Boolean call() {
				// Rows plus the footer: for 20 rows the count after headers is 21. The null check
				// covers the time before an adapter is set.
				return list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() == rows + 1;
			}
		});
	}
}
