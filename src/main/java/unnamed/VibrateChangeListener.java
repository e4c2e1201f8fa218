/*
 * Shows the open or close string as the vibrate checkbox's summary and saves the new state under
 * "vibrate" in the app preferences.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2407215.LocalSettingsActivity;
import cn.ralrotra.client2407215.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference vibratePref;

    public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference vibratePref) {
        this.activity = activity;
        this.vibratePref = vibratePref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        this.vibratePref.setSummary(((Boolean) newValue).booleanValue() ? this.activity.getString(R.string.open) : this.activity.getString(R.string.close));
        // The value is written with a synchronous commit before true is returned, and returning
        // true makes the preference accept the change too.
        this.activity.getSharedPreferences("cn.ralrotra.client2407215_preferences", 0).edit().putBoolean("vibrate", ((Boolean) newValue).booleanValue()).commit();
        return true;
    }
}
