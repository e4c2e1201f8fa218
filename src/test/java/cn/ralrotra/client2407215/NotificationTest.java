/*
 * Checks when the app starts its checking service and posts reminders, driven by system and app
 * broadcasts and by the check alarm. Each test logs in, opens the allowed hours to 0 through 23
 * and switches background data on. Helpers then rewrite the hour window and the notification
 * switch in the app's default preferences before each broadcast. broadcast runs the receivers at
 * once by idling the main looper, while alarm waits on the server's request log for the check to
 * end.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.Callable;

import unnamed.ApiUrls;

public class NotificationTest extends AppTestBase {
	private Application app;

	@Before
	public void logIn() {
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L-alice").commit();
		window("0", "23");
		shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
	}

	private void window(String start, String end) {
		// Both values are hour strings; the tests treat 0 to 23 as open and use 24 to 24 as a
		// window that lets no check or notice through.
		app.getSharedPreferences("cn.ralrotra.client2407215_preferences", 0).edit().putString("starttime", start)
				.putString("endtime", end).commit();
	}

	private void notifications(boolean on) {
		app.getSharedPreferences("cn.ralrotra.client2407215_preferences", 0).edit().putBoolean("bgnotification", on).commit();
	}

	private ShadowNotificationManager notices() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		// Idling the main looper runs the receivers before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bootStartsTheServiceWithLoginAndNotificationsOn() throws Exception {
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Boot with a login and notifications on starts the checking service and loads the stored
		// login into ApiUrls.
		assertEquals("cn.ralrotra.client2407215.CheckNewService", shadowOf(app).getNextStartedService().getAction());
		assertEquals("L-alice", ApiUrls.loginStr);
		notifications(false);
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// With notifications off, boot starts no service.
		assertNull(shadowOf(app).getNextStartedService());
		// without a login the app closes its screens
		notifications(true);
		main home = startHome();
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "").commit();
		broadcast(new Intent("cn.ralrotra.push.destroy"));
		assertTrue(home.isFinishing());
		// No service is started on the way out.
		assertNull(shadowOf(app).getNextStartedService());
	}

	private int checks() {
		int n = 0;
		// Counts only check requests, so other calls to the server do not change the number that
		// alarm waits for.
		for (String request : server.requests())
			if (request.startsWith("/utility/CheckNew"))
				n++;
		return n;
	}

	/** Runs one alarm and waits for its check to end. */
	private void alarm(final int checksAfter) throws Exception {
		// The explicit intent reaches CheckAlarmReceiver alone, with the app's id in AppID.
		broadcast(new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", "cn.ralrotra.client2407215"));
		waitFor("the check", new Callable<Boolean>() {
			public Boolean call() {
				return checks() == checksAfter;
			}
		});
		// When checksAfter already equals the count the wait passes at once, so this pause is what
		// gives an unwanted request or notification time to appear before the caller asserts.
		Thread.sleep(500);
	}

	@Test
	public void aReminderBecomesOneNotificationWithinTheWindow() throws Exception {
		// A 24 to 24 window makes the alarm send no check.
		window("24", "24");
		alarm(0);
		notifications(false);
		window("0", "23");
		// Inside the window but with notifications off, there is still no check and no notice.
		alarm(0);
		assertEquals(0, notices().size());
		notifications(true);
		// With both on, one check runs and one notification follows.
		alarm(1);
		waitFor("the notification", new Callable<Boolean>() {
			public Boolean call() {
				return notices().size() == 1;
			}
		});
		assertEquals("New offers in your shops", shadowOf(notices().getAllNotifications().get(0)).getContentText());
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// After cancelling, a second check posts nothing new.
		alarm(2);
		assertEquals(0, notices().size());
	}

	@Test
	public void eachPushNotificationOpensItsOwnReminder() throws Exception {
		// The push action is the app's preferences string appended to a fixed prefix.
		String push = "android.cn.zhui.push" + app.getString(R.string.preferences);
		broadcast(new Intent(push).putExtra("NewLastID", 52L).putExtra("NewContent", "Older"));
		broadcast(new Intent(push).putExtra("NewLastID", 53L).putExtra("NewContent", "Newer"));
		// Each push uses NewLastID as its notification id, and the older one's tap still carries
		// its own content, not the newer push's.
		assertEquals("Older", shadowOf(notices().getNotification(52).contentIntent).getSavedIntent().getStringExtra("NewContent"));
	}

	@Test
	public void pushBroadcastNotifiesAndTheAlertOpensHome() throws Exception {
		Intent push = new Intent("android.cn.zhui.push" + app.getString(R.string.preferences)).putExtra("SCID", 1)
				.putExtra("NewLastID", 7L).putExtra("NewContent", "Hello").putExtra("ZhuiID", 101);
		window("24", "24");
		broadcast(push);
		// Outside the window the push posts nothing.
		assertEquals(0, notices().size());
		window("0", "23");
		broadcast(push);
		Notification notice = notices().getNotification(7);
		// Opening the notification's saved intent builds the alert, which shows NewContent in a
		// dialog.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(notice.contentIntent).getSavedIntent()).setup().get();
		assertEquals("Hello", shadowOf(dialog()).getMessage().toString());
		// Its positive button opens home with the push's ZhuiID and closes the alert.
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		Intent home = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(101, home.getIntExtra("ZhuiID", 0));
		assertTrue(alert.isFinishing());
	}
}
