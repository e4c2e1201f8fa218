/*
 * Hosts one action screen whose content is chosen from the launching intent. onCreate wires the
 * title bar and reads the ActionItem and InnerItem extras. It builds the drop-down menu from the
 * static menuItems and, for a group, the tabs. Then it runs a long series of independent checks on
 * extras and on actionItem.type, each of which can add a view to contentLayout. Views hook back in
 * through the public fields (refreshHandler, moduleCallback, menuHelper, stateCallback,
 * pauseHelper, restoreHelper, cancelListener, activityResultListener), which the lifecycle and
 * menu overrides forward to when set. Static setLoading and setProgress let outside code drive the
 * progress bar and the tab marker.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import cn.ralrotra.client2407215.view.WeShopAlbumView;
import cn.ralrotra.client2407215.view.WeShopCommentListView;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client2407215.view.WeShopSelectCityView;
import cn.ralrotra.client2407215.view.WeShopLoginView;
import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;
import cn.ralrotra.client2407215.view.WeShopUserInfoView;
import cn.ralrotra.client2407215.view.CShakeView;
import cn.ralrotra.client2407215.view.CommodityDetailPageView;
import cn.ralrotra.client2407215.view.ContentShowView;
import cn.ralrotra.client2407215.view.ModulePageView;
import cn.ralrotra.client2407215.view.PersonDetailPageView;
import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2407215.view.WeShopMessageLastListView;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;
import cn.ralrotra.client2407215.view.CListFullView;
import cn.ralrotra.client2407215.view.CListGalleryView;
import cn.ralrotra.client2407215.view.CListGridView;
import cn.ralrotra.client2407215.view.CListMapView;
import cn.ralrotra.client2407215.view.CListView;
import cn.ralrotra.client2407215.view.MListView;
import cn.ralrotra.client2407215.view.WeShopAroundDetailView;
import cn.ralrotra.client2407215.view.WeShopAroundView;
import cn.ralrotra.client2407215.view.WeShopCartView;
import cn.ralrotra.client2407215.view.WeShopFinishView;
import cn.ralrotra.client2407215.view.WeShopFriendDynamicView;
import cn.ralrotra.client2407215.view.WeShopLogisticView;
import cn.ralrotra.client2407215.view.WeShopMyOrderView;
import cn.ralrotra.client2407215.view.WeShopOrderCartView;
import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;
import cn.ralrotra.client2407215.view.WeShopShopHomeView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FormResult;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.AlarmTouchListener;
import unnamed.AsyncImageLoader;
import unnamed.CartRefreshClickListener;
import unnamed.ChunkedProgressTask;
import unnamed.ContentShowMenuHelper;
import unnamed.DetailResult;
import unnamed.FinishActivityClickListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.HomePage;
import unnamed.InnerItem;
import unnamed.ItemDetail;
import unnamed.LabeledItemView;
import unnamed.MessageHistoryCloseCallback;
import unnamed.MessageSession;
import unnamed.MenuBarClickListener;
import unnamed.ModuleCallback;
import unnamed.ModuleInfo;
import unnamed.RefreshableCallback;
import unnamed.UserInfoResult;

import java.util.ArrayList;

/**
 * The host of every action screen: a title bar with back, refresh and menu buttons, the group's
 * tabs, a tip line, and the content area that the action's view fills.
 */
public class BaseActivity extends Activity {
	/** The menu rows that home's catalog gives. */
	public static ArrayList menuItems;

	/**
	 * The container each branch of onCreate fills; the subclasses clear it and put their own view
	 * in.
	 */
	public LayoutRelative contentLayout;
	/**
	 * Starts out as the same object as contentLayout; it is a second reference, not a second
	 * layout.
	 */
	public LayoutRelative touchLayout;
	public TextView titleText;
	public TextView tipView;
	/**
	 * Set by a content view; onResume shows the refresh button only while it is non-null.
	 */
	public RefreshableCallback refreshHandler;
	/** called on each resume */
	public ModuleCallback moduleCallback;
	/** builds the options menu, when the screen has one */
	public ContentShowMenuHelper menuHelper;
	/** the shop map's parts that follow the screen's life */
	public unnamed.StateSavableCallback stateCallback;
	public unnamed.CancelListener cancelListener;
	public unnamed.CListMapPauseHelper pauseHelper;
	public unnamed.CListMapRestoreHelper restoreHelper;
	/**
	 * Created in onCreate before any content view, so views built there can use it; it is also
	 * handed to the menu bar.
	 */
	public AsyncImageLoader imageLoader;
	public ActionItem actionItem;
	public PopupWindow popupWindow;
	/**
	 * Display width in pixels, set before the content views are built.
	 */
	public int screenWidth;
	/** the placeholder while an image loads; null for none */
	public Object imageOptions;
	/** The screen's handler of the results of the screens that it opens. */
	public ActivityResultListener activityResultListener;
	/**
	 * Display height in pixels; it is assigned partway through onCreate, after the views for the
	 * extras checked above it were created.
	 */
	public int screenHeight;
	private InnerItem innerItem;
	private LinearLayout tabBar;
	private View tabIndicator;
	/**
	 * Width of one tab in pixels, set by initTabs; selectTab uses it to turn a tab index into the
	 * marker's left margin.
	 */
	private int tabWidth;
	private ProgressBar progressBar;
	private Button refreshButton;
	/**
	 * Created at most once, by the first initTitleBar call that has rows; setCloseListener does
	 * nothing while it is null.
	 */
	private BaseMenuBar menuBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the application's list of activities.
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base);
		imageLoader = new AsyncImageLoader(this);
		popupWindow = new PopupWindow(this);
		contentLayout = (LayoutRelative) findViewById(R.id.contentlayout);
		touchLayout = contentLayout;
		titleText = (TextView) findViewById(R.id.titletext);
		tipView = (TextView) findViewById(R.id.tipview);
		tabBar = (LinearLayout) findViewById(R.id.tabbar);
		tabIndicator = findViewById(R.id.tabindicator);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		refreshButton = (Button) findViewById(R.id.refreshbutton);
		// Each listener gets the activity itself so it can call back into the public methods
		// below.
		findViewById(R.id.backbutton).setOnClickListener(new FinishActivityClickListener(this));
		refreshButton.setOnClickListener(new CartRefreshClickListener(this));
		tipView.setOnClickListener(new HideViewClickListener(this));
		findViewById(R.id.titlebar).setOnTouchListener(new ActivityTouchListener(this));
		contentLayout.setOndispatchTouchEvent(new AlarmTouchListener(this));

		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		// The title comes from the ActionItem when there is one; the menu uses the static
		// menuItems, so every screen opened after they are set gets the same rows.
		initTitleBar(actionItem == null ? null : actionItem.title, menuItems);
		// Tabs appear only when the inner item marks a group; initTabs reads
		// innerItem.group.items.
		if (innerItem != null && innerItem.isGroup)
			initTabs();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// The checks below are separate ifs, not an else-if chain: each one is tested, and an
		// intent that matches more than one adds more than one view to contentLayout, in this
		// order.
		if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView page = new WeShopDetailPageView(this);
			contentLayout.addView(page, new RelativeLayout.LayoutParams(-1, -1));
			page.setData(this, actionItem, (ItemDetail) intent.getSerializableExtra("WeShopItemInfo"));
		}
		// Both this hasExtra test and the actionItem != null tests further down need the item to
		// be present before its type is read; -1, -1 is MATCH_PARENT for width and height.
		if (intent.hasExtra("ActionItem") && actionItem.type == 210)
			contentLayout.addView(new WeShopReceiverAddressMgtView(this), -1, -1);
		if (intent.hasExtra("ActionItem") && (actionItem.type == 211 || actionItem.type == 213))
			contentLayout.addView(new WeShopReceiverAddressAddView(this), -1, -1);
		if (intent.hasExtra("ActionItem") && actionItem.type == 200004)
			contentLayout.addView(new WeShopReceiverAddressDetailView(this), -1, -1);
		if (intent.hasExtra("ActionItem") && actionItem.type == 200005)
			contentLayout.addView(new WeShopSelectCityView(this), -1, -1);
		if (actionItem != null && actionItem.type == 200010)
			contentLayout.addView(new WeShopShopHomeView(this, actionItem), new RelativeLayout.LayoutParams(-1, -1));
		if (actionItem != null && actionItem.type == 1300)
			contentLayout.addView(new WeShopAroundView(this), new RelativeLayout.LayoutParams(-1, -1));
		if (intent.hasExtra("AroundShopDetail")) {
			WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
			detail.setData(this, (unnamed.ShopInfo) intent.getSerializableExtra("AroundShopDetail"));
			contentLayout.addView(detail, new RelativeLayout.LayoutParams(-1, -1));
		}
		if (intent.hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(this);
			dynamics.bind(this, (unnamed.FriendDynamicResult) intent.getSerializableExtra("FriendDynamicList"));
			contentLayout.addView(dynamics, new RelativeLayout.LayoutParams(-1, -1));
		}
		if (intent.hasExtra("ListInfo")) {
			CListView list = new CListView(this);
			list.load(this, actionItem, (unnamed.ListResult) intent.getSerializableExtra("ListInfo"));
			contentLayout.addView(list, new RelativeLayout.LayoutParams(-1, -1));
		}
		if (intent.hasExtra("PhoneLogin"))
			contentLayout.addView(new WeShopLoginView(this).setData(this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		if (intent.hasExtra("UserInfo"))
			contentLayout.addView(new WeShopUserInfoView(this).setData(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams")));
		if (intent.hasExtra("HomePage"))
			contentLayout.addView(new WeShopPersonalCenterView(this).bindData(this, actionItem, (HomePage) intent.getSerializableExtra("HomePage")), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		if (intent.hasExtra("ModulePage")) {
			ModulePageView page = new ModulePageView(this);
			contentLayout.addView(page, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			page.bind(this, actionItem, (ModuleInfo) intent.getSerializableExtra("ModulePage"));
		}
		// These four views get bind(this, actionItem), but this method does not add them to
		// contentLayout.
		if (actionItem != null && actionItem.type == 2100)
			new CommodityDetailPageView(this).bind(this, actionItem);
		if (actionItem != null && actionItem.type == 200009)
			new PersonDetailPageView(this).bind(this, actionItem);
		if (actionItem != null && actionItem.type == 2101)
			new ContentShowView(this).bind(this, actionItem);
		if (actionItem != null && actionItem.type == 2102)
			new CShakeView(this).bind(this, actionItem);
		if (intent.hasExtra("ApiFormShowList")) {
			ActionView form = new ActionView(this);
			contentLayout.addView(form, new RelativeLayout.LayoutParams(-1, -1));
			form.bind(this, actionItem, (FormResult) intent.getSerializableExtra("ApiFormShowList"), 0);
		}
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		if (intent.hasExtra("ActionItem") && actionItem.type == 1900)
			contentLayout.addView(new WeShopMessageLastListView(this), -1, -1);
		if (intent.hasExtra("MessageSession")) {
			WeShopMessageHistroyListView chat = new WeShopMessageHistroyListView(this);
			chat.setData(this, (MessageSession) intent.getSerializableExtra("MessageSession"));
			contentLayout.addView(chat, -1, -1);
		}
		if (actionItem != null && (actionItem.type == 222 || actionItem.type == WeShopCommentListView.TYPE_ITEM_COMMENTS)) {
			WeShopCommentListView comments = new WeShopCommentListView(this);
			contentLayout.addView(comments, new RelativeLayout.LayoutParams(-1, -1));
			comments.setData(this, actionItem);
		}
		if (actionItem != null && actionItem.type == WeShopEvaluationView.TYPE_EVALUATION) {
			WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
			contentLayout.addView(evaluation, new RelativeLayout.LayoutParams(-1, -1));
			evaluation.setData(this, actionItem);
		}
		if (actionItem != null && actionItem.type == 200007) {
			WeShopAlbumView album = new WeShopAlbumView(this);
			contentLayout.addView(album, new RelativeLayout.LayoutParams(-1, -1));
			album.setData(this, intent.getStringExtra("CoverInfo"), intent.getParcelableArrayListExtra("SelectedPics"));
		}
		if (actionItem != null && actionItem.type == 200002) { // an item's pictures, in the album
			// The "Pictures" extra must be an ArrayList of strings; toArray(new String[0]) makes
			// an array of the right size, e.g. three URLs give a String[3] passed as "piclist".
			startActivity(new Intent(this, AlbumActivity.class).putExtra("piclist",
					(String[]) ((ArrayList) intent.getSerializableExtra("Pictures")).toArray(new String[0])));
			// finish() does not end onCreate: the checks after this one still run on this activity
			// before it closes.
			finish();
		}
		if (actionItem != null && actionItem.type == 2300)
			contentLayout.addView(new CListMapView(this), new RelativeLayout.LayoutParams(-1, -1));
		if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView cart = new WeShopCartView(this);
			contentLayout.addView(cart, new RelativeLayout.LayoutParams(-1, -1));
			cart.setData(this, (unnamed.CartResponse) intent.getSerializableExtra("ShopCartListInfo"));
		}
		if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView order = new WeShopOrderSubmitView(this);
			contentLayout.addView(order, new RelativeLayout.LayoutParams(-1, -1));
			order.setData(this, (unnamed.OrderConfirmResult) intent.getSerializableExtra("WsOrderInfo"));
		}
		if (intent.hasExtra("useCouponList")) {
			MListView coupons = new MListView(this);
			contentLayout.addView(coupons, new RelativeLayout.LayoutParams(-1, -1));
			coupons.setData(this, actionItem, (unnamed.UsableCouponListResult) intent.getSerializableExtra("useCouponList"));
		}
		if (actionItem != null && actionItem.type == 1500)
			contentLayout.addView(new WeShopOrderCartView(this), new RelativeLayout.LayoutParams(-1, -1));
		if (actionItem != null && actionItem.type == 2200)
			contentLayout.addView(new CListFullView(this, actionItem), new RelativeLayout.LayoutParams(-1, -1));
		if (actionItem != null && actionItem.type == 2201)
			contentLayout.addView(new CListGridView(this, actionItem), new RelativeLayout.LayoutParams(-1, -1));
		if (actionItem != null && actionItem.type == 2202)
			contentLayout.addView(new CListGalleryView(this, actionItem), new RelativeLayout.LayoutParams(-1, -1));
		if (actionItem != null && actionItem.type == 232) {
			WeShopMyOrderView orders = new WeShopMyOrderView(this);
			contentLayout.addView(orders, new RelativeLayout.LayoutParams(-1, -1));
			orders.setData(this, actionItem, intent.getStringExtra("MyOrderList"));
		}
		if (actionItem != null && actionItem.type == WeShopMyOrderView.TYPE_ORDER_DETAIL) {
			WeShopOrderDetailPage detail = new WeShopOrderDetailPage(this);
			contentLayout.addView(detail, new RelativeLayout.LayoutParams(-1, -1));
			detail.setData(this);
		}
		if (actionItem != null && actionItem.type == 1702) {
			WeShopLogisticView logistic = new WeShopLogisticView(this);
			contentLayout.addView(logistic, new RelativeLayout.LayoutParams(-1, -1));
			logistic.setData(this, actionItem);
		}
		if (actionItem != null && actionItem.type == 200003) {
			WeShopFinishView finish = new WeShopFinishView(this);
			contentLayout.addView(finish, new RelativeLayout.LayoutParams(-1, -1));
			// Missing extras fall back to false for "buyok" and 0 for "toUID".
			finish.setData(this, intent.getBooleanExtra("buyok", false), intent.getLongExtra("toUID", 0));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of screens started from here go to the listener a content view registered; with
		// none set, only the default handling runs.
		if (activityResultListener != null)
			activityResultListener.onActivityResult(requestCode, resultCode, data);
	}

	/** A form's page, when it names one, opens in the browser. */
	public void load(String url, String extra) {
		// Null and empty URLs are ignored; any other string is parsed and handed to whatever app
		// handles ACTION_VIEW.
		if (url != null && url.length() > 0)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** The menu's "Close" row runs it. */
	public void setCloseListener(MessageHistoryCloseCallback listener) {
		if (menuBar != null)
			BaseMenuBar.setCloseListener(menuBar, listener);
	}

	/** Sets the title, and adds the drop-down menu when there are rows for it. */
	public void initTitleBar(String title, ArrayList items) {
		if (title != null)
			setTitleText(title);
		// The menuBar == null test means later calls can change the title but never add a second
		// menu bar.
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
		// Precondition: innerItem.group.items is non-empty, since its size divides the display
		// width.
		ArrayList items = innerItem.group.items;
		tabBar.setVisibility(View.VISIBLE);
		// Integer division, e.g. a 720-pixel display and 3 items give tabWidth 240; any remainder
		// pixels are left over.
		tabWidth = getWindowManager().getDefaultDisplay().getWidth() / items.size();
		RelativeLayout.LayoutParams indicator = (RelativeLayout.LayoutParams) tabIndicator.getLayoutParams();
		indicator.width = tabWidth;
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			LabeledItemView tab = new LabeledItemView(this, this);
			tab.label.setText(item.title);
			// A tab is selected only when both actionId and type match the current action, so
			// items with the same id but different types are distinct tabs.
			tab.label.setSelected(actionItem != null && item.actionId == actionItem.actionId && item.type == actionItem.type);
			if (tab.label.isSelected())
				indicator.leftMargin = i * tabWidth;
			// The first tab has no divider to its left.
			tab.divider.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
			tab.setOnClickListener(new ActivityIndexClickListener(this, i));
			// Width 0 with weight 1 gives every tab an equal share of the bar.
			tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		tabIndicator.setLayoutParams(indicator);
		tabIndicator.setVisibility(View.VISIBLE);
	}

	/** Opens the group's action at the index in place of this one, the tab marker moving there in steps. */
	public void selectTab(int index, boolean replace) {
		// Precondition: a group screen, so innerItem and actionItem are set, and index is within
		// the group's items.
		ActionItem item = (ActionItem) innerItem.group.items.get(index);
		// Tapping the current tab does nothing: it neither relaunches nor finishes.
		if (item.actionId == actionItem.actionId && item.type == actionItem.type)
			return;
		if (replace) {
			// Pixels the marker must move, e.g. tabWidth 240, marker at 480 and index 0 give
			// distance -480.
			int distance = index * tabWidth - ((RelativeLayout.LayoutParams) tabIndicator.getLayoutParams()).leftMargin;
			// Eight steps per tab width, never below 1 pixel; for tabWidth 240 the step is 30,
			// sent as -30 when moving left, with the absolute distance 480 as the first argument.
			int step = Math.max(1, tabWidth / 8);
			new ChunkedProgressTask(this).execute(new Integer[] { Integer.valueOf(Math.abs(distance)), Integer.valueOf(distance < 0 ? -step : step) });
		}
		// The new action starts with the same InnerItem, so its screen shows the same tabs.
		ActionLauncher.launch(this, item, innerItem);
		// Only a replacing switch closes this screen; otherwise it stays on the back stack under
		// the new one.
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
		// Each call schedules its own hide 3000 ms later; a tap hides the tip earlier through the
		// listener set in onCreate.
		tipView.postDelayed(new HideViewRunnable(this), 3000);
	}

	/** A form result's content, in a dialog with the title when there is one. */
	public void handleResult(String content, String title) {
		// A null title leaves the dialog without one; the close button has no listener, so
		// pressing it only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle(title).setMessage(content).setPositiveButton(R.string.common_dialog_close, null).show();
	}

	/** A list's message, when it has one, shows in the tip line. */
	public void onResult(unnamed.ListResult result) {
		// status and its message must be non-null; an empty message shows nothing.
		if (result != null && result.status.message.length() > 0)
			showMessage(result.status.message);
	}

	/** The refresh button shows when the screen has set a refresh handler. */
	@Override
	protected void onResume() {
		super.onResume();
		// Re-evaluated on every resume, so a handler set after onCreate shows the button the next
		// time the screen resumes.
		refreshButton.setVisibility(refreshHandler == null ? View.GONE : View.VISIBLE);
		if (moduleCallback != null)
			moduleCallback.onResume();
	}

	/** A loaded detail page's title goes to the title bar. */
	public void showDetail(DetailResult detail) {
		// detail.detail.title must be non-null; an empty title keeps the current one.
		if (detail != null && detail.detail.title.length() > 0)
			setTitleText(detail.detail.title);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Without a helper the platform default decides; with one, returning true keeps the menu
		// shown after the helper refreshes its items.
		if (menuHelper == null)
			return super.onPrepareOptionsMenu(menu);
		menuHelper.refreshMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The selection goes to the helper's content view, whose boolean is returned as whether
		// the item was handled.
		return menuHelper != null ? menuHelper.contentView.onMenuItemSelected(item) : super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwarded after the platform's own pause handling, only when a map screen has set the
		// helper.
		if (pauseHelper != null)
			pauseHelper.pauseMap();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (stateCallback != null)
			stateCallback.onSaveInstanceState2(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (restoreHelper != null)
			restoreHelper.restoreState(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The platform's teardown runs first, then the listener a content view registered.
		if (cancelListener != null)
			cancelListener.onDestroy();
	}

	/** A touch anywhere closes the open popup. */
	public void hidePopups() {
		// Does nothing when the popup is not showing.
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	public static void setLoading(BaseActivity activity, boolean loading) {
		// Static so code holding the activity can toggle the private progress bar; GONE also
		// removes it from the layout.
		activity.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	/** Moves the tab marker by the delta. */
	public static void setProgress(BaseActivity activity, int delta) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.tabIndicator.getLayoutParams();
		// A positive delta moves the marker right and a negative one left; e.g. a step of 30
		// applied 16 times moves it 480 pixels.
		params.leftMargin += delta;
		activity.tabIndicator.setLayoutParams(params);
	}
}
