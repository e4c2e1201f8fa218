/*
 * Lists comments page by page in an XListView. setData wires the list, adapter and buttons, gives
 * the activity's result listener to this view and posts CommentListLoadTask for the first load.
 * Scrolling to the end raises pageNumber and calls loadComments, which runs CommentLoadRunnable on
 * a new thread; the loading side then calls showComments, which posts CommentAppendRunnable and
 * afterwards clears refreshing, both through the view's handler. reloadComments starts again from
 * page 1, on a thread through CommentRefreshRunnable for action type 222 and posted to the handler
 * otherwise. The static accessors hand the runnables and listeners the view's state: the loading
 * and refreshing flags, page number and count, the reply fields and the query in request.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.XListView;

import unnamed.ActionItem;
import unnamed.CommentFetchRunnable;
import unnamed.CommentListAdapter;
import unnamed.CommentListLoadTask;
import unnamed.CommentLoadRunnable;
import unnamed.CommentPage;
import unnamed.CommentRefreshRunnable;
import unnamed.CommentResultListener;
import unnamed.CommentSubmitRunnable;
import unnamed.CommentDialogDismissListener;
import unnamed.ScrollStateListener;
import unnamed.LoadingDialog;
import unnamed.ListScrollCallback;

import java.util.ArrayList;

/**
 * The comments of an item (or, for action type 222, the user's own comments), 20 a page, with the
 * next page at the list's end; a reply box, and "write" that opens the evaluation screen.
 */
public class WeShopCommentListView extends LinearLayout implements ListScrollCallback {
	/** Action type of an item's comment list; its param names the item: "&SubjectID=..&ShopID=..". */
	public static final int TYPE_ITEM_COMMENTS = 1200;

	/** The query that the list sends; "&self=1" is added for the user's own comments. */
	public static class Request {
		/**
		 * Starts as the action's param in setData; the base query stays untouched in
		 * actionItem.actionParam.
		 */
		public String query;
	}

	private BaseActivity activity;
	private ActionItem actionItem;
	private ScrollStateListener scrollListener;
	private XListView listView;
	private CommentListAdapter adapter;
	/**
	 * The adapter is given this same list object, so items added through getComments are the rows
	 * the list shows.
	 */
	private ArrayList comments = new ArrayList();
	private CommentPage commentPage;
	/**
	 * Pages count from 1; onScroll raises it before a load and reloadComments sets it back to 1.
	 */
	private int pageNumber = 1;
	private int pageCount;
	/**
	 * True from reloadComments until the runnable that showComments posts after the append has
	 * run.
	 */
	private boolean refreshing;
	/**
	 * Guards onScroll against a second load while one runs; it is set true there and cleared only
	 * through setLoading.
	 */
	private boolean loading;
	private boolean selfMode;
	/**
	 * Bound to the thread that built the view, so posted work such as CommentAppendRunnable runs
	 * there.
	 */
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private ImageView refreshIcon;
	private Request request = new Request();
	private EditText replyInput;
	private InputMethodManager inputManager;
	private String replyText;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_comment_list, this);
		// One dialog per view; the mode icon shows it before starting its fetch.
		progressDialog = LoadingDialog.create(context);
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void setData(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		// request.query is what gets changed later, while getBaseQuery keeps returning the
		// unchanged actionParam.
		request.query = actionItem.actionParam;
		listView = (XListView) findViewById(R.id.comment_list);
		scrollListener = new ScrollStateListener(this);
		listView.setOnScrollListener(scrollListener);
		adapter = new CommentListAdapter(this, activity, scrollListener, comments);
		listView.setAdapter(adapter);
		refreshIcon = (ImageView) findViewById(R.id.comment_mode);
		refreshIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The dialog is shown on the UI thread first, then CommentFetchRunnable runs on
				// its own thread.
				progressDialog.show();
				new Thread(new CommentFetchRunnable(WeShopCommentListView.this)).start();
			}
		});
		replyInput = (EditText) findViewById(R.id.comment_input);
		findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Each tap on send starts a new thread for CommentSubmitRunnable; nothing here
				// stops a second tap while one is running.
				new Thread(new CommentSubmitRunnable(WeShopCommentListView.this)).start();
			}
		});
		findViewById(R.id.comment_write).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				write();
			}
		});
		// This view's CommentResultListener takes the activity's single listener slot, replacing
		// whatever was set there before.
		activity.activityResultListener = new CommentResultListener(this);
		// Posted rather than run, so the first load happens after setData returns, on the
		// handler's thread.
		handler.post(new CommentListLoadTask(this));
	}

	/** Opens the evaluation screen: a comment on this list's item, or for type 222 the evaluation of an order. */
	private void write() {
		ActionItem item = new ActionItem();
		item.type = WeShopEvaluationView.TYPE_EVALUATION;
		item.title = activity.getString(R.string.comment_write);
		// isComment is false only for action type 222, where the screen is an order evaluation
		// rather than a comment on the item.
		item.isComment = actionItem.type != 222;
		// Passes actionItem's own param, not request.query, so anything appended to the query is
		// not sent to the evaluation screen.
		item.actionParam = getBaseQuery(this);
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		activity.startActivityForResult(intent, 222);
	}

	/** At the list's end the next page loads. */
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A page loads only when no load is running, the first page has arrived, the list is not
		// on its last page, it has rows, and the last visible row reaches the end: first 12 plus
		// visible 8 against total 20 gives 20 >= 20 and loads page 2.
		if (!loading && commentPage != null && !listView.isLastPage && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Set before the thread starts, so scroll events that arrive while it runs do not
			// start another load.
			loading = true;
			pageNumber++;
			loadComments(this);
		}
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static ScrollStateListener getScrollListener(WeShopCommentListView view) {
		return view.scrollListener;
	}

	public static XListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static CommentListAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static int getPageNumber(WeShopCommentListView view) {
		return view.pageNumber;
	}

	public static void setPageNumber(WeShopCommentListView view, int pageNumber) {
		view.pageNumber = pageNumber;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getPostHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static ImageView getRefreshIcon(WeShopCommentListView view) {
		return view.refreshIcon;
	}

	public static boolean isSelfMode(WeShopCommentListView view) {
		return view.selfMode;
	}

	public static void setSelfMode(WeShopCommentListView view, boolean selfMode) {
		view.selfMode = selfMode;
	}

	public static Request getRequest(WeShopCommentListView view) {
		return view.request;
	}

	public static String getBaseQuery(WeShopCommentListView view) {
		return view.actionItem.actionParam;
	}

	public static EditText getReplyInput(WeShopCommentListView view) {
		return view.replyInput;
	}

	public static InputMethodManager getInputManager(WeShopCommentListView view) {
		return view.inputManager;
	}

	public static String getReplyText(WeShopCommentListView view) {
		return view.replyText;
	}

	public static void setReplyText(WeShopCommentListView view, String text) {
		view.replyText = text;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	/** Loads the page of pageNumber off the UI thread. */
	public static void loadComments(WeShopCommentListView view) {
		new Thread(new CommentLoadRunnable(view)).start();
	}

	/** Page 1 again, in place of the list. */
	public static void reloadComments(WeShopCommentListView view) {
		// Page number goes back to 1 before either path starts, so the load asks for the first
		// page.
		view.refreshing = true;
		view.pageNumber = 1;
		// Type 222 reloads through CommentRefreshRunnable on a new thread; every other type posts
		// CommentListLoadTask to the handler as setData does.
		if (view.actionItem.type == 222)
			new Thread(new CommentRefreshRunnable(view)).start();
		else
			view.handler.post(new CommentListLoadTask(view));
	}

	/** Called from the loading thread: the page goes into the list on the UI thread. */
	public static void showComments(final WeShopCommentListView view) {
		// Both runnables go to the same handler in order, so refreshing turns false only after the
		// page has been appended.
		view.handler.post(new unnamed.CommentAppendRunnable(view));
		view.handler.post(new Runnable() {
			public void run() {
				view.refreshing = false;
			}
		});
	}

	/**
	 * Hands the text to the activity's own showMessage.
	 */
	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		activity.showMessage(message);
	}

	/**
	 * A dialog titled with the app name; its OK button is wired to CommentDialogDismissListener
	 * with this view.
	 */
	public static void showError(WeShopCommentListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.AppName).setMessage(message)
				.setPositiveButton(R.string.ok, new CommentDialogDismissListener(view)).show();
	}
}
