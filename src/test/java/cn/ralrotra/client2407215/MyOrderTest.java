/*
 * Drives the order screens through Robolectric against the test server as a logged-in user,
 * finding each step by view ids and row texts. The helpers follow the path a user takes: from home
 * to the personal center, then its first action to the order list, a list row to the order's
 * detail, and a detail action to the next screen. Most screens are built as a BaseActivity from
 * the intent their parent queued, so a helper must be called only after the tap that starts that
 * screen. Each asynchronous load is awaited with waitFor on a condition, not a fixed delay.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.ralrotra.client2407215.view.WeShopEvaluationView;
import unnamed.ActionItem;

public class MyOrderTest extends AppTestBase {

	@Before
	public void logIn() {
		// Written before each test so that every screen opened afterwards loads as this user.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L-alice").commit();
	}

	private static BaseActivity next(BaseActivity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// taken only once.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** Home, the personal center, its "My orders"; the list once it shows at least that many orders. */
	private static BaseActivity myOrders(int rows) throws Exception {
		final BaseActivity center = openFromHome("Personal center");
		// The personal center fills its action bar after loading, so the click waits until a first
		// child exists.
		waitFor("its actions", new Callable<Boolean>() {
			public Boolean call() {
				return ((ViewGroup) center.findViewById(R.id.pc_actions)).getChildCount() > 0;
			}
		});
		((ViewGroup) center.findViewById(R.id.pc_actions)).getChildAt(0).performClick();
		return list(next(center), rows);
	}

	private static BaseActivity list(final BaseActivity orders, final int rows) throws Exception {
		// Waits for at least rows entries; a later page can push the count past rows, so callers
		// assert the exact count themselves.
		waitFor(rows + " orders", new Callable<Boolean>() {
			public Boolean call() {
				return list(orders).getAdapter().getCount() >= rows;
			}
		});
		return orders;
	}

	private static ListView list(BaseActivity orders) {
		return (ListView) orders.findViewById(R.id.my_order_list);
	}

	private static List<String> row(BaseActivity orders, int position) {
		// Builds a fresh row view with no view to reuse and returns its texts, so the adapter's
		// data is read whether or not the row is on screen.
		return texts(list(orders).getAdapter().getView(position, null, list(orders)));
	}

	/** The list's row opens the order's detail, shown once its actions are there. */
	private static BaseActivity detail(BaseActivity orders, int position) throws Exception {
		// performClick on this detached view fires only a listener set on the view itself, so the
		// row opens the detail through its own click handler, not the list's item click.
		list(orders).getAdapter().getView(position, null, list(orders)).performClick();
		return shown(next(orders));
	}

	private static BaseActivity shown(final BaseActivity detail) throws Exception {
		waitFor("the order's detail", new Callable<Boolean>() {
			public Boolean call() {
				// A null adapter means the order has not loaded yet.
				return ((ListView) detail.findViewById(R.id.order_detail_list)).getAdapter() != null;
			}
		});
		return detail;
	}

	private static List<String> actions(BaseActivity detail) {
		// The texts come back in bar order, which tapAction relies on to map a title to a child
		// index.
		return texts(detail.findViewById(R.id.order_detail_actions));
	}

	private static void tapAction(BaseActivity detail, String title) {
		ViewGroup bar = (ViewGroup) detail.findViewById(R.id.order_detail_actions);
		// A title that is not in the bar gives index -1, getChildAt returns null, and the tap
		// fails with a NullPointerException.
		bar.getChildAt(actions(detail).indexOf(title)).performClick();
	}

	private static List<String> summary(BaseActivity detail) {
		ListView rows = (ListView) detail.findViewById(R.id.order_detail_list);
		// Position 0 of the detail list is the summary row, where the order number and its state
		// show.
		return texts(rows.getAdapter().getView(0, null, rows));
	}

	/** The screen's result goes back to the detail, which reloads until it shows the text. */
	private static void reloads(final BaseActivity detail, android.app.Activity screen, final String text) throws Exception {
		// Hands the screen's own intent and result code to the detail's result handler with no
		// data, as if that screen had returned.
		shadowOf(detail).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
		waitFor("the reloaded detail", new Callable<Boolean>() {
			public Boolean call() {
				return summary(detail).contains(text);
			}
		});
	}

	@Test
	public void myOrdersLoadTheNextPageAtTheEndAndFilter() throws Exception {
		// The first page holds ten orders.
		BaseActivity orders = myOrders(10);
		assertEquals(10, list(orders).getAdapter().getCount());
		// Selecting the last row scrolls to the end, which makes the list fetch the next page;
		// three more orders bring it to 13.
		list(orders).setSelection(9);
		list(orders, 13);
		assertEquals(13, list(orders).getAdapter().getCount());
		assertTrue(row(orders, 0).contains("Delivered"));

		// Unpaid orders opens the same list screen from home with a filter, and both of its rows
		// must be unpaid.
		final main home = startHome();
		homeRow(home, "Unpaid orders").performClick();
		BaseActivity unpaid = list(startNext(home, BaseActivity.class), 2);
		assertEquals(2, list(unpaid).getAdapter().getCount());
		assertTrue(row(unpaid, 0).contains("unpaid") && row(unpaid, 1).contains("unpaid"));
		// The list's home button starts the home activity.
		unpaid.findViewById(R.id.my_order_home).performClick();
		assertEquals(main.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anOrdersDetailRunsItsActionsAndReloads() throws Exception {
		BaseActivity orders = myOrders(5);
		BaseActivity detail = detail(orders, 0);
		// Row 0 is order T7, which can still be evaluated, tracked and complained about.
		assertTrue(summary(detail).contains("Order T7"));
		assertEquals("[Evaluate, Logistics, Complain]", actions(detail).toString());

		tapAction(detail, "Evaluate");
		BaseActivity evaluation = next(detail);
		WeShopEvaluationView view = (WeShopEvaluationView) evaluation.contentLayout.getChildAt(0);
		// The review text is entered before submit; the evaluation screen finishes once the server
		// accepts it.
		WeShopEvaluationView.getInputEdit(view).setText("Good mug");
		view.findViewById(R.id.eval_submit).performClick();
		waitFor("the finished evaluation", new Callable<Boolean>() {
			public Boolean call() {
				return evaluation.isFinishing();
			}
		});
		reloads(detail, evaluation, "Finished");
		// Once evaluated the order is finished, so only Logistics remains.
		assertEquals("[Logistics]", actions(detail).toString());
		// The detail's result reaches the list, which reloads from its first page: ten rows again,
		// with the top order now Finished.
		shadowOf(orders).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
		final BaseActivity list = orders;
		waitFor("the reloaded list", new Callable<Boolean>() {
			public Boolean call() {
				return list(list).getAdapter().getCount() == 10 && row(list, 0).contains("Finished");
			}
		});

		// Row 2 is an unpaid order whose only action is Pay.
		BaseActivity unpaid = detail(orders, 2);
		assertEquals("[Pay]", actions(unpaid).toString());
		tapAction(unpaid, "Pay");
		// Pay starts the payment screen for a result, with the order id T5 in TID.
		Intent pay = shadowOf(unpaid).getNextStartedActivityForResult().intent;
		assertEquals("cn.ralrotra.client2407215.WeShopPayActivity", pay.getComponent().getClassName());
		assertEquals("T5", pay.getStringExtra("TID"));
	}

	@Test
	public void logisticsShowEachPackagesSteps() throws Exception {
		// Row 3's order has two packages; the steps of the first one show by default.
		BaseActivity detail = detail(myOrders(5), 3);
		tapAction(detail, "Logistics");
		final BaseActivity logistics = next(detail);
		waitFor("the packages", new Callable<Boolean>() {
			public Boolean call() {
				return texts(logistics.findViewById(R.id.logistic_steps)).contains("2026-11-04 10:00  Picked up by the courier");
			}
		});
		assertEquals("[Package 1, Package 2]", texts(logistics.findViewById(R.id.logistic_packages)).toString());
		((ViewGroup) logistics.findViewById(R.id.logistic_packages)).getChildAt(1).performClick();
		waitFor("the second package", new Callable<Boolean>() {
			public Boolean call() {
				return texts(logistics.findViewById(R.id.logistic_steps)).toString().equals("[2026-11-04 10:00  Left the shop's store]");
			}
		});
	}

	@Test
	public void anEmptyComplaintIsRefusedAndASentOneShows() throws Exception {
		// Row 3 can be complained about but not evaluated.
		BaseActivity detail = detail(myOrders(5), 3);
		assertEquals("[Logistics, Complain]", actions(detail).toString());
		tapAction(detail, "Complain");
		// The complaint screen is built as its own class from the intent started for a result, so
		// its input and submit views can be reached.
		final WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class,
				shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
		// An empty submit is refused with a toast, and the screen stays open.
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor("the refusal", new Callable<Boolean>() {
			public Boolean call() {
				return "Please describe the problem".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		((TextView) argue.findViewById(R.id.argue_input)).setText("It came broken");
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor("the sent complaint", new Callable<Boolean>() {
			public Boolean call() {
				return argue.isFinishing();
			}
		});
		// Once sent, the detail shows the complaint text and the complained state, and Complain
		// leaves the bar.
		reloads(detail, argue, "Complaint: It came broken");
		assertTrue(summary(detail).contains("complained"));
		assertEquals("[Logistics]", actions(detail).toString());
	}

	@Test
	public void aComplaintThatCannotBeSentSaysSo() throws Exception {
		BaseActivity detail = detail(myOrders(5), 3);
		tapAction(detail, "Complain");
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class,
				shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
		((TextView) argue.findViewById(R.id.argue_input)).setText("It came broken");
		// With the server stopped, the submit's request cannot connect.
		server.stop();
		server = null;
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor("the failure", new Callable<Boolean>() {
			public Boolean call() {
				// Besides the toast, the latest dialog must no longer be showing.
				return "Connection failed".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		// A failed send leaves the screen open.
		assertFalse(argue.isFinishing());
	}
}
