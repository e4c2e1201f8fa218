/*
 * Robolectric tests of the receiver-address screens opened from home's "My addresses": picking an
 * address, adding one with a three-level region picker and field checks, a region without a lower
 * level, editing, and setting the default. Every screen in these flows is a BaseActivity that its
 * intent tells apart. Robolectric does not deliver results by itself, so next builds the screen
 * that was started for a result, and back hands a finished child's result code and intent to its
 * parent.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import unnamed.ReceiverInfo;

public class AddressTest extends AppTestBase {

	@Before
	public void logIn() {
		// JUnit runs AppTestBase's @Before first, so the server is already up when this stores a
		// login string for the address calls.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L-alice").commit();
	}

	/** Home, then the "My addresses" entry; waits for the rows. */
	private BaseActivity openList() throws Exception {
		main home = startHome();
		homeRow(home, "My addresses").performClick();
		BaseActivity list = startNext(home, BaseActivity.class);
		// the start from home is also on the list of starts for a result, without a request code
		shadowOf(home).getNextStartedActivityForResult();
		// Waits for a known receiver's row, so the list has loaded from the server.
		return showing(list, "Alice Wang");
	}

	private static BaseActivity showing(final BaseActivity screen, final String text) throws Exception {
		waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) screen.findViewById(R.id.receiver_list);
				// Builds every adapter row with getView, so rows that are not laid out are checked
				// too.
				for (int i = 0; i < list.getAdapter().getCount(); i++)
					if (texts(list.getAdapter().getView(i, null, list)).contains(text))
						return true;
				return false;
			}
		});
		return screen;
	}

	/**
	 * Searches only the laid-out children, and returns the clicked row so callers can check that
	 * same view; throws AssertionError listing the visible texts when no row matches.
	 */
	private static View tapRow(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (texts(list.getChildAt(i)).contains(text)) {
				list.getChildAt(i).performClick();
				// Idles the main looper so work the click posted runs before the caller checks its
				// effects.
				shadowOf(Looper.getMainLooper()).idle();
				return list.getChildAt(i);
			}
		throw new AssertionError("no row " + text + " in " + texts(list));
	}

	/** The screen that the activity opened for a result. */
	private static BaseActivity next(final Activity from) throws Exception {
		waitFor("the next screen", new Callable<Boolean>() {
			public Boolean call() {
				return peekForResult(from) != null;
			}
		});
		// Taking the request off the record lets the next call find the one after it.
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Hands the finished child's result to the screen that opened it. */
	private static void back(Activity parent, final Activity child) throws Exception {
		waitFor("the screen to close", new Callable<Boolean>() {
			public Boolean call() {
				return child.isFinishing();
			}
		});
		// The child's own intent, result code and result intent go to the parent's
		// onActivityResult, and the idle runs what that posts.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView cityList(BaseActivity picker) {
		// The region list is the first child of the first child of contentLayout; a layout change
		// breaks this lookup.
		return (ListView) ((ViewGroup) picker.contentLayout.getChildAt(0)).getChildAt(0);
	}

	/** Taps a region row of the picker and, below the last level, opens the next level. */
	private static BaseActivity pick(BaseActivity picker, String region, String shown) throws Exception {
		tapRow(cityList(picker), region);
		// A null shown marks the last level, where the tap returns a result and opens no further
		// screen.
		return shown == null ? null : showingCity(next(picker), shown);
	}

	private static BaseActivity showingCity(final BaseActivity picker, final String text) throws Exception {
		waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				return texts(cityList(picker)).contains(text);
			}
		});
		return picker;
	}

	private static void save(BaseActivity form, String toast) {
		form.findViewById(R.id.address_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A null toast skips the check, for saves that end in a dialog or succeed.
		if (toast != null)
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private static void type(BaseActivity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	@Test
	public void pickingAnAddressReturnsIt() throws Exception {
		BaseActivity list = openList();
		assertTrue(texts(list.findViewById(R.id.receiver_list)).contains("Jiangsu Nanjing Gulou 8 Drum Tower Street"));
		View row = tapRow((ListView) list.findViewById(R.id.receiver_list), "Bo Li");
		// This receiver is not the default, so its default marker is hidden.
		assertEquals(View.GONE, row.findViewById(R.id.receiver_default).getVisibility());
		assertTrue(list.isFinishing());
		// Picking a row closes the list with result code 10002 and the chosen receiver as the
		// "ReceiverInfo" extra.
		assertEquals(10002, shadowOf(list).getResultCode());
		ReceiverInfo picked = (ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(2, picked.id);
		assertEquals("13900000002", picked.mobileNumber);
	}

	@Test
	public void addingChecksEachFieldInOrderAndPicksTheRegion() throws Exception {
		BaseActivity list = openList();
		list.findViewById(R.id.receiver_add).performClick();
		BaseActivity form = next(list);
		// The empty form's first complaint is the region, so the region is checked before every
		// text field.
		save(form, "Please choose the province, city and district");

		form.findViewById(R.id.address_region).performClick();
		BaseActivity provinces = showingCity(next(form), "Jiangsu");
		// Province, then city, then district; each pick above the last level opens the next one.
		BaseActivity cities = pick(provinces, "Jiangsu", "Nanjing");
		BaseActivity districts = pick(cities, "Nanjing", "Xuanwu");
		pick(districts, "Xuanwu", null);
		// Results travel back in reverse order: district to city, city to province, province to
		// the form.
		back(cities, districts);
		back(provinces, cities);
		back(form, provinces);
		assertEquals("Nanjing", ((TextView) form.findViewById(R.id.address_city)).getText().toString());

		// Each save names the next empty field in order: address, receiver's name, mobile number,
		// postcode.
		save(form, "Please enter the address");
		type(form, R.id.address_address, "3 Pearl Lane");
		save(form, "Please enter the receiver's name");
		type(form, R.id.address_name, "Chen Yu");
		save(form, "Please enter the mobile number");
		// "12345" fills the mobile field, so its format is checked only once the postcode is also
		// filled, and then by a dialog.
		type(form, R.id.address_mobile, "12345");
		save(form, "Please enter the postcode");
		type(form, R.id.address_postcode, "210008");
		save(form, null);
		assertEquals("A mobile number has 11 digits and starts with 1", texts(dialog().findViewById(android.R.id.message)).get(0));
		assertFalse(form.isFinishing());

		type(form, R.id.address_mobile, "13700000003");
		save(form, null);
		back(list, form);
		// Saving a new address closes the form with 10003, and the list shows region and street
		// joined in one line.
		assertEquals(10003, shadowOf(form).getResultCode());
		showing(list, "Jiangsu Nanjing Xuanwu 3 Pearl Lane");
	}

	@Test
	public void aRegionWithoutLowerLevelSaysSo() throws Exception {
		BaseActivity list = openList();
		list.findViewById(R.id.receiver_add).performClick();
		BaseActivity form = next(list);
		form.findViewById(R.id.address_region).performClick();
		// The server's data has no district under this city, so tapping it shows a dialog and
		// opens no level.
		BaseActivity cities = pick(showingCity(next(form), "Zhejiang"), "Zhejiang", "Zhoushan");
		tapRow(cityList(cities), "Zhoushan");
		assertEquals("This region has no lower level", texts(dialog().findViewById(android.R.id.message)).get(0));
	}

	@Test
	public void editingAndSettingTheDefault() throws Exception {
		BaseActivity list = openList();
		ListView rows = (ListView) list.findViewById(R.id.receiver_list);
		// A row's edit button opens the detail screen for that receiver, not a pick.
		for (int i = 0; i < rows.getChildCount(); i++)
			if (texts(rows.getChildAt(i)).contains("Bo Li"))
				rows.getChildAt(i).findViewById(R.id.receiver_edit).performClick();
		BaseActivity detail = next(list);
		assertTrue(texts(detail.contentLayout).contains("8 Drum Tower Street"));

		detail.findViewById(R.id.detail_edit).performClick();
		BaseActivity form = next(detail);
		// The form opened from the detail is filled with the saved region.
		assertEquals("Gulou", ((TextView) form.findViewById(R.id.address_district)).getText().toString());
		type(form, R.id.address_name, "Bo Li Jr");
		save(form, null);
		back(detail, form);
		// Saving an edit closes the form with 10001, and the detail screen shows the new name.
		assertEquals(10001, shadowOf(form).getResultCode());
		assertTrue(texts(detail.contentLayout).contains("Bo Li Jr"));

		detail.findViewById(R.id.detail_default).performClick();
		back(list, detail);
		// Setting the default closes the detail with 10003, the same code as after an add.
		assertEquals(10003, shadowOf(detail).getResultCode());
		showing(list, "Bo Li Jr");
		// Only the row with the new default shows its marker; each other row hides it.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			assertEquals(texts(row).contains("Bo Li Jr") ? View.VISIBLE : View.GONE, row.findViewById(R.id.receiver_default).getVisibility());
		}
	}
}
