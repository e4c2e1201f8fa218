/*
 * Reacts to a new check-interval choice on the local settings screen. It shows the matching entry
 * as the summary and saves the value under "interval" in the package-named preferences file. When
 * the checknewmode string is "http" it also restarts CheckNewService. Returning true lets the
 * preference keep the new value.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.CheckNewService;
import cn.ralrotra.client2407215.LocalSettingsActivity;

public final class IntervalPreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalPreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    int i = 0;
    // Finds the chosen value among the interval values. The matching index picks the summary text.
    while ((i < this.activity.intervalValues.length - 1) && (!this.activity.intervalValues[i].equals(newValue))) {
      i++;
    }
    this.preference.setSummary(this.activity.intervalEntries[i]);

    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client2407215_preferences", 0).edit();
    editor.putString("interval", (String)newValue);
    editor.commit();

    if (this.activity.getString(R.string.checknewmode).equals("http")) {
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}
