/*
 * Checks the options screen and where its rows lead: titles with their icons, the settings
 * summaries and what they store, the update check's three outcomes, sharing and the help page.
 * rows reads each row's first text and the resource its icon was made from, giving entries such as
 * Settings/icon_menu0. The update and help rows depend on the test server, whose version setter
 * and stop steer the update dialog.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class OptionsTest extends AppTestBase {

	private static List<String> rows(OptionListActivity options) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < options.optionList.getChildCount(); i++) {
			ImageView icon = (ImageView) options.optionList.getChildAt(i).findViewById(R.id.iv_option_list_item_icon);
			// The icon is named by the resource its drawable was created from, so a row showing
			// another row's icon would appear under the wrong name.
			String name = RuntimeEnvironment.getApplication().getResources()
					.getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
			// A row's first text is its title.
			rows.add(texts(options.optionList.getChildAt(i)).get(0) + "/" + name);
		}
		return rows;
	}

	@Test
	public void moreOpensTheOptionsWithIconsAndTitles() throws Exception {
		assertEquals("[Settings/icon_menu0, Manage account/icon_menu1, Check for updates/icon_menu2, Share the app/icon_menu3, "
				+ "FAQ/icon_menu4, Payment/icon_menu5, Log out/icon_menu6]", rows(openOptions()).toString());
		// without the account row, the rows after it keep their icons
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("HideAccount", true);
		OptionListActivity hidden = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		// icon_menu1 is skipped, not handed to the next row.
		assertEquals("[Settings/icon_menu0, Check for updates/icon_menu2, Share the app/icon_menu3, "
				+ "FAQ/icon_menu4, Payment/icon_menu5, Log out/icon_menu6]", rows(hidden).toString());
	}

	@Test
	public void settingsShowTheirValuesAndKeepThem() throws Exception {
		OptionListActivity options = openOptions();
		clickOption(options, "Settings");
		LocalSettingsActivity settings = startNext(options, LocalSettingsActivity.class);
		CheckBoxPreference notify = (CheckBoxPreference) settings.findPreference("bgnotification");
		assertEquals("On", notify.getSummary());
		// Calling the change listener directly returns true and updates the summary at once.
		assertTrue(notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false));
		assertEquals("Off", notify.getSummary());
		// Turning background notifications off stops the checking service, and turning them on
		// starts it again.
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, true);
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		ListPreference start = (ListPreference) settings.findPreference("starttime");
		// Hour values show as the hour followed by :00.
		start.getOnPreferenceChangeListener().onPreferenceChange(start, "8");
		assertEquals("8:00", start.getSummary());
		ListPreference end = (ListPreference) settings.findPreference("endtime");
		end.getOnPreferenceChangeListener().onPreferenceChange(end, "22");
		CheckBoxPreference vibrate = (CheckBoxPreference) settings.findPreference("vibrate");
		vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, false);
		assertEquals("Off", vibrate.getSummary());
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		// the last of the five values, past the first three
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "86400000");
		// 86400000 ms is 24 hours.
		assertEquals("24 hours", interval.getSummary());

		// Calling the listener directly skips the preference's own save, so a stored false here
		// shows that the listener writes the value itself.
		SharedPreferences prefs = settings.getSharedPreferences("cn.ralrotra.client2407215_preferences", 0);
		assertEquals(false, prefs.getBoolean("vibrate", true));
		// A fresh settings screen builds its summaries from the stored values.
		LocalSettingsActivity reopened = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		assertEquals("On", reopened.findPreference("bgnotification").getSummary());
		assertEquals("8:00", reopened.findPreference("starttime").getSummary());
		assertEquals("22:00", reopened.findPreference("endtime").getSummary());
		assertEquals("Off", reopened.findPreference("vibrate").getSummary());
		assertEquals("24 hours", reopened.findPreference("interval").getSummary());
	}

	@Test
	public void updateCheckShowsNewerVersionCurrentOrError() throws Exception {
		OptionListActivity options = openOptions();
		clickOption(options, "Check for updates");
		// With the server's latest version newer than the installed 1.0, the dialog lists both
		// versions and what is new.
		AlertDialog newer = dialog();
		assertEquals("Your version：1.0\nLatest version：1.1\nWhat is new：Faster home screen.", shadowOf(newer).getMessage().toString());
		click(newer, DialogInterface.BUTTON_POSITIVE);
		// The positive button opens the server's download link for version 1.1.
		assertEquals(server.url() + "/download/shop-1.1.apk", shadowOf(options).getNextStartedActivity().getDataString());

		// When the latest version equals the installed one, the dialog reports it is up to date.
		server.setLatestVersion("1.0");
		clickOption(options, "Check for updates");
		assertEquals("You have the latest version", shadowOf(dialog()).getMessage().toString());
		click((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);

		// With the server stopped, the dialog carries the connection error text.
		server.stop();
		clickOption(options, "Check for updates");
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("Connection refused"));
	}

	@Test
	public void shareOffersTheAppsTextAndLink() throws Exception {
		OptionListActivity options = openOptions();
		clickOption(options, "Share the app");
		// Share goes through a chooser, whose wrapped send intent holds the text and the link.
		Intent chooser = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Shop on your phone, try it: http://mobile.example/m/s2407215.aspx", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void faqOpensItsPage() throws Exception {
		OptionListActivity options = openOptions();
		clickOption(options, "FAQ");
		// FAQ opens the server's help page with a view intent.
		Intent view = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(server.url() + "/help/faq.html", view.getDataString());
	}
}
