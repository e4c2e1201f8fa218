/*
 * Reacts to the background-notification checkbox by starting or stopping the background checking
 * service, updating the checkbox summary and saving the new state under "bgnotification" in the
 * app preferences. The checknewmode string resource chooses the service: "http" uses
 * CheckNewService and "socket" uses TuisongService. Any other value changes no service but still
 * updates the summary and the saved flag.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2407215.CheckNewService;
import cn.ralrotra.client2407215.LocalSettingsActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference notifyPref;

    public BackgroundNotifyChangeListener(LocalSettingsActivity activity, CheckBoxPreference notifyPref) {
        this.activity = activity;
        this.notifyPref = notifyPref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SharedPreferences.Editor prefEdit = this.activity.getSharedPreferences("cn.ralrotra.client2407215_preferences", 0).edit();
        // The new value must be a Boolean; any other type throws ClassCastException here.
        if (((Boolean) newValue).booleanValue()) {
            if (this.activity.getString(R.string.checknewmode).equals("http")) {
                this.activity.startService(new Intent(this.activity, CheckNewService.class));
            }
            if (this.activity.getString(R.string.checknewmode).equals("socket")) {
                this.activity.startService(new Intent(this.activity, TuisongService.class));
            }
            this.notifyPref.setSummary(this.activity.getString(R.string.open));
            prefEdit.putBoolean("bgnotification", true);
            // commit writes the change synchronously before the method returns.
            prefEdit.commit();
        } else {
            if (this.activity.getString(R.string.checknewmode).equals("http")) {
                this.activity.stopService(new Intent(this.activity, CheckNewService.class));
            }
            if (this.activity.getString(R.string.checknewmode).equals("socket")) {
                this.activity.stopService(new Intent(this.activity, TuisongService.class));
            }
            this.notifyPref.setSummary(this.activity.getString(R.string.close));
            prefEdit.putBoolean("bgnotification", false);
            prefEdit.commit();
        }
        // Returning true lets the preference accept the new checked state as well.
        return true;
    }
}
