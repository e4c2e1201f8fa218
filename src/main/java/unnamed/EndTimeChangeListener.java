/*
 * Saves the chosen end time under "endtime" in the app preferences and shows it in the summary,
 * followed by the see_more string.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2407215.LocalSettingsActivity;
import cn.ralrotra.client2407215.R;

public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference summaryPref;

    public EndTimeChangeListener(LocalSettingsActivity activity, ListPreference summaryPref) {
        this.activity = activity;
        this.summaryPref = summaryPref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast requires a String value; any other type throws ClassCastException.
        String value = (String) newValue;
        this.summaryPref.setSummary(value + this.activity.getString(R.string.see_more));
        SharedPreferences.Editor prefEdit = this.activity.getSharedPreferences("cn.ralrotra.client2407215_preferences", 0).edit();
        prefEdit.putString("endtime", value);
        prefEdit.commit();
        // Returning true lets the preference keep the new value too.
        return true;
    }
}
