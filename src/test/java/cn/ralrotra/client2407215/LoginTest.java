/*
 * Runs the login screen against the test server, with three outcomes: a good password, a refused
 * one, and a blank field. logIn builds the screen, fills both fields and taps the button, and each
 * test then checks the result code, the stored login string, a toast or the server's request log.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class LoginTest extends AppTestBase {

	private LoginActivity logIn(String username, String password) {
		// setup takes the screen through create, start and resume before its fields are filled.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText(username);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.loginbutton).performClick();
		return login;
	}

	@Test
	public void passwordLoginStoresTheLogin() throws Exception {
		final LoginActivity login = logIn("alice", "secret1");
		waitFor("login", new Callable<Boolean>() {
			public Boolean call() {
				// The screen finishing is taken as the sign that the login succeeded.
				return login.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// The stored string is read from the "login" preferences under "loginstr", with "" when
		// the key is missing.
		String loginStr = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("loginstr", "");
		assertTrue(loginStr.startsWith("L0-"));
		// The same string must also be set in ApiUrls.loginStr, where requests read it.
		assertEquals(loginStr, unnamed.ApiUrls.loginStr);
		assertTrue(server.requests().toString().contains("/passport/UserLogin.json?u=alice&p=secret1"));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		final LoginActivity login = logIn("alice", "wrong");
		waitFor("refusal", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
		// A refused login leaves the screen open.
		assertFalse(login.isFinishing());
	}

	@Test
	public void anEmptyFieldSendsNothing() throws Exception {
		// A password of a single space is treated as empty.
		logIn("alice", " ");
		shadowOf(Looper.getMainLooper()).idle();
		// The pause gives any request on another thread time to reach the server before the log is
		// read.
		Thread.sleep(200);
		assertTrue(server.requests().isEmpty());
	}
}
