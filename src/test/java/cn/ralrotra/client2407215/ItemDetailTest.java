/*
 * Drives one item's detail page from the home screen through the helpers inherited from
 * AppTestBase, and checks what it shows, how it reacts to taps and what it sends to the test
 * server. openItem is each test's way in, and choose and tapWithPanel press the SKU options and
 * bottom buttons the way a user would. Work that finishes on other threads is awaited through
 * waitFor with a Callable, which is polled until it holds. A few tests change static state such as
 * ApiUrls.loginStr or the set of live threads, and check it right after the tap that depends on
 * it.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2407215.component.AutoGallery;
import cn.ralrotra.client2407215.component.MyBorderTextView;
import cn.ralrotra.client2407215.component.MyRange;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ApiUrls;

import java.util.concurrent.Callable;

public class ItemDetailTest extends AppTestBase {

	/** Home, then the item's row; the page that the item's screen shows. */
	private static WeShopDetailPageView openItem() throws Exception {
		BaseActivity screen = openFromHome("Cotton T-shirt");
		// The detail page is taken to be the screen content's first child; the cast throws if the
		// screen holds some other view there.
		return (WeShopDetailPageView) screen.contentLayout.getChildAt(0);
	}

	private static String text(View page, int id) {
		// Every id passed here must name a TextView or a subclass, or the cast throws.
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private static void choose(WeShopDetailPageView page, String option) {
		// The minor row is searched before the major row, so a label found in both rows is clicked
		// in that order.
		ViewGroup[] rows = { (ViewGroup) page.findViewById(R.id.detail_minor_options), (ViewGroup) page.findViewById(R.id.detail_major_options) };
		// Every child whose text matches is clicked, not only the first, and a label that matches
		// nothing clicks nothing.
		for (ViewGroup row : rows)
			for (int i = 0; i < row.getChildCount(); i++)
				if (((TextView) row.getChildAt(i)).getText().toString().equals(option))
					row.getChildAt(i).performClick();
	}

	/** Taps the bottom button; a collapsed SKU panel opens first. */
	private static void tapWithPanel(final WeShopDetailPageView page, int button) throws Exception {
		// The first tap on a bottom button only opens the panel, so the next tap on it acts with
		// the panel already open.
		page.findViewById(button).performClick();
		// The wait needs the panel both expanded and done animating, so later taps land on buttons
		// that have stopped moving.
		waitFor("the SKU panel", new Callable<Boolean>() {
			public Boolean call() {
				return !WeShopDetailPageView.isCollapsed(page).booleanValue() && !WeShopDetailPageView.isAnimating(page);
			}
		});
	}

	private static void waitForToast(final String text) throws Exception {
		waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				// Only the latest toast is compared, so a toast shown earlier with the same text
				// would already satisfy the wait.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void anItemOpensFromHomeWithItsPicturesPriceStockShopAndComments() throws Exception {
		// The set of live threads is recorded before the page opens, so that only threads started
		// by the page are checked at the end.
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		WeShopDetailPageView page = openItem();
		assertEquals("Cotton T-shirt", WeShopDetailPageView.getActivity(page).titleText.getText().toString());
		assertEquals(3, ((AutoGallery) page.findViewById(R.id.detail_gallery)).getAdapter().getCount());
		assertEquals("$12.50", text(page, R.id.detail_price));
		assertEquals("Stock: 14", text(page, R.id.detail_stock));
		assertEquals("Corner Shop", text(page, R.id.detail_shop));
		// The first comment row's texts must include both the author and the body.
		assertTrue(texts(((ListView) page.findViewById(R.id.detail_comment_list)).getChildAt(0)).containsAll(java.util.Arrays.asList("bob", "Fits well.")));
		// The detail request carries ItemId=1 and an empty LoginStr value.
		assertTrue(server.requests().toString().contains("/weshop/item/WsItemDetails.json?ItemId=1&LoginStr="));
		// the page's loads leave no pool of their own behind
		for (Thread thread : Thread.getAllStackTraces().keySet())
			assertFalse(thread.getName(), thread.getName().startsWith("pool-") && !before.contains(thread));
	}

	@Test
	public void theChosenSkuSetsPriceStockAndTheQuantitysLimit() throws Exception {
		WeShopDetailPageView page = openItem();
		choose(page, "S");
		// The second option row's buttons are read in display order, so index 0 is the first
		// colour and index 1 the second.
		MyBorderTextView[] majors = WeShopDetailPageView.getSecondOptionButtons(page);
		// blue is not sold in S
		assertTrue(majors[0].isEnabled());
		assertFalse(majors[1].isEnabled());
		choose(page, "Red");
		// Red with S is a complete SKU, so its own stock and SKU id appear.
		assertEquals("Stock: 5", text(page, R.id.detail_sku_stock));
		assertEquals(11, WeShopDetailPageView.getSkuId(page));
		// Changing the size to M keeps Red, so the stock becomes 2 and the total shows one unit at
		// $13.00.
		choose(page, "M");
		assertEquals("Stock: 2", text(page, R.id.detail_sku_stock));
		assertEquals("$13.00", text(page, R.id.detail_total));
		// The quantity group's child at index 2 is the plus button.
		View plus = ((ViewGroup) page.findViewById(R.id.detail_quantity)).getChildAt(2);
		plus.performClick();
		plus.performClick();
		plus.performClick();
		// Three taps starting from 1 stop at 2, the SKU's stock of 2.
		assertEquals(2, WeShopDetailPageView.getQuantityPicker(page).getValue());
		// The total follows the count: 2 × $13.00 = $26.00.
		assertEquals("$26.00", text(page, R.id.detail_total));
		// without a size the SKU is incomplete again
		choose(page, "M");
		assertEquals(-1, WeShopDetailPageView.getSkuId(page));
	}

	@Test
	public void addingToTheCartNeedsACompleteSkuAndTheBadgeCountsTheQuantity() throws Exception {
		WeShopDetailPageView page = openItem();
		tapWithPanel(page, R.id.detail_add_cart);
		choose(page, "Red");
		// Red alone leaves the size unchosen, so the add is refused with a toast and the badge
		// stays hidden.
		page.findViewById(R.id.detail_add_cart).performClick();
		waitForToast("Please choose the options first");
		final TextView badge = (TextView) page.findViewById(R.id.detail_cart_badge);
		assertEquals(View.GONE, badge.getVisibility());
		choose(page, "L");
		((ViewGroup) page.findViewById(R.id.detail_quantity)).getChildAt(2).performClick();
		// With Red and L chosen and one tap on plus, the quantity is 2.
		page.findViewById(R.id.detail_add_cart).performClick();
		waitForToast("Added to your cart");
		assertEquals("2", badge.getText().toString());
		page.findViewById(R.id.detail_add_cart).performClick();
		// A second add of the same 2 takes the badge to 4.
		waitFor("4 in the cart", new Callable<Boolean>() {
			public Boolean call() {
				return "4".equals(badge.getText().toString());
			}
		});
		// a new page shows the cart's count from the server
		assertEquals("4", text(openItem(), R.id.detail_cart_badge));
	}

	@Test
	public void buyNowAsksForALoginThenOpensTheOrderWithTheSkuAndCount() throws Exception {
		WeShopDetailPageView page = openItem();
		BaseActivity screen = WeShopDetailPageView.getActivity(page);
		tapWithPanel(page, R.id.detail_buy);
		choose(page, "Blue");
		choose(page, "M");
		// The login is saved and blanked, so the first buy tap sees no login and starts the login
		// screen.
		String loginStr = ApiUrls.loginStr;
		ApiUrls.loginStr = "";
		page.findViewById(R.id.detail_buy).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The login is put back so that the second tap can go on to the order.
		ApiUrls.loginStr = loginStr;
		page.findViewById(R.id.detail_buy).performClick();
		final BaseActivity from = screen;
		// the order's confirmation loads before its screen opens
		waitFor("the order", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		// getNextStartedActivity takes the intent off Robolectric's queue, which the peek in the
		// wait above left in place.
		Intent order = shadowOf(screen).getNextStartedActivity();
		ActionItem action = (ActionItem) order.getSerializableExtra("ActionItem");
		assertEquals(230, action.type);
		// Blue with M and an untouched quantity gives the SKU id and a count of 1 in the order's
		// parameters.
		assertEquals("ItemId=1&SkuID=15&BuyCount=1", action.actionParam);
	}

	@Test
	public void favouriteAndUnfavouriteFollowOnTheIconTheCountAndTheServer() throws Exception {
		final WeShopDetailPageView page = openItem();
		final ImageView icon = (ImageView) page.findViewById(R.id.detail_fav_icon);
		// The icon's drawable is matched by the resource id Robolectric records for it.
		assertEquals(R.drawable.fav_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
		icon.performClick();
		waitFor("the favourite", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.fav_on;
			}
		});
		assertEquals("1", text(page, R.id.detail_fav_count));
		// The list of favouring users' pictures holds one entry after the first favourite.
		assertEquals(1, WeShopDetailPageView.getImageList(page).getAdapter().getCount());
		// A freshly opened page reads the favourite count from the server, not from the first
		// page.
		WeShopDetailPageView again = openItem();
		assertEquals("1", text(again, R.id.detail_fav_count));
		final ImageView againIcon = (ImageView) again.findViewById(R.id.detail_fav_icon);
		againIcon.performClick();
		waitFor("no favourite", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(againIcon.getDrawable()).getCreatedFromResId() == R.drawable.fav_off;
			}
		});
		assertEquals("0", text(again, R.id.detail_fav_count));
		// With no favourites left, the picture list is hidden but keeps its space.
		assertEquals(View.INVISIBLE, WeShopDetailPageView.getImageList(again).getVisibility());
		assertEquals("0", text(openItem(), R.id.detail_fav_count));
	}

	@Test
	public void aCommentIsPostedRepliedToAndDeleted() throws Exception {
		final WeShopDetailPageView page = openItem();
		final ListView list = (ListView) page.findViewById(R.id.detail_comment_list);
		EditText input = (EditText) page.findViewById(R.id.detail_comment_input);
		input.setText("Nice shirt");
		page.findViewById(R.id.detail_comment_send).performClick();
		waitFor("the comment", new Callable<Boolean>() {
			public Boolean call() {
				// Both counts are checked so that the new row is laid out before getChildAt reads
				// it.
				return list.getAdapter().getCount() == 2 && list.getChildCount() == 2;
			}
		});
		// The new comment is at the top, above bob's.
		assertTrue(texts(list.getChildAt(0)).contains("Nice shirt"));
		assertEquals("", input.getText().toString());
		// bob's comment can be answered, not deleted
		View bob = list.getChildAt(1);
		assertEquals(View.GONE, bob.findViewById(R.id.comment_delete).getVisibility());
		bob.findViewById(R.id.comment_reply).performClick();
		// Reply fills the input with the author's name as a prefix, and the text typed next is
		// appended after it.
		assertEquals("@bob:", input.getText().toString());
		input.append("thanks");
		page.findViewById(R.id.detail_comment_send).performClick();
		waitFor("the reply", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 3 && list.getChildCount() == 3;
			}
		});
		// The sent content is form-encoded (%40 is "@" and %3A is ":"), and the reply carries the
		// ids of the replied user and comment.
		assertTrue(server.requests().toString().contains("Content=%40bob%3Athanks&ReplyUserID=90&ReplyCommentID=1"));
		// The newest row, the reply, is the user's own and so has a delete button.
		list.getChildAt(0).findViewById(R.id.comment_delete).performClick();
		waitFor("the deletion", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 2;
			}
		});
		assertTrue(texts(list.getChildAt(0)).contains("Nice shirt"));
		// A new page loads two comments from the server, so the deletion reached it.
		assertEquals(2, ((ListView) openItem().findViewById(R.id.detail_comment_list)).getAdapter().getCount());
	}

	@Test
	public void theItemIsSharedAndTheAlbumMovesThroughItsPictures() throws Exception {
		WeShopDetailPageView page = openItem();
		BaseActivity screen = WeShopDetailPageView.getActivity(page);
		page.findViewById(R.id.detail_share).performClick();
		// The share screen must be the next activity started from the item's screen.
		ShareActivity share = startNext(screen, ShareActivity.class);
		assertEquals("Cotton T-shirt", ((TextView) share.findViewById(R.id.share_title)).getText().toString());
		((EditText) share.findViewById(R.id.share_text)).setText("Look at this");
		share.findViewById(R.id.share_send).performClick();
		// The share sends a chooser, and the real send intent, with its text, travels inside it as
		// EXTRA_INTENT.
		Intent chooser = shadowOf(share).getNextStartedActivity();
		String sent = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The text is the title, the typed words, and then a link to the first picture on the
		// local server.
		assertTrue(sent, sent.startsWith("Cotton T-shirt: Look at this http://127.0.0.1:"));
		assertTrue(sent, sent.endsWith("/images/320x236/shirt-front.png"));

		AutoGallery gallery = (AutoGallery) page.findViewById(R.id.detail_gallery);
		// Clicking position 0 opens the album at the first picture.
		gallery.performItemClick(null, 0, 0);
		final AlbumActivity album = startNext(screen, AlbumActivity.class);
		assertEquals("1/3", AlbumActivity.getTitleView(album).getText().toString());
		// Selecting index 2, the third picture, should turn the counter from "1/3" to "3/3".
		AlbumActivity.getGallery(album).setSelection(2);
		waitFor("the third picture", new Callable<Boolean>() {
			public Boolean call() {
				return "3/3".equals(AlbumActivity.getTitleView(album).getText().toString());
			}
		});
		// past the first picture the gallery still takes its touches
		long now = SystemClock.uptimeMillis();
		// dispatchTouchEvent returns true only if some view in the layout consumed the down event.
		assertTrue(album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0)));
	}

	@Test
	public void picturesOpenTheItemsPicturesInTheAlbum() throws Exception {
		WeShopDetailPageView page = openItem();
		// The pictures button goes through an intermediate screen, which then starts the album.
		page.findViewById(R.id.detail_pictures).performClick();
		BaseActivity pictures = startNext(WeShopDetailPageView.getActivity(page), BaseActivity.class);
		AlbumActivity album = startNext(pictures, AlbumActivity.class);
		// The album opens on the first of the item's three pictures.
		assertEquals("1/3", AlbumActivity.getTitleView(album).getText().toString());
	}

	@Test
	public void aLongPastedQuantityIsCutToFiveDigits() throws Exception {
		MyRange range = WeShopDetailPageView.getQuantityPicker(openItem());
		// Twelve digits are pasted, and the field keeps the first five, 12345, unless the picker's
		// maximum is lower; with a maximum of 14 it shows "14".
		MyRange.getInput(range).setText("123456789012");
		assertEquals("" + Math.min(12345, MyRange.getMax(range)), MyRange.getInput(range).getText().toString());
	}

	@Test
	public void thePicturesScrollerEndsWhenInterrupted() throws Exception {
		WeShopDetailPageView page = openItem();
		Thread scroller = null;
		// Every live thread's stack is searched for a frame of the auto-scroll runnable, and the
		// last thread found wins.
		for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
			for (StackTraceElement frame : thread.getValue())
				if (frame.getClassName().equals("unnamed.DetailAutoScrollRunnable"))
					scroller = thread.getKey();
		// If no such thread exists, scroller is still null here and the test throws.
		scroller.interrupt();
		// The join waits at most 5000 ms, and isAlive then tells whether the thread ended.
		scroller.join(5000);
		assertFalse(scroller.isAlive());
		// Interrupting the scroller must end only its thread, while the item's screen stays open.
		assertFalse(WeShopDetailPageView.getActivity(page).isFinishing());
	}
}
