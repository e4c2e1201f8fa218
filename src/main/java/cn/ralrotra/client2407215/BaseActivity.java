package cn.ralrotra.client2407215;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.component.LayoutRelative;
import cn.ralrotra.client2407215.view.ActionView;
import cn.ralrotra.client2407215.view.BaseMenuBar;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult2;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.AlarmTouchListener;
import unnamed.AsyncImageLoader;
import unnamed.CartRefreshClickListener;
import unnamed.FinishActivityClickListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.InnerItem;
import unnamed.LabeledItemView;
import unnamed.MenuBarClickListener;
import unnamed.RefreshableCallback;

import java.util.ArrayList;

/**
 * The host of every action screen: a title bar with back, refresh and menu buttons, the group's
 * tabs, a tip line, and the content area that the action's view fills.
 */
public class BaseActivity extends Activity {
	/** The menu rows that home's catalog gives. */
	public static ArrayList menuItems;

	public LayoutRelative contentLayout;
	public LayoutRelative touchLayout;
	public TextView titleText;
	public TextView tipView;
	public RefreshableCallback refreshHandler;
	public AsyncImageLoader imageLoader;
	public ActionItem actionItem;
	public PopupWindow popupWindow;
	public ActivityResultListener activityResultListener;
	private InnerItem innerItem;
	private LinearLayout tabBar;
	private ProgressBar progressBar;
	private Button refreshButton;
	private BaseMenuBar menuBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base);
		imageLoader = new AsyncImageLoader(this);
		contentLayout = (LayoutRelative) findViewById(R.id.contentlayout);
		touchLayout = contentLayout;
		titleText = (TextView) findViewById(R.id.titletext);
		tipView = (TextView) findViewById(R.id.tipview);
		tabBar = (LinearLayout) findViewById(R.id.tabbar);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		refreshButton = (Button) findViewById(R.id.refreshbutton);
		findViewById(R.id.backbutton).setOnClickListener(new FinishActivityClickListener(this));
		refreshButton.setOnClickListener(new CartRefreshClickListener(this));
		tipView.setOnClickListener(new HideViewClickListener(this));
		findViewById(R.id.titlebar).setOnTouchListener(new ActivityTouchListener(this));
		contentLayout.setOndispatchTouchEvent(new AlarmTouchListener(this));

		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		initTitleBar(actionItem == null ? null : actionItem.title, menuItems);
		if (innerItem != null && innerItem.isGroup)
			initTabs();
		if (intent.hasExtra("ApiFormShowList")) {
			ActionView form = new ActionView(this);
			contentLayout.addView(form, new RelativeLayout.LayoutParams(-1, -1));
			form.bind(this, actionItem, (ActionResult2) intent.getSerializableExtra("ApiFormShowList"), 0);
		}
	}

	/** The result goes to the view that waits for it. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null)
			activityResultListener.onActivityResult(requestCode, resultCode, data);
	}

	/** A form's page, when it names one, opens in the browser. */
	public void load(String url, String extra) {
		if (url != null && url.length() > 0)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** Sets the title, and adds the drop-down menu when there are rows for it. */
	public void initTitleBar(String title, ArrayList items) {
		if (title != null)
			setTitleText(title);
		if (items != null && items.size() > 0 && menuBar == null) {
			menuBar = new BaseMenuBar(this, items, "", imageLoader);
			((FrameLayout) findViewById(R.id.menubarholder)).addView(menuBar);
			View menuButton = findViewById(R.id.menubutton);
			menuButton.setVisibility(View.VISIBLE);
			menuButton.setOnClickListener(new MenuBarClickListener(menuBar));
		}
	}

	/** One tab for each action of the group; this screen's action is the selected one. */
	private void initTabs() {
		ArrayList items = innerItem.group.items;
		tabBar.setVisibility(View.VISIBLE);
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			LabeledItemView tab = new LabeledItemView(this, this);
			tab.label.setText(item.title);
			tab.label.setSelected(actionItem != null && item.actionId == actionItem.actionId && item.type == actionItem.type);
			tab.divider.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
			tab.setOnClickListener(new ActivityIndexClickListener(this, i));
			tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
	}

	/** Opens the group's action at the index in place of this one. */
	public void selectTab(int index, boolean replace) {
		ActionItem item = (ActionItem) innerItem.group.items.get(index);
		if (item.actionId == actionItem.actionId && item.type == actionItem.type)
			return;
		ActionLauncher.launch(this, item, innerItem);
		if (replace)
			finish();
	}

	public void setTitleText(String title) {
		titleText.setText(title);
	}

	/** Shows a tip line that hides itself after a while or on a tap. */
	public void showMessage(String message) {
		tipView.setText(message);
		tipView.setVisibility(View.VISIBLE);
		tipView.postDelayed(new HideViewRunnable(this), 3000);
	}

	/** The refresh button shows when the screen has set a refresh handler. */
	@Override
	protected void onResume() {
		super.onResume();
		refreshButton.setVisibility(refreshHandler == null ? View.GONE : View.VISIBLE);
	}

	/** A touch anywhere closes the open popup. */
	public void hidePopups() {
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	public static void setLoading(BaseActivity activity, boolean loading) {
		activity.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		if (loading)
			activity.progressBar.setProgress(0);
	}

	public static void setProgress(BaseActivity activity, int delta) {
		activity.progressBar.incrementProgressBy(delta);
	}
}
