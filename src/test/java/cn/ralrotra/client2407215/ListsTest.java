/*
 * Checks the app's list screens, reached from home rows: a paged full list, a list of picture
 * notices, a tabbed picture grid, banner and thumbnail galleries, and the album. Each test taps
 * rows, waits with waitForCount until the adapter reaches a given size, and then checks row texts,
 * colours, the server's request log, or the intent the screen started. Rows are built fresh from
 * the adapter through row, so they can be read before they are laid out.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import unnamed.ActionItem;

public class ListsTest extends AppTestBase {


	private static void waitForCount(final AdapterView list, final int count) throws Exception {
		waitFor(count + " rows", new Callable<Boolean>() {
			public Boolean call() {
				// A null adapter counts as not ready, so the wait can start before the list is
				// first filled.
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
	}

	private static View row(AdapterView list, int position) {
		// A null convertView makes the adapter build a new view, which is not the one on screen.
		return list.getAdapter().getView(position, null, list);
	}

	private static String openedTitle(Activity from) {
		// The started intent is taken off Robolectric's queue, so two calls in a row read two
		// different launches.
		return ((ActionItem) shadowOf(from).getNextStartedActivity().getSerializableExtra("ActionItem")).title;
	}

	@Test
	public void fullListLoadsTheNextPageAtItsEndAndOpensARow() throws Exception {
		BaseActivity screen = openFromHome("Tea offers");
		ListView list = (ListView) screen.findViewById(R.id.clist_full_list);
		waitForCount(list, 20);
		// Selecting the last of 20 rows makes the list ask for page 2, which adds 4 rows for 24 in
		// all.
		list.setSelection(19);
		waitForCount(list, 24);
		assertTrue(server.requests().toString().contains("List.json?ZID=1&ActionID=2201&SourceID=&TargetID=0&Keyword=&CurrentPage=2&List=tea"));
		assertEquals("[Dried plums, Green Leaf Tea House]", texts(row(list, 23)).toString());
		// performClick on a view from row still runs that row's action and starts the next screen.
		row(list, 1).performClick();
		assertEquals("Black tea", openedTitle(screen));
	}

	@Test
	public void fullListShowsAFailedStatusAsItsOnlyRow() throws Exception {
		BaseActivity screen = openFromHome("Member offers");
		ListView list = (ListView) screen.findViewById(R.id.clist_full_list);
		// The refused list has one row, which shows the server's status text.
		waitForCount(list, 1);
		assertEquals("[For members only]", texts(row(list, 0)).toString());
		TextView status = (TextView) screen.findViewById(R.id.clist_full_status);
		assertEquals(View.VISIBLE, status.getVisibility());
		assertEquals("For members only", status.getText().toString());
		// The footer is hidden while the status shows.
		assertEquals(View.GONE, screen.findViewById(R.id.clist_full_footer).getVisibility());
		// a member who refreshes gets the list
		unnamed.ApiUrls.loginStr = "L-alice";
		screen.findViewById(R.id.refreshbutton).performClick();
		waitForCount(list, 2);
		assertEquals("[Rye bread, Morning Bakery]", texts(row(list, 0)).toString());
		assertEquals(View.GONE, status.getVisibility());
	}

	@Test
	public void fullListThatCannotLoadSaysSo() throws Exception {
		BaseActivity screen = openFromHome("Tea offers");
		ListView list = (ListView) screen.findViewById(R.id.clist_full_list);
		waitForCount(list, 20);
		// With the server stopped, the refresh fails and an error dialog with the app's
		// unknown-error text is shown.
		server.stop();
		screen.findViewById(R.id.refreshbutton).performClick();
		final String error = screen.getString(R.string.error_unknow);
		waitFor("the error", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// The check reads the dialog's android.R.id.message view.
				return error.equals(((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
			}
		});
		assertEquals(View.GONE, screen.findViewById(R.id.clist_full_footer).getVisibility());
	}

	@Test
	public void pictureRowsRunTheirActionAndSomeGoAway() throws Exception {
		BaseActivity screen = openFromHome("Notices");
		ListView list = (ListView) screen.findViewById(R.id.clist_full_list);
		waitForCount(list, 3);
		row(list, 0).performClick();
		// The first notice opens its action and keeps its row, so the count stays at 3.
		assertEquals("Spring sale opens", openedTitle(screen));
		waitForCount(list, 3);
		// action 402 removes its row, and so does a type-4 picture whose action has type 1
		row(list, 1).performClick();
		assertEquals("New teas arrived", openedTitle(screen));
		// After the second notice runs its action, its row is removed and 2 rows remain.
		waitForCount(list, 2);
		// The former third row is now at position 1; it also goes away, leaving only the first
		// notice.
		row(list, 1).performClick();
		assertEquals("The bakery opens late today", openedTitle(screen));
		waitForCount(list, 1);
		assertEquals("[Spring sale opens]", texts(row(list, 0)).toString());
	}

	@Test
	public void gridSwitchesTabsAndOpensAPicture() throws Exception {
		BaseActivity screen = openFromHome("Photo wall");
		GridView tabs = (GridView) screen.findViewById(R.id.clist_grid_tabs);
		GridView images = (GridView) screen.findViewById(R.id.clist_grid_images);
		waitForCount(images, 24);
		waitForCount(tabs, 2);
		TextView bakery = (TextView) row(tabs, 1).findViewById(R.id.nav_action_title);
		// The chosen tab's title uses message_detail_title, and the other tabs use color_default.
		assertEquals(screen.getResources().getColor(R.color.message_detail_title), ((TextView) row(tabs, 0).findViewById(R.id.nav_action_title)).getCurrentTextColor());
		assertEquals(screen.getResources().getColor(R.color.color_default), bakery.getCurrentTextColor());
		bakery.performClick();
		// Switching to the second tab reloads the grid for shop 2, and it then has 2 pictures.
		waitForCount(images, 2);
		assertTrue(server.requests().toString().contains("List=wall&Shop=2"));
		assertEquals(screen.getResources().getColor(R.color.message_detail_title), ((TextView) row(tabs, 1).findViewById(R.id.nav_action_title)).getCurrentTextColor());

		row(images, 1).performClick();
		Intent album = openNext(screen, AlbumActivity.class).getIntent();
		// The album gets the tapped picture's list of paths in its "piclist" extra.
		assertArrayEquals(new String[] { "/images/320x320/item202-1.png", "/images/320x320/item202-2.png" }, album.getStringArrayExtra("piclist"));
	}

	@Test
	public void galleryLoadsMoreAtItsLastBannerAndAThumbLoadsItsShop() throws Exception {
		BaseActivity screen = openFromHome("Offer gallery");
		Gallery gallery = (Gallery) screen.findViewById(R.id.clist_gallery);
		waitForCount(gallery, 10);
		assertEquals("This week's offers", ((TextView) screen.findViewById(R.id.clist_gallery_header)).getText().toString());
		// A gallery row lists its texts in order: name, then price, then a second price or a shop
		// name.
		assertEquals("[Green tea, $3.50, $5]", texts(row(gallery, 0)).toString());
		assertEquals("[Black tea, $4.00]", texts(row(gallery, 1)).toString());
		assertEquals("[White tea, Green Leaf Tea House]", texts(row(gallery, 3)).toString());
		// Selecting the last of 10 banners requests page 2, which brings the count to 20.
		gallery.setSelection(9);
		waitForCount(gallery, 20);
		assertTrue(server.requests().toString().contains("CurrentPage=2&List=banners"));
		ListView actions = (ListView) screen.findViewById(R.id.clist_gallery_actions);
		// The second action reloads the gallery with 2 items and becomes the highlighted one.
		row(actions, 1).findViewById(R.id.nav_action_title).performClick();
		waitForCount(gallery, 2);
		assertEquals(screen.getResources().getColor(R.color.message_detail_title),
				((TextView) row(actions, 1).findViewById(R.id.nav_action_title)).getCurrentTextColor());
		// The click at position 1 opens that item's action, and the started screen's title is
		// checked.
		gallery.performItemClick(gallery.getSelectedView(), 1, 1);
		assertEquals("Croissant", openedTitle(screen));
		// a list that refuses offers its actions
		row(actions, 2).findViewById(R.id.nav_action_title).performClick();
		// The third action is refused, and a dialog offers a list of actions, the first being
		// "Phone login".
		AlertDialog refused = dialog();
		assertEquals("Phone login", refused.getListView().getAdapter().getItem(0).toString());
		refused.getListView().performItemClick(null, 0, 0);
		// Choosing that entry starts a screen with a "PhoneLogin" extra.
		assertTrue(shadowOf(screen).getNextStartedActivity().hasExtra("PhoneLogin"));

		screen = openFromHome("Shop gallery");
		gallery = (Gallery) screen.findViewById(R.id.clist_gallery);
		waitForCount(gallery, 10);
		// Tapping a thumbnail reloads the gallery with that shop's items, sent with TargetID=2.
		row(gallery, 1).performClick();
		waitForCount(gallery, 2);
		assertEquals("[Rye bread, Morning Bakery]", texts(row(gallery, 0)).toString());
		assertTrue(server.requests().toString().contains("TargetID=2&Keyword=&CurrentPage=1&List=thumbs"));
	}

	@Test
	public void anAlbumPictureWithoutAPathIsAnEmptyPage() throws Exception {
		// The album is built straight from an intent whose first path is empty.
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("piclist",
				new String[] { "", "/images/320x320/item202-1.png" })).setup().get();
		// Idling the main looper runs the work the album posted while starting.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("1/2", AlbumActivity.getTitleView(album).getText().toString());
		// The empty path still takes a page, so the album shows "1/2" and has two children.
		assertEquals(2, AlbumActivity.getGallery(album).getChildCount());
	}
}
