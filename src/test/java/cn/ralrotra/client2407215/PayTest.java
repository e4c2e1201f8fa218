/*
 * Runs the order-and-pay flow under Robolectric, building each screen from the Intent that the
 * screen before it started: payScreen goes from the home row through the item's option panel and
 * the order screen to the pay activity, and finished() goes one step further to the finish view.
 * The tests then drive the plug-in download, the paid check after returning from the plug-in, web
 * pay, the finish view's buttons and the pay list opened from the options. logIn runs before every
 * test, so the pay list's request in the last test carries the login string it stores. started()
 * takes the start it returns off the record, so successive calls walk the screens in order.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.concurrent.Callable;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;
import cn.ralrotra.client2407215.view.WeShopFinishView;
import server.PayApi;
import unnamed.ActionItem;

public class PayTest extends AppTestBase {

	@Before
	public void logIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L-alice").commit();
	}

	/** The next screen that the activity starts; for a result: the next with a request code (plain starts are listed there too). */
	private static Intent started(final Activity from, final boolean forResult) throws Exception {
		// A result start with request code -1 is a plain start that is listed here too; the loop
		// drops such entries so that only a real start for a result can end the wait.
		waitFor("the next screen", new Callable<Boolean>() {
			public Boolean call() {
				while (forResult && shadowOf(from).peekNextStartedActivityForResult() != null
						&& shadowOf(from).peekNextStartedActivityForResult().requestCode == -1)
					shadowOf(from).getNextStartedActivityForResult();
				return forResult ? shadowOf(from).peekNextStartedActivityForResult() != null : shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		if (!forResult)
			return shadowOf(from).getNextStartedActivity();
		// the plain record may keep a copy of a start for a result
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		// Clearing both records keeps a later plain lookup from returning this same start a second
		// time.
		shadowOf(from).clearNextStartedActivities();
		return intent;
	}

	/** Home, the T-shirt, buy now in red S, submit: the pay screen of the new order. */
	private WeShopPayActivity payScreen() throws Exception {
		main home = startHome();
		homeRow(home, "Cotton T-shirt").performClick();
		// The detail is a plain BaseActivity built from the Intent the home screen started, and
		// its content holds the item page as its first child.
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, started(home, false)).setup().get();
		final WeShopDetailPageView page = (WeShopDetailPageView) detail.contentLayout.getChildAt(0);
		// The first buy tap only opens the option panel, and the option taps wait until it is
		// expanded and done animating; the second buy tap, made with both options chosen, moves on
		// to the order screen.
		page.findViewById(R.id.detail_buy).performClick();
		waitFor("the SKU panel", new Callable<Boolean>() {
			public Boolean call() {
				return !WeShopDetailPageView.isCollapsed(page).booleanValue() && !WeShopDetailPageView.isAnimating(page);
			}
		});
		// Each label is tried in both option rows and clicked wherever a child's text matches, so
		// the test does not depend on which row holds colours and which holds sizes.
		for (String option : new String[] { "Red", "S" })
			for (int id : new int[] { R.id.detail_minor_options, R.id.detail_major_options }) {
				ViewGroup row = (ViewGroup) page.findViewById(id);
				for (int i = 0; i < row.getChildCount(); i++)
					if (((TextView) row.getChildAt(i)).getText().toString().equals(option))
						row.getChildAt(i).performClick();
			}
		page.findViewById(R.id.detail_buy).performClick();
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, started(detail, false)).setup().get();
		order.findViewById(R.id.order_submit).performClick();
		// Submitting starts the pay screen for a result, so the record of starts for a result is
		// read here.
		return Robolectric.buildActivity(WeShopPayActivity.class, started(order, true)).setup().get();
	}

	/** Taps the pay screen's option with that label. */
	private static void tapOption(WeShopPayActivity pay, String label) {
		tapRow((ListView) pay.findViewById(R.id.weshop_pay_list), label);
	}

	private static void tapRow(ListView list, String label) {
		// getView with a null convert view builds a fresh row for each adapter position, so rows
		// that are off screen or not laid out are found too; the click goes to that new view's
		// handler.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains(label)) {
				row.performClick();
				return;
			}
		}
		// Reached only when no row's texts hold the label.
		throw new AssertionError("no pay option " + label);
	}

	/** Comes back from the UMS plug-in's screen, answers "Check" to "have you paid?": the server's answer. */
	private static String checkAfterUms(WeShopPayActivity pay, Intent ums) throws Exception {
		// The plug-in coming back canceled makes the pay screen ask whether the order was paid;
		// the positive button sends the check, and the dialog shown after that holds the server's
		// answer.
		shadowOf(pay).receiveResult(ums, Activity.RESULT_CANCELED, null);
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		return shadowOf(dialog()).getMessage().toString();
	}

	@Test
	public void theUmsPlugInDownloadsFromTheServerWithItsProgress() throws Exception {
		final WeShopPayActivity pay = payScreen();
		tapOption(pay, "UMS pay");
		// With no plug-in file present yet, tapping the option first asks to download it, and
		// accepting starts the download whose progress dialog is read below.
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		ProgressDialog progress = WeShopPayActivity.getDownloadDialog(pay);
		// The installer start, with the package-archive type, is awaited first, so by then the
		// progress must stand at 100 and the saved file must be non-empty.
		Intent installer = started(pay, false);
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(100, progress.getProgress());
		assertTrue(new File(pay.downloadDir, "umspay.apk").length() > 0);
		assertTrue(server.requests().contains("/umspaysh/upload/QMJF.apk?"));
	}

	@Test
	public void anOrderIsUnpaidUntilTheStandInMarksItPaidThenTheFinishViewShows() throws Exception {
		WeShopPayActivity pay = payScreen();
		// the plug-in is here already
		new File(pay.downloadDir, "umspay.apk").createNewFile();
		tapOption(pay, "UMS pay");
		// With the file already present, the option starts the plug-in directly for a result, and
		// its xml extra carries the order's tid between bars.
		Intent ums = started(pay, true);
		assertEquals("com.hxcr.umspay.activity.Initialize", ums.getComponent().getClassName());
		String tid = WeShopPayActivity.getTids(pay);
		assertTrue(ums.getStringExtra("xml").contains("|" + tid + "|"));
		assertEquals("The order is not paid yet", checkAfterUms(pay, ums));

		// Once the server marks the tid paid, an OK result from the plug-in and the dialog's
		// positive button lead to the finish screen, started for a result, while the pay screen
		// finishes.
		PayApi.markPaid(server, tid);
		shadowOf(pay).receiveResult(ums, Activity.RESULT_OK, null);
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		BaseActivity done = Robolectric.buildActivity(BaseActivity.class, started(pay, true)).setup().get();
		assertTrue(pay.isFinishing());
		assertTrue(texts(done.contentLayout).contains("Thank you, your order is paid"));
	}

	@Test
	public void webPayOpensTheServersPayPageAndTheOrderStaysUnpaid() throws Exception {
		WeShopPayActivity pay = payScreen();
		tapOption(pay, "Web pay");
		Intent page = started(pay, false);
		// Web pay opens the HTML screen on the server's pay page for this order's tid; calling
		// onResume directly plays the return from it, which brings up the dialog whose positive
		// button asks the server.
		assertEquals(HtmlModeActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(server.url() + "/web/pay.html?TID=" + WeShopPayActivity.getTids(pay), page.getStringExtra("url"));
		pay.onResume(); // back from the page
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("The order is not paid yet", shadowOf(dialog()).getMessage().toString());
	}

	/** The pay screen's "done", then "OK": the finish view of the order placed. */
	private BaseActivity finished() throws Exception {
		WeShopPayActivity pay = payScreen();
		// The done button asks for confirmation, and OK starts the finish view for a result.
		pay.findViewById(R.id.weshop_pay_done).performClick();
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		return Robolectric.buildActivity(BaseActivity.class, started(pay, true)).setup().get();
	}

	@Test
	public void theFinishViewGoesHomeAndToMyOrders() throws Exception {
		BaseActivity done = finished();
		WeShopFinishView finish = (WeShopFinishView) done.contentLayout.getChildAt(0);
		assertTrue(texts(finish).contains("Your order is placed"));
		// Home restarts the main screen with FLAG_ACTIVITY_CLEAR_TOP set; My orders starts for a
		// result with action type 232 and filter 0.
		finish.findViewById(R.id.finish_home).performClick();
		Intent home = started(done, false);
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		finish.findViewById(R.id.finish_orders).performClick();
		Intent orders = started(done, true);
		assertEquals(232, ((ActionItem) orders.getSerializableExtra("ActionItem")).type);
		assertEquals("FilterType=0", orders.getStringExtra("ActionParam"));
	}

	@Test
	public void theFinishViewOpensTheChatWithTheShopsSeller() throws Exception {
		BaseActivity done = finished();
		// The chat is a plain start from the finish screen, and its title is checked against the
		// seller name in the server's data.
		done.findViewById(R.id.finish_chat).performClick();
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, started(done, false)).setup().get();
		assertEquals("corner", chat.titleText.getText().toString());
	}

	@Test
	public void thePayListOpensFromTheOptionsAndAsksForTheChosenWay() throws Exception {
		OptionListActivity options = openOptions();
		clickOption(options, "Payment");
		// The pay list opens from the options' Payment row; tapping a pay row brings up an install
		// prompt, and the last recorded request is the PayGet call with PayType=2 and the login
		// string stored by logIn.
		PaylistActivity list = startNext(options, PaylistActivity.class);
		tapRow((ListView) list.findViewById(R.id.paylist_list), "UnionPay");
		// the stand-in's UnionPay plug-in is not installed
		assertEquals("The UnionPay plug-in is not installed. Install it?", shadowOf(dialog()).getMessage().toString());
		assertTrue(server.requests().get(server.requests().size() - 1)
				.startsWith("/pay/PayGet.json?ActionID=700&SourceID=3&ZID=0&PayType=2&UIControl=0&LoginStr=L-alice"));
	}
}
