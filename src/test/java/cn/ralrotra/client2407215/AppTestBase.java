package cn.ralrotra.client2407215;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.ShopServer;
import unnamed.ActionItem;

/**
 * Starts the server stand-in, points the app at it, and runs the app's screens under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ShopServer server;
	/** The screens that the test created, each with its last lifecycle step. */
	private final Map<Activity, String> screens = new LinkedHashMap<Activity, String>();
	/** The threads that ran before the test. */
	private Set<Thread> before;

	@Before
	public void startServer() throws Exception {
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ScreenSteps());
		server = ShopServer.start(0);
		pointAppAt(server.port());
		before = Thread.getAllStackTraces().keySet();
	}

	/** Ends the test's own work before the next test starts: its screens close, and its threads end. */
	@After
	public void stopServer() throws Exception {
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		for (Map.Entry<Activity, String> screen : new LinkedHashMap<Activity, String>(screens).entrySet()) {
			screen.getKey().finish();
			if (screen.getValue().equals("resumed"))
				instrumentation.callActivityOnPause(screen.getKey());
			if (!screen.getValue().matches("created|stopped|destroyed"))
				instrumentation.callActivityOnStop(screen.getKey());
			if (!screen.getValue().equals("destroyed"))
				instrumentation.callActivityOnDestroy(screen.getKey());
		}
		waitFor("the test's threads to end", new Callable<Boolean>() {
			int quiet;

			public Boolean call() {
				quiet = appThreadBusy(before) || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
				return quiet == 2;
			}
		});
		if (server != null)
			server.stop();
	}

	private class ScreenSteps implements Application.ActivityLifecycleCallbacks {
		public void onActivityCreated(Activity screen, Bundle state) {
			screens.put(screen, "created");
		}

		public void onActivityStarted(Activity screen) {
			screens.put(screen, "started");
		}

		public void onActivityResumed(Activity screen) {
			screens.put(screen, "resumed");
		}

		public void onActivityPaused(Activity screen) {
			screens.put(screen, "paused");
		}

		public void onActivityStopped(Activity screen) {
			screens.put(screen, "stopped");
		}

		public void onActivitySaveInstanceState(Activity screen, Bundle state) {
		}

		public void onActivityDestroyed(Activity screen) {
			screens.put(screen, "destroyed");
		}
	}

	/**
	 * Whether a thread besides this one runs the app's code or an AsyncTask, or, started by the test, holds a timer's task for
	 * later (the server stand-in's HTTP server keeps a timer of its own). Such a thread that sleeps is woken: the app's loops
	 * sleep for seconds at a time, and a countdown for a minute.
	 */
	private static boolean appThreadBusy(Set<Thread> before) {
		boolean busy = false;
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			Thread thread = entry.getKey();
			StackTraceElement[] frames = entry.getValue();
			boolean newAndWaiting = !before.contains(thread) && !thread.getName().equals("idle-timeout-task")
					&& thread.getState() == Thread.State.TIMED_WAITING;
			for (StackTraceElement frame : frames) {
				String name = frame.getClassName();
				if (thread != Thread.currentThread() && (name.startsWith("cn.ralrotra.") || name.startsWith("unnamed.")
						|| name.startsWith("android.os.AsyncTask")
						|| newAndWaiting && (name.equals("java.util.TimerThread") || name.endsWith("ScheduledThreadPoolExecutor$DelayedWorkQueue")))) {
					busy = true;
					if (frames[0].getClassName().equals("java.lang.Thread") && frames[0].getMethodName().equals("sleep"))
						thread.interrupt();
					break;
				}
			}
		}
		return busy;
	}

	protected static void pointAppAt(int port) {
		RuntimeEnvironment.getApplication().getSharedPreferences("cn.ralrotra.client2407215_preferences", 0).edit()
				.putString("server_url", "http://127.0.0.1:" + port).commit();
	}

	/** Runs the main looper, with its clock, until the condition holds. */
	protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		fail("timed out waiting for " + what);
	}

	/** Starts the launcher and waits for home's list. */
	protected static main startHome() throws Exception {
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor("home", new Callable<Boolean>() {
			public Boolean call() {
				return main.getState(home) != null && main.getListView(home).getChildCount() > 0;
			}
		});
		return home;
	}

	/** Home's "More" row, then the options list. */
	protected static OptionListActivity openOptions() throws Exception {
		main home = startHome();
		homeRow(home, null).performClick();
		return startNext(home, OptionListActivity.class);
	}

	/** Home's row for the action with that title (null: the last row, "More"), as home's list makes it. */
	protected static View homeRow(main home, String title) {
		ListView list = main.getListView(home);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (title == null ? i == list.getAdapter().getCount() - 1 : title.equals(((ActionItem) list.getAdapter().getItem(i)).title))
				return list.getAdapter().getView(i, null, list);
		fail("no home row " + title);
		return null;
	}

	/** The next activity started for a result, or null; plain starts, which the same record keeps, are passed over. */
	protected static ShadowActivity.IntentForResult peekForResult(Activity from) {
		while (shadowOf(from).peekNextStartedActivityForResult() != null && shadowOf(from).peekNextStartedActivityForResult().requestCode < 0)
			shadowOf(from).getNextStartedActivityForResult();
		return shadowOf(from).peekNextStartedActivityForResult();
	}

	/** Taps the options row with that title. */
	protected static void clickOption(OptionListActivity options, String title) {
		for (int i = 0; i < options.optionList.getChildCount(); i++)
			if (texts(options.optionList.getChildAt(i)).contains(title)) {
				options.optionList.getChildAt(i).performClick();
				return;
			}
		fail("no option " + title);
	}

	/** The latest dialog other than a progress dialog, once it shows. */
	protected static AlertDialog dialog() throws Exception {
		waitFor("a dialog", new Callable<Boolean>() {
			public Boolean call() {
				Dialog latest = ShadowDialog.getLatestDialog();
				return latest != null && latest.isShowing() && !(latest instanceof ProgressDialog);
			}
		});
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for the activity to start another, then starts that one. */
	protected static <T extends Activity> T openNext(final Activity from, Class<T> type) throws Exception {
		waitFor("the next screen", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		return startNext(from, type);
	}

	/** Home, then its row with that title; the screen that the row opens. */
	protected static BaseActivity openFromHome(String title) throws Exception {
		main home = startHome();
		homeRow(home, title).performClick();
		return openNext(home, BaseActivity.class);
	}

	/** The first view of the type in the tree, with that text when one is given; null for none. */
	protected static <T extends View> T find(View view, Class<T> type, String text) {
		if (type.isInstance(view) && (text == null || view instanceof TextView && text.equals(((TextView) view).getText().toString())))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The texts that a view and its children show, in order. */
	protected static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}
}
