/*
 * A chat screen for one MessageSession. setData inflates the layout, wires the send input and the
 * close listener, then starts HistoryLoader. The paging state (pageIndex starting at 1, pageCount,
 * messages, loading, time texts) is shared with helper classes through static accessors. onSend
 * posts the text on a new thread and, on success, resets the messages and page, then runs loadTask
 * on that same thread. onHistoryLoaded hands the UI update to MessageHistoryRefresher on the
 * handler's thread.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.MySendMessage;

import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.HistoryLoader;
import unnamed.LoadResult;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryCloseListener;
import unnamed.MessageHistoryDismissListener;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageHistoryRefresher;
import unnamed.MessageHistoryResult;
import unnamed.MessageSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * A chat with one user, 10 messages a page with older pages above, and the input that sends.
 */
public class WeShopMessageHistroyListView extends RelativeLayout implements MySendMessage.OnSendListener {
	public MessageHistoryAdapter adapter;
	private BaseActivity activity;
	/**
	 * Bound to the thread that constructs the view; onHistoryLoaded posts UI work here from the
	 * loading thread.
	 */
	private Handler handler = new Handler();
	private boolean loading;
	private MessageHistoryResult historyResult;
	private MessageSession sessionInfo;
	/**
	 * Counts from 1; onSend resets it to 1 and nextPage advances it.
	 */
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * onSend replaces this list with a new one rather than clearing it, so a list obtained earlier
	 * from getMessages keeps the old messages.
	 */
	private ArrayList messages = new ArrayList();
	private ListView listView;
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private String lastTimeText;
	private String latestTime;
	private boolean loadMoreDisabled;
	/**
	 * Built at field initialisation with this view. onSend calls it directly on the send thread,
	 * not through the handler.
	 */
	private Runnable loadTask = new MessageHistoryLoadTask(this);
	private View previewPanel;
	private ImageView previewImageView;
	private TextView previewTitleView;
	private TextView previewPriceView;
	private MySendMessage sendMessage;

	/**
	 * Nothing is inflated here, so every child-view field stays null until setData runs.
	 */
	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, MessageSession session) {
		this.activity = activity;
		this.sessionInfo = session;
		// The layout is inflated only here, so setData must come before any accessor that returns
		// a child view.
		inflate(activity, R.layout.weshop_message_history, this);
		listView = (ListView) findViewById(R.id.history_list);
		previewPanel = findViewById(R.id.preview_panel);
		previewImageView = (ImageView) findViewById(R.id.preview_image);
		previewTitleView = (TextView) findViewById(R.id.preview_title);
		previewPriceView = (TextView) findViewById(R.id.preview_price);
		sendMessage = (MySendMessage) findViewById(R.id.send_message);
		// Registers this view, so its onSend runs when the send control is used.
		sendMessage.setSendListener(this);
		activity.setTitleText(session.name);
		// Installs the close handling for this screen on the activity.
		activity.setCloseListener(new MessageHistoryCloseListener(this));
		// The first page loads only after the session and views above have been set.
		new HistoryLoader(this).loadHistory();
	}

	/** Sends the typed text, then loads the chat again from its newest page. */
	@Override
	public void onSend() {
		EditText input = MySendMessage.getInputView(sendMessage);
		final String text = input.getText().toString().trim();
		// Text that is empty after trimming is not sent, and the input keeps what was typed.
		if (text.length() == 0)
			return;
		// The box is cleared before the request, so the text is gone from the input even if
		// sending fails.
		input.setText("");
		new Thread() {
			public void run() {
				try {
					LoadResult status = ApiClient.sendMessage(activity, sessionInfo.sessionId, text);
					// On failure the server's message is shown, and the current messages and page
					// stay as they were.
					if (!status.success) {
						ActionLauncher.showError(activity, status.message, status);
						return;
					}
					// A new list and page 1 make the reload start again from the newest page
					// instead of appending to the old pages.
					messages = new ArrayList();
					pageIndex = 1;
					// Runs synchronously on this background thread, after the send has succeeded.
					loadTask.run();
				} catch (Exception e) {
					// Any exception from sending or reloading is reported with its own message and
					// no status.
					ActionLauncher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	/** Runs on the loading thread. */
	public static void onHistoryLoaded(WeShopMessageHistroyListView v) {
		// The refresher is posted so that it runs on the handler's thread rather than on the
		// loading thread.
		v.handler.post(new MessageHistoryRefresher(v));
	}

	public static void showMessage(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.AppName).setMessage(message)
				.setPositiveButton(R.string.ok, new MessageHistoryDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	public static MessageHistoryResult getHistoryResult(WeShopMessageHistroyListView v) {
		return v.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView v, MessageHistoryResult result) {
		v.historyResult = result;
	}

	public static MessageSession getSessionInfo(WeShopMessageHistroyListView v) {
		return v.sessionInfo;
	}

	public static int getPageIndex(WeShopMessageHistroyListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageHistroyListView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static void nextPage(WeShopMessageHistroyListView v) {
		v.pageIndex++;
	}

	public static void setPageCount(WeShopMessageHistroyListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static String getLastTimeText(WeShopMessageHistroyListView v) {
		return v.lastTimeText;
	}

	public static void setLastTimeText(WeShopMessageHistroyListView v, String time) {
		v.lastTimeText = time;
	}

	public static void setLatestTime(WeShopMessageHistroyListView v, String time) {
		v.latestTime = time;
	}

	public static boolean isLoadMoreDisabled(WeShopMessageHistroyListView v) {
		return v.loadMoreDisabled;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}

	public static Iterable getImages(WeShopMessageHistroyListView v) {
		// Comes from the session passed to setData, so it throws if called before setData.
		return v.sessionInfo.images;
	}

	public static View getPreviewPanel(WeShopMessageHistroyListView v) {
		return v.previewPanel;
	}

	public static View getPreviewCloseView(WeShopMessageHistroyListView v) {
		// Looked up on each call instead of being cached in a field.
		return v.findViewById(R.id.preview_close);
	}

	public static View getPreviewArrow(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.preview_arrow);
	}

	public static ImageView getPreviewImageView(WeShopMessageHistroyListView v) {
		return v.previewImageView;
	}

	public static TextView getPreviewTitleView(WeShopMessageHistroyListView v) {
		return v.previewTitleView;
	}

	public static TextView getPreviewPriceView(WeShopMessageHistroyListView v) {
		return v.previewPriceView;
	}
}
