/*
 * Drives MyCouponActivity, opened from home by row title, through an empty list, accepting and
 * rejecting offers, row reuse in the adapter and code redemption against the test server. A login
 * is set by writing a login string into the "login" shared preferences before the screen opens;
 * tests that skip it see the empty view. Helpers wait on visible list content or on a toast rather
 * than fixed delays, since loads and redemptions finish after the tap returns.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import unnamed.ActionItem;
import unnamed.CartOption;

public class CouponTest extends AppTestBase {

	/** Home, then the row with that title; waits for the list or the empty view. */
	private static MyCouponActivity open(String title) throws Exception {
		main home = startHome();
		homeRow(home, title).performClick();
		final MyCouponActivity screen = startNext(home, MyCouponActivity.class);
		waitFor("coupons", new Callable<Boolean>() {
			public Boolean call() {
				// Done when the empty view shows or the list holds more than one child, so a list
				// with a single view does not count as loaded.
				return MyCouponActivity.getEmptyView(screen).getVisibility() == View.VISIBLE
						|| MyCouponActivity.getListView(screen).getChildCount() > 1;
			}
		});
		return screen;
	}

	private static void logInAlice() {
		// commit writes synchronously, so the value is stored before the screen opens and reads
		// it.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L-alice").commit();
	}

	/**
	 * Only rows currently laid out as children are searched, so a row off screen is not found and
	 * null is returned; hence the tall screen in one test below.
	 */
	private static View row(MyCouponActivity screen, String title) {
		ListView list = MyCouponActivity.getListView(screen);
		for (int i = 0; i < list.getChildCount(); i++)
			if (texts(list.getChildAt(i)).contains(title))
				return list.getChildAt(i);
		return null;
	}

	/** Taps a view and waits until the list shows, or no longer shows, the text. */
	private static void tapAndWait(View view, final MyCouponActivity screen, final String text, final boolean shown) throws Exception {
		view.performClick();
		waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				ListView list = MyCouponActivity.getListView(screen);
				// Uses the same more-than-one-child rule; with shown false it waits until the text
				// has gone from every row.
				return list.getChildCount() > 1 && texts(list).contains(text) == shown;
			}
		});
	}

	/** Types the code in the redeem dialog and sends it. */
	private static void redeem(MyCouponActivity screen, String code) throws Exception {
		// Clears earlier toasts so waitForToast only sees the one this redemption raises.
		ShadowToast.reset();
		screen.findViewById(R.id.myCouponRedeem).performClick();
		AlertDialog dialog = dialog();
		((EditText) dialog.findViewById(R.id.myCouponRedeemCode)).setText(code);
		dialog.findViewById(R.id.myCouponRedeemOk).performClick();
	}

	private static void waitForToast(String text) throws Exception {
		waitFor("a toast", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		// Waiting only proves some toast appeared; its text is checked once it has.
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withNoCouponsTheEmptyViewShows() throws Exception {
		MyCouponActivity screen = open("My coupons");
		assertEquals(View.VISIBLE, MyCouponActivity.getEmptyView(screen).getVisibility());
		assertEquals(View.GONE, MyCouponActivity.getListView(screen).getVisibility());
	}

	/** A tall screen, so that every row is laid out. */
	@Test
	@Config(qualifiers = "h1000dp")
	public void acceptOneOfferAndRejectAnother() throws Exception {
		logInAlice();
		MyCouponActivity screen = open("My coupons");
		assertTrue(texts(MyCouponActivity.getListView(screen)).contains("Worth 5, 1 offered"));
		// Action one on bob's offer accepts it: the list then shows Accepted and the line "Worth
		// 5, 1 offered" is gone.
		tapAndWait(row(screen, "5 off from bob").findViewById(R.id.myCouponItemDetailActionOne), screen, "Accepted", true);
		assertFalse(texts(MyCouponActivity.getListView(screen)).contains("Worth 5, 1 offered"));
		// Action two on carol's offer rejects it, which sends WsRejectCoupon with logId 8 and
		// drops her row.
		tapAndWait(row(screen, "Gift wrap from carol").findViewById(R.id.myCouponItemDetailActionTwo), screen, "Gift wrap from carol", false);
		assertTrue(server.requests().toString().contains("/weshop/coupon/WsRejectCoupon.json?logId=8"));
		assertFalse(texts(MyCouponActivity.getListView(screen)).contains("Reject"));
	}

	/** An offer's row, used again for an offer of the other kind that has no detail, shows no detail. */
	@Test
	public void aReusedOfferRowDropsTheOldDetail() throws Exception {
		logInAlice();
		MyCouponActivity screen = open("My coupons");
		ListView list = MyCouponActivity.getListView(screen);
		ListAdapter adapter = list.getAdapter();
		// Positions are found in the adapter rather than among laid-out rows, so both offers are
		// found however many rows fit; items that are not CartOption count as untitled.
		int bob = -1, carol = -1;
		for (int i = 0; i < adapter.getCount(); i++) {
			String title = adapter.getItem(i) instanceof CartOption ? ((CartOption) adapter.getItem(i)).title : "";
			bob = title.equals("5 off from bob") ? i : bob;
			carol = title.equals("Gift wrap from carol") ? i : carol;
		}
		String bobsDetail = ((CartOption) adapter.getItem(bob)).detail;
		((CartOption) adapter.getItem(bob)).detail = "";
		assertFalse(texts(adapter.getView(bob, adapter.getView(carol, null, list), list)).contains("carol sends you two coupons"));
		((CartOption) adapter.getItem(bob)).detail = bobsDetail;
		((CartOption) adapter.getItem(carol)).detail = "";
		assertFalse(texts(adapter.getView(carol, adapter.getView(bob, null, list), list)).contains(bobsDetail));
	}

	@Test
	public void allAtOnceListsOffersTooAndATapRunsTheCouponsAction() throws Exception {
		logInAlice();
		MyCouponActivity screen = open("All my coupons");
		assertTrue(texts(MyCouponActivity.getListView(screen)).containsAll(java.util.Arrays.asList("Free gift wrap", "5 off from bob")));
		// The combined list is requested with ft=-2 and includes offers alongside owned coupons.
		assertTrue(server.requests().toString().contains("wsusercouponlist.json?ft=-2"));
		ListView list = MyCouponActivity.getListView(screen);
		// Clicking "10 off orders over 100" at position 1 starts its coupon's action, id 102.
		list.performItemClick(row(screen, "10 off orders over 100"), 1, 0);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(102, ((ActionItem) next.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void aCodeRedeemsOnceAndAWrongOneIsRefused() throws Exception {
		final MyCouponActivity screen = open("My coupons");
		redeem(screen, "SPRING10");
		// dialog() switches from the redeem dialog to the drawn coupon once the server answers;
		// the presence of the title view marks that switch.
		waitFor("the coupon", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return dialog().findViewById(R.id.myCouponDrawTitle) != null;
			}
		});
		AlertDialog drawn = dialog();
		assertEquals("Spring 10 off", ((TextView) drawn.findViewById(R.id.myCouponDrawTitle)).getText().toString());
		// Confirming the drawn coupon adds it to the list and hides the empty view.
		tapAndWait(drawn.findViewById(R.id.myCouponDrawOk), screen, "Spring 10 off", true);
		assertEquals(View.GONE, MyCouponActivity.getEmptyView(screen).getVisibility());
		// The same code a second time is refused by toast, as is an unknown code.
		redeem(screen, "SPRING10");
		waitForToast("This code has been used");
		redeem(screen, "NOPE");
		waitForToast("No coupon has this code");
	}

	@Test
	public void aCodeThatCannotBeSentSaysSo() throws Exception {
		MyCouponActivity screen = open("My coupons");
		// With the server down, redeeming shows the error_unknow message and the progress dialog
		// must be closed again.
		server.stop();
		redeem(screen, "SPRING10");
		assertEquals(screen.getString(R.string.error_unknow), shadowOf(dialog()).getMessage().toString());
		assertFalse(MyCouponActivity.getProgressDialog(screen).isShowing());
	}
}
