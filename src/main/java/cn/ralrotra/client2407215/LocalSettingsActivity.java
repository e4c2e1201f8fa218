/*
 * Notification settings screen built from the preferences XML. onCreate reads the same
 * shared-preferences file that PreferenceActivity writes and shows each stored value, or its
 * default, as that preference's summary. It attaches one change listener per preference, each
 * given the activity and its preference. The interval labels and values are public so code holding
 * the activity can read them.
 */
package cn.ralrotra.client2407215;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

import java.util.Arrays;

/**
 * Local settings of the new-content notifications: on or off, the hours, vibration and the
 * check interval. Each summary shows the stored value.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalEntries;
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		intervalEntries = getResources().getStringArray(R.array.intervalEntries);
		intervalValues = getResources().getStringArray(R.array.intervalValues);
		// "<package>_preferences" is the name the framework uses for a package's default shared
		// preferences, so these reads see what this screen saves.
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client2407215_preferences", MODE_PRIVATE);

		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		// With nothing stored, the default is on only when the bgnotification string resource is
		// exactly "1".
		notify.setSummary(prefs.getBoolean("bgnotification", getString(R.string.bgnotification).equals("1")) ? R.string.open : R.string.close);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, notify));
		ListPreference start = (ListPreference) findPreference("starttime");
		// Defaults are "7" for the start and "20" for the end, each followed by the see_more
		// string.
		start.setSummary(prefs.getString("starttime", "7") + getString(R.string.see_more));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(prefs.getString("endtime", "20") + getString(R.string.see_more));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(prefs.getBoolean("vibrate", true) ? R.string.open : R.string.close);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		ListPreference interval = (ListPreference) findPreference("interval");
		// indexOf gives -1 for a value not in intervalValues; Math.max then picks the first entry.
		// For values {"a","b"} with "b" stored, the summary is intervalEntries[1], so the two
		// arrays must line up index by index.
		int index = Arrays.asList(intervalValues).indexOf(prefs.getString("interval", intervalValues[0]));
		interval.setSummary(intervalEntries[Math.max(index, 0)]);
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
	}
}
