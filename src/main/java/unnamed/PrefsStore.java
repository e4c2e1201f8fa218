/*
 * Wraps SharedPreferences: reads pass straight through, while each put opens its own editor and
 * calls commit(), which writes to storage before returning.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A preferences file whose writes are committed at once.
 */
public class PrefsStore {
	private SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	/**
	 * Each call is a separate commit, so several puts mean several writes.
	 */
	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
