/*
 * Robolectric tests of the comment screens opened from home rows: an item's comment list with
 * paging and the switch to the user's own comments, replying, approving and deleting, writing a
 * comment or an order evaluation with pictures, the album picker's limit and camera, and refusals.
 * The list's write button opens the evaluation screen for request code 222, whose add button opens
 * the album picker for 60234; each picker result is handed back by hand with receiveResult.
 * Pictures are real PNG files written to the camera folder, and the MediaScanner provider answers
 * the camera intent's request for a content link. Several checks read the views' state through
 * their static accessors.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2407215.view.WeShopAlbumView;
import cn.ralrotra.client2407215.view.WeShopCommentListView;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.CommentApi;
import server.ShopServer;
import unnamed.AlbumItem;
import unnamed.ApiUrls;
import unnamed.CommentItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

public class CommentTest extends AppTestBase {

	private static WeShopCommentListView commentList(BaseActivity screen, final int count) throws Exception {
		// The comment view is the first child of contentLayout; the wait ends when its loaded list
		// holds exactly count comments.
		final WeShopCommentListView view = (WeShopCommentListView) screen.contentLayout.getChildAt(0);
		waitFor(count + " comments", new Callable<Boolean>() {
			public Boolean call() {
				return WeShopCommentListView.getComments(view).size() == count;
			}
		});
		return view;
	}

	private static CommentItem comment(WeShopCommentListView view, int position) {
		// The position counts in the loaded comments, not in the ListView rows, which start with a
		// header.
		return (CommentItem) WeShopCommentListView.getComments(view).get(position);
	}

	private static void waitForToast(final String text) throws Exception {
		waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static void send(WeShopCommentListView view, String text) {
		EditText input = WeShopCommentListView.getReplyInput(view);
		// Appends to the input, so a prefix set by a reply button stays in front of the text.
		input.setText(input.getText() + text);
		view.findViewById(R.id.comment_send).performClick();
	}

	/** Pictures in the phone's camera folder. */
	private static ArrayList<File> pictures(int count) throws Exception {
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		folder.mkdirs();
		ArrayList<File> files = new ArrayList<File>();
		for (int i = 0; i < count; i++) {
			File file = new File(folder, "p" + (char) ('a' + i) + ".png");
			// Each file is a real 8 by 8 PNG written with ImageIO, so the app can read it as an
			// image.
			ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
			files.add(file);
		}
		return files;
	}

	/** The list's "write": the evaluation screen. */
	private static BaseActivity write(BaseActivity list) {
		list.contentLayout.getChildAt(0).findViewById(R.id.comment_write).performClick();
		ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
		// The evaluation screen must be started for request code 222, the code the list later gets
		// back with the result.
		assertEquals(222, next.requestCode);
		return Robolectric.buildActivity(BaseActivity.class, next.intent).setup().get();
	}

	/** From the evaluation's add button: the picker, where the pictures at those positions are ticked. */
	private static BaseActivity pick(BaseActivity evaluation, int... positions) {
		evaluation.contentLayout.getChildAt(0).findViewById(R.id.eval_single).performClick();
		ShadowActivity.IntentForResult next = shadowOf(evaluation).getNextStartedActivityForResult();
		// The album picker is started for request code 60234.
		assertEquals(60234, next.requestCode);
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, next.intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.album_grid);
		// The clicks pass no view, so the picker goes by position alone.
		for (int position : positions)
			grid.performItemClick(null, position, position);
		return picker;
	}

	/** The picker's done button; its result goes back to the evaluation, which uploads each picture. */
	private static WeShopEvaluationView done(BaseActivity picker, BaseActivity evaluation, final int pictures) throws Exception {
		picker.findViewById(R.id.album_done).performClick();
		// The done button finishes the picker at once; its result then reaches the evaluation by
		// hand.
		assertTrue(picker.isFinishing());
		shadowOf(evaluation).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
		final WeShopEvaluationView view = (WeShopEvaluationView) evaluation.contentLayout.getChildAt(0);
		waitFor("uploads", new Callable<Boolean>() {
			public Boolean call() {
				// Each picture counts only after its upload reaches the server, so the group count
				// equals the pictures once all uploads are done.
				return WeShopEvaluationView.getPicGroups(view).size() == pictures;
			}
		});
		return view;
	}

	@Test
	public void anItemsCommentsPageAndSwitchToMine() throws Exception {
		BaseActivity screen = openFromHome("Coffee mug comments");
		WeShopCommentListView view = commentList(screen, 20);
		// The first page has 20 comments, newest first, so the highest-numbered note leads.
		assertEquals("Mug note 22.", comment(view, 0).content);
		ListView list = WeShopCommentListView.getListView(view);
		assertFalse(((cn.ralrotra.client2407215.component.XListView) list).isLastPage);
		// Selecting the last row loads the next page: 2 more for 22, after which the list is
		// marked as its last page.
		list.setSelection(19);
		commentList(screen, 22);
		assertEquals("Mug note 1.", comment(view, 21).content);
		assertTrue(((cn.ralrotra.client2407215.component.XListView) list).isLastPage);

		send(view, "Mine now");
		// A sent comment joins the list: 22 plus 1 is 23.
		commentList(screen, 23);
		view.findViewById(R.id.comment_mode).performClick();
		commentList(screen, 1);
		assertEquals("Mine now", comment(view, 0).content);
		// The request for the user's own comments carries self=1 after the subject and shop ids.
		assertTrue(server.requests().toString().contains("SubjectID=2&ShopID=1&self=1"));
		view.findViewById(R.id.comment_mode).performClick();
		// Tapping the mode again goes back to all comments, reloaded from the first page of 20.
		commentList(screen, 20);
	}

	@Test
	public void mineAfterNoneOfMineShowsMineAtTheNextTap() throws Exception {
		BaseActivity screen = openFromHome("Coffee mug comments");
		WeShopCommentListView view = commentList(screen, 20);
		view.findViewById(R.id.comment_mode).performClick();
		// With none of the user's comments yet, the mode tap only shows a toast; the comment sent
		// next is then found by the following tap.
		waitForToast(screen.getString(R.string.my_comment_list_no_comment));
		send(view, "Mine now");
		commentList(screen, 21);
		view.findViewById(R.id.comment_mode).performClick();
		commentList(screen, 1);
	}

	@Test
	public void aCommentIsRepliedToApprovedAndDeleted() throws Exception {
		BaseActivity screen = openFromHome("Coffee mug comments");
		WeShopCommentListView view = commentList(screen, 20);
		ListView list = WeShopCommentListView.getListView(view);
		// The first row after the header is the newest comment; its reply button fills the input
		// with "@", its author's name and a colon.
		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.comment_reply).performClick();
		assertEquals("@dave:", WeShopCommentListView.getReplyInput(view).getText().toString());
		send(view, "agreed");
		commentList(screen, 21);
		assertEquals("@dave:agreed", comment(view, 0).content);
		// The reply request names the user and the comment that it answers.
		assertTrue(server.requests().toString().contains("ReplyUserID=92&ReplyCommentID=122"));

		screen = openFromHome("My comments");
		view = commentList(screen, 1);
		list = WeShopCommentListView.getListView(view);
		// Idles so the list lays out its rows before they are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The approval count starts at 0, goes to 1 after one approve, and a second approve is
		// refused with a toast.
		assertEquals("Approvals 0", ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.comment_reply_count)).getText().toString());
		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.comment_approve).performClick();
		waitForToast("Approved");
		assertEquals("Approvals 1", ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.comment_reply_count)).getText().toString());
		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.comment_approve).performClick();
		waitForToast("You have approved it already");

		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.comment_delete).performClick();
		// Deleting the user's only comment empties this list, and the item's list again has 20
		// with the same comment first.
		commentList(screen, 0);
		assertEquals("Mug note 22.", comment(commentList(openFromHome("Coffee mug comments"), 20), 0).content);
	}

	@Test
	public void aCommentIsWrittenWithAPicture() throws Exception {
		pictures(2);
		BaseActivity list = openFromHome("Coffee mug comments");
		final WeShopCommentListView listView = commentList(list, 20);
		BaseActivity evaluation = write(list);
		// Two pictures exist, and only the one at position 1 is ticked, so one upload is awaited.
		WeShopEvaluationView view = done(pick(evaluation, 1), evaluation, 1);
		WeShopEvaluationView.getInputEdit(view).setText("Nice mug");
		view.findViewById(R.id.eval_submit).performClick();
		waitForToast("Thank you, it is sent");
		assertTrue(evaluation.isFinishing());
		// The list reacts to the result code alone, so no intent is passed.
		shadowOf(list).receiveResult(evaluation.getIntent(), shadowOf(evaluation).getResultCode(), null);
		waitFor("the new comment", new Callable<Boolean>() {
			public Boolean call() {
				return comment(listView, 0).content.equals("Nice mug");
			}
		});
		// The list reloads its first page of 20, with the new comment first and its one picture.
		assertEquals(20, WeShopCommentListView.getComments(listView).size());
		assertEquals(1, comment(listView, 0).images.size());
	}

	@Test
	public void anOrderIsEvaluatedWithTwoPicturesAndAnEmptyTextIsRefused() throws Exception {
		// The threads present now, to check later that the uploads leave no new "pool-" thread.
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		pictures(3);
		BaseActivity evaluation = write(openFromHome("My comments"));
		evaluation.contentLayout.getChildAt(0).findViewById(R.id.eval_submit).performClick();
		// Submitting with an empty text is refused with a toast, and nothing is sent.
		waitForToast("Please write something, up to 140 characters");

		BaseActivity picker = pick(evaluation, 0, 2);
		// Kept so that the server restarts on the same port the app points at.
		int port = server.port();
		// With the server stopped before done, both uploads fail and their tiles show retry.
		server.stop();
		picker.findViewById(R.id.album_done).performClick();
		shadowOf(evaluation).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
		final WeShopEvaluationView view = (WeShopEvaluationView) evaluation.contentLayout.getChildAt(0);
		waitFor("failed uploads", new Callable<Boolean>() {
			public Boolean call() {
				return WeShopEvaluationView.getAdapter(view).getEvaluationAt(0).showRetry == 1
						&& WeShopEvaluationView.getAdapter(view).getEvaluationAt(1).showRetry == 1;
			}
		});
		// the uploads leave no pool of their own behind
		for (Thread thread : Thread.getAllStackTraces().keySet())
			assertFalse(thread.getName(), thread.getName().startsWith("pool-") && !before.contains(thread));
		server = ShopServer.start(port);
		ApiUrls.loginStr = "L-alice";
		GridView grid = (GridView) WeShopEvaluationView.getPicGrid(view);
		// Each of the two tiles must show its retry button, and tapping it repeats that tile's
		// upload.
		for (int i = 0; i < 2; i++) {
			View retry = grid.getChildAt(i).findViewById(R.id.eval_retry);
			assertEquals(View.VISIBLE, retry.getVisibility());
			retry.performClick();
		}
		waitFor("the retried upload", new Callable<Boolean>() {
			public Boolean call() {
				return WeShopEvaluationView.getPicGroups(view).size() == 2;
			}
		});

		EditText input = WeShopEvaluationView.getInputEdit(view);
		input.setText("Arrived in good shape");
		// The counter shows what is left of 140: "Arrived in good shape" has 21 characters, and
		// 140 minus 21 is 119.
		assertEquals("119 characters left", ((TextView) view.findViewById(R.id.eval_count)).getText().toString());
		view.findViewById(R.id.eval_submit).performClick();
		waitForToast("Thank you, it is sent");
		// Submitting an order evaluation closes the screen with 60235.
		assertEquals(60235, shadowOf(evaluation).getResultCode());
		// The server's record of order 7 is finished and holds the text and both pictures.
		assertEquals("Finished", CommentApi.order(server, "7").getString("State"));
		assertEquals("Arrived in good shape", CommentApi.order(server, "7").getJSONObject("Evaluation").getString("Content"));
		assertEquals(2, CommentApi.order(server, "7").getJSONObject("Evaluation").getJSONArray("Images").length());
	}

	/** The phone's media scanner, which the camera intent asks for a content link to its file. */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Answers any method with the same content link under EXTRA_STREAM, so the camera intent
		 * always gets a link.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		public boolean onCreate() {
			// Returning true reports that the provider started.
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void picturesArePickedUpToNineAndTheCameraAddsOne() throws Exception {
		// Registers the provider under the authority "media", which the camera intent's request
		// uses.
		Robolectric.setupContentProvider(MediaScanner.class, "media");
		// Ten pictures, one more than the picker lets the user tick.
		pictures(10);
		BaseActivity evaluation = write(openFromHome("Coffee mug comments"));
		BaseActivity picker = pick(evaluation, 0, 1, 2, 3, 4, 5, 6, 7, 8);
		WeShopAlbumView album = (WeShopAlbumView) picker.contentLayout.getChildAt(0);
		assertEquals("9/9", WeShopAlbumView.getCountLabel(album).getText().toString());
		((GridView) picker.findViewById(R.id.album_grid)).performItemClick(null, 9, 9);
		assertEquals(10, WeShopAlbumView.getItems(album).size());
		assertNotNull(WeShopAlbumView.getShakeView(album).getAnimation());
		picker.findViewById(R.id.album_camera).performClick();
		// The camera button is also refused while nine are ticked, and the list is unchanged.
		assertEquals(10, WeShopAlbumView.getItems(album).size());

		GridView chosen = (GridView) picker.findViewById(R.id.album_selected);
		// Idles so the grid of chosen pictures lays out its tiles before one is tapped.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Tapping a chosen tile unticks it: the label drops to 8/9 and the done button shows 8.
		chosen.getChildAt(0).performClick();
		assertEquals("8/9", WeShopAlbumView.getCountLabel(album).getText().toString());
		assertEquals("Done (8)", ((TextView) picker.findViewById(R.id.album_done)).getText().toString());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		picker.findViewById(R.id.album_camera).performClick();
		// With storage removed, the camera button shows a dialog naming the storage state.
		assertEquals("Storage is not ready: removed", shadowOf(dialog()).getMessage().toString());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		picker.findViewById(R.id.album_camera).performClick();
		// With storage mounted, the camera is started with IMAGE_CAPTURE for request code 50001.
		ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
		assertEquals(50001, camera.requestCode);
		// The image is written at the path that the picker chose for the camera, as the camera app
		// would, before RESULT_OK is delivered.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(WeShopAlbumView.getCameraPath(album)));
		shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals("9/9", WeShopAlbumView.getCountLabel(album).getText().toString());
		// The shot takes index 8 and fills the ninth place; its path contains "camera-" and the
		// file exists.
		AlbumItem shot = (AlbumItem) WeShopAlbumView.getItems(album).get(8);
		assertTrue(shot.path.contains("camera-") && new File(shot.path).exists());
	}

	@Test
	public void aReplyThatCannotBeSentSaysSo() throws Exception {
		// my comments name an order, not the item that a comment is on
		final BaseActivity screen = openFromHome("My comments");
		// The user's own list is empty, and a reply sent from it fails.
		send(commentList(screen, 0), "Thanks");
		waitFor("the error", new Callable<Boolean>() {
			public Boolean call() {
				// String.valueOf turns a missing message into "null", which never equals the error
				// text, so the wait keeps polling.
				return screen.getString(R.string.error_unknow).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
			}
		});
	}

	@Test
	public void mineRefusedSaysWhyAndClosesTheProgress() throws Exception {
		final BaseActivity screen = openFromHome("Coffee mug comments");
		WeShopCommentListView view = commentList(screen, 20);
		// logged out since the list opened
		ApiUrls.loginStr = "";
		view.findViewById(R.id.comment_mode).performClick();
		waitFor("the refusal", new Callable<Boolean>() {
			public Boolean call() {
				// The refusal puts "Please log in" in the screen's tip view and leaves the
				// progress dialog no longer showing.
				return "Please log in".equals(screen.tipView.getText().toString()) && !ShadowDialog.getLatestDialog().isShowing();
			}
		});
	}
}
