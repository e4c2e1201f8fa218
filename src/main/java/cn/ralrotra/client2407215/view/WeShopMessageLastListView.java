/*
 * Lists the recent conversations. The constructor inflates the layout and attaches a scroll
 * listener that wraps MessageLastScrollListener. It also installs a result listener on the
 * activity and starts loadTask on a new thread for the first page. When a page arrives,
 * onMessagesLoaded records the page count, clears loading and posts AppendItemsRunnable to the UI
 * thread. Helpers share the paging state (loading, pageIndex, pageCount, messages, adapter)
 * through the static accessors.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.AppendItemsRunnable;
import unnamed.MessageLastDialogDismissListener;
import unnamed.ScrollStateListener;
import unnamed.LoadMessagesTask;
import unnamed.MessageLastResultListener;
import unnamed.MessageLastScrollListener;
import unnamed.MessageListAdapter;
import unnamed.MessageListResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The recent conversations, 20 a page; the next page loads at the list's end.
 */
public class WeShopMessageLastListView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Bound to the constructing thread; onMessagesLoaded posts UI work here from the loading
	 * thread.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Cleared by onMessagesLoaded; helpers read it through isLoading and set it through
	 * setLoading.
	 */
	private boolean loading;
	private MessageListResult messageResult;
	private View loadingView;
	private ArrayList messages = new ArrayList();
	/**
	 * Counts from 1; nextPage advances it and setPageIndex resets it.
	 */
	private int pageIndex = 1;
	/**
	 * 0 until the first page arrives; then it is taken from the result's pageInfo.
	 */
	private int pageCount;
	private MessageListAdapter listAdapter;
	private ListView listView;
	private ScrollStateListener scrollListener;
	/**
	 * Parses times in the form "yyyy-MM-dd HH:mm".
	 */
	private DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * The display form keeps month, day and time and drops the year.
	 */
	private DateFormat outputDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private Runnable loadTask = new LoadMessagesTask(this);

	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_message_last, this);
		listView = (ListView) findViewById(R.id.message_list);
		loadingView = findViewById(R.id.message_loading);
		scrollListener = new ScrollStateListener(new MessageLastScrollListener(this));
		listView.setOnScrollListener(scrollListener);
		// Replaces any earlier result listener on the activity.
		activity.activityResultListener = new MessageLastResultListener(this);
		// The first page is fetched on a new thread, so the constructor returns before any data
		// has arrived.
		new Thread(loadTask).start();
	}

	/** Runs on the loading thread. */
	public static void onMessagesLoaded(WeShopMessageLastListView v) {
		// messageResult must already have been set through setMessageResult, because its pageInfo
		// is read here.
		v.pageCount = v.messageResult.pageInfo.pageCount;
		// Cleared before the append is posted, so a later scroll can request the next page.
		v.loading = false;
		v.uiHandler.post(new AppendItemsRunnable(v));
	}

	public static void showMessage(WeShopMessageLastListView v, BaseActivity activity, String message) {
		// The loading indicator is hidden before the dialog is shown.
		v.loadingView.setVisibility(View.GONE);
		new AlertDialog.Builder(activity).setTitle(R.string.AppName).setMessage(message)
				.setPositiveButton(R.string.ok, new MessageLastDialogDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopMessageLastListView v) {
		return v.uiHandler;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	public static MessageListResult getMessageResult(WeShopMessageLastListView v) {
		return v.messageResult;
	}

	public static void setMessageResult(WeShopMessageLastListView v, MessageListResult result) {
		v.messageResult = result;
	}

	public static View getLoadingView(WeShopMessageLastListView v) {
		return v.loadingView;
	}

	public static List getMessageList(WeShopMessageLastListView v) {
		return v.messages;
	}

	public static int getPageIndex(WeShopMessageLastListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageLastListView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static void nextPage(WeShopMessageLastListView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMessageLastListView v) {
		return v.pageCount;
	}

	public static MessageListAdapter getListAdapter(WeShopMessageLastListView v) {
		return v.listAdapter;
	}

	public static void setListAdapter(WeShopMessageLastListView v, MessageListAdapter adapter) {
		v.listAdapter = adapter;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static ScrollStateListener getScrollListener(WeShopMessageLastListView v) {
		return v.scrollListener;
	}

	public static DateFormat getInputDateFormat(WeShopMessageLastListView v) {
		return v.inputDateFormat;
	}

	public static DateFormat getOutputDateFormat(WeShopMessageLastListView v) {
		return v.outputDateFormat;
	}

	public static Runnable getLoadTask(WeShopMessageLastListView v) {
		return v.loadTask;
	}
}
