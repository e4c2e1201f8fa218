/*
 * Runs the shopping flow end to end against the test server: cart totals, a quantity limit,
 * checkout from the cart, buy now from an item page, and the coupon list. Each test first sets up
 * the server's state with its own HTTP calls as the same user, then drives the screens and reads
 * prices from their text views. Screens open through next, which waits for the started intent and
 * builds it as a BaseActivity, so each call to next must follow the tap that starts that screen.
 * The asserted prices follow from the items added; for example, two at 12.50 make 25.00.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import cn.ralrotra.client2407215.component.MyRange;
import cn.ralrotra.client2407215.view.WeShopCartView;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;
import cn.ralrotra.client2407215.view.WeShopOrderCartView;
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

public class OrderTest extends AppTestBase {

	@Before
	public void logIn() {
		// Every call and screen below uses this login; buyNowWithoutAnAddressIsRefused clears it
		// again.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L-alice").commit();
	}

	/** The test's own call on the stand-in, as alice. */
	private JSONObject call(String path) throws Exception {
		// Appends LoginStr with & or ?, depending on whether the path already has a query.
		InputStream in = new URL(server.url() + path + (path.contains("?") ? "&" : "?") + "LoginStr=L-alice").openStream();
		// The \A delimiter makes the scanner read the whole response as one token.
		return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
	}

	private void addToCart(int item, int sku, int num) throws Exception {
		// Fails the test at once unless the server reports success for the add.
		assertTrue(call("/weshop/order/WsShopCartAdd.json?ItemID=" + item + "&SkuId=" + sku + "&Num=" + num)
				.getJSONObject("StatusInfo").getBoolean("Success"));
	}

	/** The screen that the activity started, once it starts. */
	private static BaseActivity next(final Activity from, final boolean forResult) throws Exception {
		waitFor("the next screen", new Callable<Boolean>() {
			public Boolean call() {
				// Peeks while waiting, so the intent stays queued for the pop below.
				return forResult ? peekForResult(from) != null : shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		Intent intent = forResult ? shadowOf(from).getNextStartedActivityForResult().intent : shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private BaseActivity openCart() throws Exception {
		main home = startHome();
		homeRow(home, "My cart").performClick();
		return next(home, false);
	}

	private static View row(WeShopCartView cart, int position) {
		ListView list = WeShopCartView.getListView(cart);
		// Builds the row view fresh, so taps reach the listeners set on the row's own children.
		return list.getAdapter().getView(position, null, list);
	}

	private static void tap(View row, int id) {
		row.findViewById(id).performClick();
		// Idling runs what the click posted, so the total is current when read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String total(WeShopCartView cart) {
		return WeShopCartView.getTotalText(cart).getText().toString();
	}

	private static void waitForText(String what, final TextView view, final String text) throws Exception {
		waitFor(what, new Callable<Boolean>() {
			public Boolean call() {
				return view.getText().toString().contains(text);
			}
		});
	}

	@Test
	public void theCartShowsTwoShopsAndItsTotalFollowsTheChecksAQuantityAndADelete() throws Exception {
		addToCart(1, 11, 2);
		addToCart(2, 21, 1);
		addToCart(3, 31, 1);
		// Two items belong to one shop and the tea to another; each shop shows a header plus its
		// rows, five in all.
		final WeShopCartView cart = (WeShopCartView) openCart().contentLayout.getChildAt(0);
		assertEquals(5, WeShopCartView.getListView(cart).getAdapter().getCount());
		assertEquals("Corner Shop", texts(row(cart, 0)).get(0));
		assertEquals("Green Leaf Tea House", texts(row(cart, 3)).get(0));
		// Checking the first item, two at 12.50, gives 25.00.
		tap(row(cart, 1), R.id.cart_item_left);
		assertEquals("25.00", total(cart));
		// the shop's check adds only its rows not yet checked
		tap(row(cart, 0), R.id.cart_header_check);
		// The shop's other row costs 6.00, so 25.00 + 6.00 = 31.00.
		assertEquals("31.00", total(cart));
		tap(row(cart, 2), R.id.cart_item_left);
		assertEquals("25.00", total(cart));
		// unchecking the shop takes off only its checked rows
		tap(row(cart, 0), R.id.cart_header_check);
		assertEquals("0.00", total(cart));
		// Check-all takes every row, 25.00 + 6.00 + 30.00 = 61.00, and its icon shows the checked
		// state.
		WeShopCartView.getCheckAllIcon(cart).performClick();
		assertEquals("61.00", total(cart));
		assertEquals(R.drawable.quan_icon, shadowOf(WeShopCartView.getCheckAllIcon(cart).getDrawable()).getCreatedFromResId());

		// Changing the tea to 3 reloads the cart, and the reloaded rows come back unchecked, so
		// the total drops to 0.00.
		setRowQuantity(cart, 4, 3);
		waitFor("3 teas", new Callable<Boolean>() {
			public Boolean call() {
				return WeShopCartView.getListView(cart).getAdapter().getCount() == 5 && texts(row(cart, 4)).contains("3");
			}
		});
		assertEquals("0.00", total(cart));
		tap(row(cart, 4), R.id.cart_item_left);
		// The tea alone is now 3 × 30.00 = 90.00.
		assertEquals("90.00", total(cart));

		// Deleting the tea's only row removes its shop; the list shrinks to two rows, and the
		// server keeps two items in its first section.
		tap(row(cart, 4), R.id.cart_item_delete);
		waitFor("one shop", new Callable<Boolean>() {
			public Boolean call() {
				return WeShopCartView.getListView(cart).getAdapter().getCount() == 2;
			}
		});
		assertEquals(2, call("/weshop/order/WsShopCartList.json").getJSONArray("Sections").getJSONObject(0).getJSONArray("Items").length());
	}

	/** Touches a row's quantity, taps it and sets the count in its dialog. */
	private static void setRowQuantity(WeShopCartView cart, int position, int count) throws Exception {
		View quantity = row(cart, position).findViewById(R.id.cart_item_quantity);
		long now = SystemClock.uptimeMillis();
		// A touch-down reaches the quantity view before the click, as a real tap would send.
		quantity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		quantity.performClick();
		AlertDialog dialog = dialog();
		// The range widget is found anywhere in the dialog's view tree, set directly, and then
		// confirmed.
		find(dialog.getWindow().getDecorView(), MyRange.class, null).setCount(count);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void aCartQuantityAboveTheStockIsRefused() throws Exception {
		addToCart(3, 31, 1);
		// The tea's stock is 6, so a count of 7 brings up a refusing dialog instead of a change.
		setRowQuantity((WeShopCartView) openCart().contentLayout.getChildAt(0), 0, 7);
		assertEquals("Only 6 in stock", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void checkoutFromTheCartNeedsAnAddressShowsTheFeesAndMakesOneOrderOfTheCheckedRows() throws Exception {
		addToCart(1, 11, 2);
		// The drawn SPRING10 coupon is the one the tea house may use later; the three adds cost
		// 25.00, 60.00 and 6.00.
		call("/weshop/coupon/WsDrawCoupon.json?key=SPRING10");
		addToCart(3, 31, 2);
		addToCart(2, 21, 1);
		BaseActivity cartScreen = openCart();
		final WeShopCartView cart = (WeShopCartView) cartScreen.contentLayout.getChildAt(0);
		// Row 1 is the 25.00 item and row 4 the 60.00 tea; the 6.00 row stays unchecked, so the
		// total starts at 85.00.
		tap(row(cart, 1), R.id.cart_item_left);
		tap(row(cart, 4), R.id.cart_item_left);
		cartScreen.findViewById(R.id.cart_settle).performClick();
		// Settle starts checkout for a result.
		final BaseActivity checkout = next(cartScreen, true);
		final WeShopOrderCartView view = (WeShopOrderCartView) checkout.contentLayout.getChildAt(0);
		final TextView totalView = WeShopOrderCartView.getTotalPriceView(view);
		waitForText("the total", totalView, "$85.00");
		checkout.findViewById(R.id.order_cart_submit).performClick();
		assertEquals("Please add a receiver address", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		checkout.findViewById(R.id.order_cart_receiver).performClick();
		final BaseActivity addresses = next(checkout, true);
		waitFor("the addresses", new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) addresses.findViewById(R.id.receiver_list);
				// The list can be absent before the address screen lays out, hence the null check.
				return list != null && list.getChildCount() == 2;
			}
		});
		((ListView) addresses.findViewById(R.id.receiver_list)).getChildAt(0).performClick();
		// Choosing an address returns its result intent to checkout, which then shows the fees for
		// that address.
		shadowOf(checkout).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		// Hangzhou's fee is 5.00 for each shop
		waitForText("the fees", totalView, "$95.00");
		ListView shops = (ListView) checkout.findViewById(R.id.order_cart_list);
		assertTrue(texts(shops.getAdapter().getView(0, null, shops)).get(0).contains("Express 5.00"));
		assertTrue(WeShopOrderCartView.getReceiverNameView(view).getText().toString().contains("Alice Wang"));

		// the tea house's 60.00 may use the coupon of 10 off above 50
		shops.performItemClick(null, 1, 1);
		// The item click on the second shop row opens a dialog of its coupon options; entry 1 is
		// the drawn coupon.
		ListView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
		assertEquals("Spring 10 off", options.getAdapter().getItem(1));
		options.performItemClick(null, 1, 1);
		// 95.00 less the coupon's 10 brings the total back to 85.00.
		assertEquals("$85.00", totalView.getText().toString());
		checkout.findViewById(R.id.order_cart_submit).performClick();
		waitFor("the order", new Callable<Boolean>() {
			public Boolean call() {
				return checkout.isFinishing();
			}
		});
		// The order succeeds and checkout closes, and only the unchecked Coffee mug stays in the
		// cart.
		assertEquals("Order T8 is created", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().toString().contains("optionIds=-1,5"));
		JSONArray orders = call("/weshop/order/WsShopCartList.json").getJSONArray("Sections");
		assertEquals(1, orders.length());
		assertEquals("Coffee mug", orders.getJSONObject(0).getJSONArray("Items").getJSONObject(0).getString("Name"));
		// back in the cart, it loads again
		shadowOf(cartScreen).receiveResult(checkout.getIntent(), Activity.RESULT_CANCELED, null);
		waitFor("the cart again", new Callable<Boolean>() {
			public Boolean call() {
				return WeShopCartView.getListView(cart).getAdapter().getCount() == 1;
			}
		});
	}

	private static void choose(View page, String option) {
		// Minor options are scanned before major ones, and every child whose text matches exactly
		// is clicked.
		ViewGroup[] rows = { (ViewGroup) page.findViewById(R.id.detail_minor_options), (ViewGroup) page.findViewById(R.id.detail_major_options) };
		for (ViewGroup row : rows)
			for (int i = 0; i < row.getChildCount(); i++)
				if (((TextView) row.getChildAt(i)).getText().toString().equals(option))
					row.getChildAt(i).performClick();
	}

	private static void setQuantity(WeShopOrderSubmitView order, int count) {
		order.findViewById(R.id.order_quantity).performClick();
		// The quantity dialog is taken as the latest dialog, so it must be the one just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((MyRange) dialog.findViewById(R.id.quantity_range)).setCount(count);
		dialog.findViewById(R.id.quantity_ok).performClick();
	}

	/** Home, the T-shirt, red S, buy now: the order screen. */
	private WeShopOrderSubmitView buyNow() throws Exception {
		main home = startHome();
		homeRow(home, "Cotton T-shirt").performClick();
		final WeShopDetailPageView page = (WeShopDetailPageView) next(home, false).contentLayout.getChildAt(0);
		// The first buy tap opens the SKU panel, and options are chosen only once it is open and
		// no longer animating.
		page.findViewById(R.id.detail_buy).performClick();
		waitFor("the SKU panel", new Callable<Boolean>() {
			public Boolean call() {
				return !WeShopDetailPageView.isCollapsed(page).booleanValue() && !WeShopDetailPageView.isAnimating(page);
			}
		});
		choose(page, "Red");
		choose(page, "S");
		// With colour and size chosen, the second buy tap opens the order screen.
		page.findViewById(R.id.detail_buy).performClick();
		BaseActivity screen = next((Activity) page.getContext(), false);
		return (WeShopOrderSubmitView) screen.contentLayout.getChildAt(0);
	}

	@Test
	public void buyNowWithoutAnAddressIsRefused() throws Exception {
		// With the login cleared, buy now reaches an order screen with no receiver address.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "").commit();
		final WeShopOrderSubmitView order = buyNow();
		order.findViewById(R.id.order_submit).performClick();
		waitFor("the refusal", new Callable<Boolean>() {
			public Boolean call() {
				// The refusal shows in the screen's tip view, and no submit request reaches the
				// server.
				return "请填写收货地址！".equals(WeShopOrderSubmitView.getActivity(order).tipView.getText().toString());
			}
		});
		assertFalse(server.requests().toString().contains("WsOrderSubmit"));
	}

	@Test
	public void buyNowConfirmsTheItemAndItsTotalFollowsTheCouponTheQuantityAndTheFee() throws Exception {
		call("/weshop/coupon/WsDrawCoupon.json?key=SPRING10");
		WeShopOrderSubmitView order = buyNow();
		TextView total = WeShopOrderSubmitView.getTotalTextView(order);
		// One shirt at 12.50 plus a 5.00 fee makes 17.50.
		assertEquals("$17.50", total.getText().toString());
		assertTrue(texts(order).contains("Alice Wang  Zhejiang Hangzhou Xihu 12 Lake Road"));

		order.findViewById(R.id.order_coupon).performClick();
		ListView coupons = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
		// Picks the coupon by its title, whatever its position.
		for (int i = 0; i < coupons.getAdapter().getCount(); i++)
			if (coupons.getAdapter().getItem(i).equals("Spring 10 off"))
				coupons.performItemClick(null, i, 0);
		assertEquals("10 off", WeShopOrderSubmitView.getCouponTextView(order).getText().toString());
		// 12.50 is not above the coupon's 50
		assertEquals("$17.50", total.getText().toString());
		// Five shirts make 62.50, which is above 50, so 62.50 − 10 + 5 = 57.50.
		setQuantity(order, 5);
		waitForText("62.50 - 10 + 5", total, "$57.50");
		assertEquals("Quantity: 5", WeShopOrderSubmitView.getQuantityText(order).getText().toString());
		setQuantity(order, 4);
		// Four shirts make 50.00, not above 50, so the coupon no longer applies and the total is
		// 50.00 + 5 = 55.00.
		waitForText("50.00 + 5", total, "$55.00");
		// Recalculating keeps the same total.
		order.findViewById(R.id.order_recalculate).performClick();
		assertEquals("$55.00", total.getText().toString());
	}

	@Test
	public void theCouponsThatAnOrderMayUseOpenFromHome() throws Exception {
		main home = startHome();
		homeRow(home, "Coupons for 120").performClick();
		// The coupons screen is a plain list of strings, and for an order of 120 it holds one
		// coupon.
		ListView list = (ListView) next(home, false).contentLayout.getChildAt(0);
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(((String) list.getAdapter().getItem(0)).startsWith("10 off orders over 100  10"));
	}
}
