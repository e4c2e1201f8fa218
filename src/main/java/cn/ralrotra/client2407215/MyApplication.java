package cn.ralrotra.client2407215;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import unnamed.ApplicationInitRunnable;
import unnamed.LoginResponse;

import java.util.ArrayList;

/**
 * Keeps the open activities so that the app can close them all, and the app-wide state.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static int channel;
	public static int shopCartCount;
	public static boolean isLoggedIn;
	public static boolean skipExtraLoad;
	public static LoginResponse.User currentUser;
	/** the pages that the phone login's two links open */
	public static String primarySourceId = "";
	public static String secondarySourceId = "";
	/** false once the map SDK refuses the app's key */
	public boolean mapAuthorized = true;
	private ArrayList activities = new ArrayList();
	private boolean initializing;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initializing = true;
		new Handler().post(new ApplicationInitRunnable(this));
	}

	public static void setInitializing(MyApplication application, boolean initializing) {
		application.initializing = initializing;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Closes every open screen. */
	public void exit() {
		for (int i = 0; i < activities.size(); i++)
			((Activity) activities.get(i)).finish();
		activities.clear();
	}

	/** Closes every screen above home. */
	public void exitToMain() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = (Activity) activities.get(i);
			if (!(activity instanceof main)) {
				activity.finish();
				activities.remove(i);
			}
		}
	}
}
