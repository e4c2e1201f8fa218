/*
 * Robolectric tests of the account screens against the server started by AppTestBase: registering,
 * logging in, the manage-account rows, changing the password and username, the user info screen,
 * and logging out through the options. Screens are built with start, or with startNext from the
 * screen that launched them. submit fills fields, taps a button and waits for the screen to finish
 * or for a toast. The "login" preferences are read back to check what the app stored.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import unnamed.ApiUrls;

public class AccountTest extends AppTestBase {

	/**
	 * The preferences file named "login", where the tests read the username, password and login
	 * string that the app saves.
	 */
	private static SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	/** Fills the fields, taps the button and waits for the screen to close or to say why not. */
	private static void submit(final Activity screen, int button, Object... fields) throws Exception {
		// Clears the last toast so the wait below ends only on a toast raised by this submit, not
		// on one left from an earlier step.
		ShadowToast.reset();
		// fields alternates a view id and its text, so (R.id.username, "name") fills one field; an
		// odd count makes fields[i + 1] throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fields.length; i += 2)
			((EditText) screen.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		screen.findViewById(button).performClick();
		waitFor("an answer", new Callable<Boolean>() {
			public Boolean call() {
				// The screen finishing means success and any toast means a refusal; waitFor fails
				// the test if neither comes within its 300 rounds.
				return screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null;
			}
		});
	}

	private static <T extends Activity> T start(Class<T> type) {
		// setup() runs create, start and resume, so the screen's views exist and can take clicks.
		return Robolectric.buildActivity(type).setup().get();
	}

	private static void logIn(String username, String password) throws Exception {
		LoginActivity screen = start(LoginActivity.class);
		submit(screen, R.id.loginbutton, R.id.login_username, username, R.id.login_password, password);
		// The latest toast is the assertion message, so a refused login fails with the app's
		// reason.
		assertTrue(ShadowToast.getTextOfLatestToast(), screen.isFinishing());
	}

	@Test
	public void registerThenLogInAsTheNewUser() throws Exception {
		RegActivity reg = start(RegActivity.class);
		// The phone and auth fields are left empty, and the registration still succeeds.
		submit(reg, R.id.btnReg, R.id.username, "zoe", R.id.password, "pw1", R.id.phone, "", R.id.auth, "");
		assertTrue(reg.isFinishing());
		assertEquals("zoe", login().getString("username", ""));
		reg = start(RegActivity.class);
		// A second registration with the same name but another password must be refused.
		submit(reg, R.id.btnReg, R.id.username, "zoe", R.id.password, "pw2", R.id.phone, "", R.id.auth, "");
		assertEquals("That username is taken", ShadowToast.getTextOfLatestToast());
		// Logging in with the first password shows that the refused registration left the first
		// account unchanged.
		logIn("zoe", "pw1");
	}

	@Test
	public void manageAccountOpensFromOptionsAndEachRow() throws Exception {
		OptionListActivity options = openOptions();
		clickOption(options, "Manage account");
		AlertDialog dialog = dialog();
		assertEquals("Logged in as " + login().getString("username", ""), shadowOf(dialog).getMessage().toString());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		ManageAccountActivity manage = startNext(options, ManageAccountActivity.class);
		ListView rows = manage.listView;
		// Position i of the manage list must open screens[i]; reordering the rows breaks this
		// check.
		Class[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		for (int i = 0; i < screens.length; i++) {
			rows.performItemClick(rows.getChildAt(i), i, i);
			Intent next = shadowOf(manage).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Every screen opened from a row carries isExtends set to true.
			assertTrue(next.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void aChatUserLogsInFromManageAccountRightAfterTheStart() throws Exception {
		OptionListActivity options = openOptions();
		clickOption(options, "Manage account");
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		ManageAccountActivity manage = startNext(options, ManageAccountActivity.class);
		// Row 2 is the login row, as in the order checked by the test above.
		manage.listView.performItemClick(manage.listView.getChildAt(2), 2, 2);
		LoginActivity screen = startNext(manage, LoginActivity.class);
		submit(screen, R.id.loginbutton, R.id.login_username, "carol", R.id.login_password, "pw-carol");
		assertTrue(ShadowToast.getTextOfLatestToast(), screen.isFinishing());
	}

	@Test
	public void changePasswordRefusesWrongOldThenLogsInWithNew() throws Exception {
		logIn("alice", "secret1");
		ChangePasswordActivity change = start(ChangePasswordActivity.class);
		// A wrong old password gives a toast and keeps the same screen open, so the second submit
		// below runs on it again.
		submit(change, R.id.changepasswordbutton, R.id.oldpassword, "nope", R.id.newpassword, "secret2");
		assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
		assertFalse(change.isFinishing());
		submit(change, R.id.changepasswordbutton, R.id.oldpassword, "secret1", R.id.newpassword, "secret2");
		assertTrue(change.isFinishing());
		// Logging in with the new password shows that the server stored it.
		logIn("alice", "secret2");
	}

	@Test
	public void changeUsername() throws Exception {
		logIn("alice", "secret1");
		ChangeUsernameActivity change = start(ChangeUsernameActivity.class);
		submit(change, R.id.changeusernamebutton, R.id.changeusername_name, "alice2", R.id.changeusername_password, "secret1");
		assertTrue(change.isFinishing());
		assertEquals("alice2", login().getString("username", ""));
		logIn("alice2", "secret1");
	}

	@Test
	public void accountInfoLocalLogoutAndGuestChoices() throws Exception {
		logIn("alice", "secret1");
		UserInfoActivity info = start(UserInfoActivity.class);
		assertEquals("alice", ((TextView) info.findViewById(R.id.userinfo_name)).getText().toString());
		info.findViewById(R.id.userinfo_button).performClick();
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		// The default "x" comes back only when the key is missing, so this shows that logout
		// stored an empty string under "loginstr".
		assertEquals("", login().getString("loginstr", "x"));
		assertEquals("", ApiUrls.loginStr);

		info = start(UserInfoActivity.class);
		// With no login stored, the screen shows Guest, and its button opens a dialog offering to
		// register (neutral) or to log in (positive).
		assertEquals("Guest", ((TextView) info.findViewById(R.id.userinfo_name)).getText().toString());
		info.findViewById(R.id.userinfo_button).performClick();
		AlertDialog guest = dialog();
		click(guest, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(RegActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		info = start(UserInfoActivity.class);
		info.findViewById(R.id.userinfo_button).performClick();
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void serverLogoutFromTheOptions() throws Exception {
		OptionListActivity options = openOptions();
		// Kept before logout, which clears ApiUrls.loginStr, because the request check below needs
		// the old value.
		final String loginStr = ApiUrls.loginStr;
		clickOption(options, "Log out");
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		final OptionListActivity screen = options;
		waitFor("logout", new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		assertEquals("You are logged out", ShadowToast.getTextOfLatestToast());
		// The options screen closes with result code 10099 after a successful server logout.
		assertEquals(10099, shadowOf(options).getResultCode());
		// The logout request sends the previous login string as LoginStr.
		assertTrue(server.requests().toString().contains("/weshop/login/WsUserLogout.json?&LoginStr=" + loginStr));
		assertEquals("", ApiUrls.loginStr);

		// the next start registers again, and account calls work with the new login
		startHome();
		// Once home is up, a new login string is in place, differing from both the old one and the
		// empty string.
		assertFalse(ApiUrls.loginStr.equals(loginStr) || ApiUrls.loginStr.equals(""));
		ChangePasswordActivity change = start(ChangePasswordActivity.class);
		// The old password for the change is the one stored in preferences for the new login.
		submit(change, R.id.changepasswordbutton, R.id.oldpassword, login().getString("password", ""), R.id.newpassword, "new1");
		assertEquals("Your password is changed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLogoutThatCannotReachTheServerSaysSoAndStays() throws Exception {
		OptionListActivity options = openOptions();
		// The server is stopped before the logout, so the request cannot connect.
		server.stop();
		clickOption(options, "Log out");
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		waitFor("the failure", new Callable<Boolean>() {
			public Boolean call() {
				return "Logging out failed".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// On the failure the progress dialog is dismissed and the options screen stays open.
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		assertFalse(options.isFinishing());
	}
}
