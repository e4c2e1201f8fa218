/*
 * Tests the shop lists and pages reached from home: a shop's items paged and searched, and the
 * search box folding on a touch. Shops around is covered with paging, category and keyword
 * filters, load errors and recycled rows. Also covered are a shop's detail and dial button, friend
 * posts, favourites, and favouriting an item. Lists are checked by their adapter count after
 * headers and by the texts of the rows now laid out, and scrolling to the last row is what asks
 * for the next page. search() types into a box and fires the keyboard's search action, setting the
 * focus by hand first.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public class ShopsTest extends AppTestBase {


	/**
	 * Counts adapter rows after headers exactly, with no footer offset, so 24 means both pages of
	 * a shop's items.
	 */
	private static void waitForRows(final ListView list, final int count) throws Exception {
		waitFor(count + " rows", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == count;
			}
		});
	}

	/** Scrolls to the list's last row. */
	private static void scrollToEnd(ListView list) throws Exception {
		// Selecting the last adapter position scrolls there, which in these tests loads the next
		// page; the always-true condition only gives waitFor one pass.
		list.setSelection(list.getAdapter().getCount() - 1);
		waitFor("layout", new Callable<Boolean>() {
			public Boolean call() {
				return true;
			}
		});
	}

	private static List<String> column(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		// Only the children laid out now are read, so index 0 is the top visible row and not the
		// first entry in the adapter.
		for (int i = 0; i < list.getChildCount(); i++)
			texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
		return texts;
	}

	private static void search(EditText box, String keywords) {
		box.performClick();
		// Robolectric reports the focus only as the test sets it
		shadowOf((Activity) box.getContext()).setCurrentFocus(box);
		box.setText(keywords);
		// The editor action plays the keyboard's search key.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void shopHomeListsItemsPageByPageAndSearchesThem() throws Exception {
		BaseActivity shop = openFromHome("Green Leaf Tea House");
		ListView list = (ListView) shop.findViewById(R.id.shop_item_list);
		waitForRows(list, 20);
		// The second page adds 4 items to the first 20; a Tea search starts again at page 1 with
		// 18 matches.
		scrollToEnd(list);
		waitForRows(list, 24);
		EditText box = (EditText) shop.findViewById(R.id.shop_search_box);
		search(box, "Tea");
		waitForRows(list, 18);
		assertEquals("Green tea", ((unnamed.ShopItem) list.getItemAtPosition(list.getHeaderViewsCount())).title);
		assertTrue(server.requests().toString().contains("WsSearchItems.json?shopId=1&cid=0&tag=&keywords=Tea&CurrentPage=1"));
		search(box, "coffee");
		waitForRows(list, 0);
		// no match is one page: no more are asked for
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		// Splitting on the keyword gives one part more than its occurrences, so 2 parts means
		// exactly one coffee request.
		assertEquals(2, server.requests().toString().split("keywords=coffee").length);
	}

	@Test
	public void aTouchFoldsTheEmptySearchBoxWhenNoViewHasTheFocus() throws Exception {
		BaseActivity shop = openFromHome("Green Leaf Tea House");
		ListView list = (ListView) shop.findViewById(R.id.shop_item_list);
		waitForRows(list, 20);
		EditText box = (EditText) shop.findViewById(R.id.shop_search_box);
		box.performClick();
		// After the tap the box is unfolded; since this test never sets the focus, Robolectric
		// reports none when the touch comes.
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		list.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// The down goes through the activity at one pixel inside the list's top-left corner, in
		// window coordinates, and the empty box must fold back to wrap_content and stop taking
		// focus.
		shop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
		assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
		assertFalse(box.isFocusable());
	}

	@Test
	public void shopsAroundSaysSoWhenTheNextPageCannotLoad() throws Exception {
		BaseActivity around = openFromHome("Shops around");
		ListView list = (ListView) around.findViewById(R.id.around_shop_list);
		waitForRows(list, 10);
		// Dismissed so that the next dialog() returns the error dialog.
		dialog().dismiss(); // the shops' notice
		// With the server stopped the next-page load fails, and the dialog shows the unknown-error
		// string.
		server.stop();
		scrollToEnd(list);
		assertEquals(around.getString(R.string.error_unknow), shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void shopsAroundPageAndFilterByCategoryAndKeyword() throws Exception {
		BaseActivity around = openFromHome("Shops around");
		ListView list = (ListView) around.findViewById(R.id.around_shop_list);
		waitForRows(list, 10);
		// Row 0 has hours and the badge text, and row 1 shows the hours placeholder.
		assertEquals("营业时间: 9:00-21:00", column(list, R.id.time_text).get(0));
		assertEquals("营业时间: 暂无", column(list, R.id.time_text).get(1));
		assertEquals("折", column(list, R.id.name_text).get(0));
		scrollToEnd(list);
		waitForRows(list, 12);

		around.findViewById(R.id.around_category).performClick();
		// The category dialog's custom view holds the list of choices; position 1 picks Tea and
		// leaves 4 shops, and a keyword then narrows them to one.
		ListView choices = (ListView) ((android.view.ViewGroup) dialog().findViewById(android.R.id.custom)).getChildAt(0);
		choices.performItemClick(choices.getChildAt(1), 1, 1);
		waitForRows(list, 4);
		assertEquals("Tea", ((TextView) around.findViewById(R.id.around_category)).getText().toString());
		search((EditText) around.findViewById(R.id.around_search_box), "harbour");
		waitForRows(list, 1);
		assertEquals("[5 Harbour Way]", column(list, R.id.address_text).toString());
	}

	@Test
	public void shopDetailShowsTheShopAndDialsItsPhone() throws Exception {
		BaseActivity around = openFromHome("Shops around");
		ListView list = (ListView) around.findViewById(R.id.around_shop_list);
		waitForRows(list, 10);
		list.performItemClick(list.getChildAt(0), 0, 0);
		BaseActivity detail = openNext(around, BaseActivity.class);
		// The looper runs so that the detail has set its title, hours and banner image URL before
		// they are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("Green Leaf Tea House", detail.titleText.getText().toString());
		assertEquals("营业时间: 9:00-21:00", ((TextView) detail.findViewById(R.id.shop_hours)).getText().toString());
		assertEquals(server.url() + "/images/320x160/shop1.png",
				shadowOf((android.webkit.WebView) detail.findViewById(R.id.shop_web)).getLastLoadedUrl());
		detail.findViewById(R.id.shop_dial).performClick();
		// Dialing starts ACTION_DIAL with a tel: URI holding the shop's number.
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-5550101", dial.getDataString());

		// a shop without a phone, hours or discount
		list.performItemClick(list.getChildAt(1), 1, 1);
		detail = openNext(around, BaseActivity.class);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Without a phone the detail shows the no-number text, and Dial starts nothing.
		assertEquals("[Morning Bakery, 营业时间: 暂无, 8 Mill Street, Bread baked at dawn., No phone number, Dial, ]",
				texts(detail.contentLayout).toString());
		detail.findViewById(R.id.shop_dial).performClick();
		assertEquals(null, shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void friendDynamicsShowPostsWithPicturesOrTheirExtraLine() throws Exception {
		BaseActivity friends = openFromHome("Friend dynamics");
		// The post list is the content's first child; the first post has two pictures and the
		// second shows shop and address lines instead.
		ListView list = (ListView) ((android.view.ViewGroup) friends.contentLayout).getChildAt(0);
		waitForRows(list, 2);
		assertEquals("[Mei, Tried the jasmine tea at Green Leaf., 2026-12-15 18:20, 3 likes]", texts(list.getChildAt(0)).toString());
		assertEquals(2, ((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.dynamic_images)).getChildCount());
		assertEquals("[Tom, Added a croissant to my favourites., Morning Bakery, 8 Mill Street, 2026-12-14 09:05, 0 likes]",
				texts(list.getChildAt(1)).toString());
	}

	@Test
	public void favouritesPageThroughAndGoHome() throws Exception {
		// The login string is stored before the favourites screen opens.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L-alice").commit();
		BaseActivity favourites = openFromHome("My favourites");
		ListView list = (ListView) favourites.findViewById(R.id.clist_list);
		waitForRows(list, 20);
		assertEquals("Green tea", column(list, R.id.item_title).get(0));
		scrollToEnd(list);
		// Page 2 adds one favourite, and its request asks for CurrentPage=2 with PageSize=20.
		waitForRows(list, 21);
		assertTrue(server.requests().toString().contains("WsItemFavList.json?&CurrentPage=2&PageSize=20"));
		favourites.findViewById(R.id.clist_home).performClick();
		Intent home = shadowOf(favourites).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Comparing the flags with assertEquals means that no flag beyond CLEAR_TOP and SINGLE_TOP
		// may be set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	/** Taps the item page's favourite icon and waits for the icon that the answer sets. */
	private static void tapFavourite(WeShopDetailPageView page, final int icon) throws Exception {
		final ImageView view = (ImageView) page.findViewById(R.id.detail_fav_icon);
		view.performClick();
		waitFor("the favourite icon", new Callable<Boolean>() {
			public Boolean call() {
				// The icon is matched by the resource its drawable was created from, so the wait
				// ends only after the server's answer has set it.
				return shadowOf(view.getDrawable()).getCreatedFromResId() == icon;
			}
		});
	}

	@Test
	public void anItemFavouritedOnItsPageIsInMyFavouritesUntilUnfavourited() throws Exception {
		// Favouriting from home puts the T-shirt alone in the list; unfavouriting from the page
		// opened out of that list leaves a freshly opened list empty.
		tapFavourite((WeShopDetailPageView) openFromHome("Cotton T-shirt").contentLayout.getChildAt(0), R.drawable.fav_on);
		BaseActivity favourites = openFromHome("My favourites");
		ListView list = (ListView) favourites.findViewById(R.id.clist_list);
		waitForRows(list, 1);
		assertEquals("[Cotton T-shirt]", column(list, R.id.item_title).toString());
		list.getChildAt(0).performClick();
		tapFavourite((WeShopDetailPageView) openNext(favourites, BaseActivity.class).contentLayout.getChildAt(0), R.drawable.fav_off);
		waitForRows((ListView) openFromHome("My favourites").findViewById(R.id.clist_list), 0);
	}

	@Test
	public void aReusedRowShowsItsOwnShopsBadgeAndDistance() throws Exception {
		BaseActivity around = openFromHome("Shops around");
		ListView list = (ListView) around.findViewById(R.id.around_shop_list);
		waitForRows(list, 10);
		scrollToEnd(list);
		waitForRows(list, 12);
		// back up to the fourth shop: the rows that the first shops left are reused
		list.setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		// a discount shop with no distance, in the row of one with a distance and no discount
		assertEquals("30 Mill Street", column(list, R.id.address_text).get(1));
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.name_text).getVisibility());
		assertEquals("", column(list, R.id.distance_text).get(1));
	}
}
