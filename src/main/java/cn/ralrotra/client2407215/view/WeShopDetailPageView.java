/*
 * Builds an item page from an ItemDetail in setData. It fills the gallery, texts and buttons,
 * builds the SKU option rows, the favourites strip, the comment list and up to three shop-item
 * rows, selects tab 0, and runs DetailDataLoader last. The work is spread over many small listener
 * and runnable classes, each holding this view and reaching its fields through the static
 * accessors; a daemon thread runs DetailAutoScrollRunnable, and getHandler exposes the handler
 * made in the constructor. The SKU choice is kept as a major and a minor index into
 * detail.sku.records, laid out one major option after another, and the unit price and quantity
 * give the total shown. The page also takes the activity's touch hook and cancel listener.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.AutoGallery;
import cn.ralrotra.client2407215.component.MyBorderTextView;
import cn.ralrotra.client2407215.component.MyRange;

import unnamed.ActionItem;
import unnamed.BuyClickListener;
import unnamed.CancelTasksListener;
import unnamed.CartCountLoadTask;
import unnamed.CheckStatusRunnable;
import unnamed.CommentAdapter;
import unnamed.ContactClickListener;
import unnamed.DetailAlbumItemListener;
import unnamed.DetailAutoScrollRunnable;
import unnamed.DetailDataLoader;
import unnamed.DetailExpandClickListener;
import unnamed.DetailFavClickListener;
import unnamed.DetailImageAdapter;
import unnamed.DetailSecondaryTask;
import unnamed.DetailTabListener;
import unnamed.DetailTabOneListener;
import unnamed.DetailTabTwoListener;
import unnamed.DetailToggleListener;
import unnamed.DetailPageDialogDismissListener;
import unnamed.ExpandClickListener;
import unnamed.FirstShopItemClickListener;
import unnamed.HpUidAltRequestClickListener;
import unnamed.HpUidRequestClickListener;
import unnamed.ImageLoadRunnable;
import unnamed.ItemDetail;
import unnamed.LoadingDialog;
import unnamed.OpenPicturesClickListener;
import unnamed.PhotoAdapter;
import unnamed.PopupTouchListener;
import unnamed.QuantityChangeListener;
import unnamed.CommentSendClickListener;
import unnamed.SecondShopItemClickListener;
import unnamed.DetailShareActivityClickListener;
import unnamed.DetailShareActionClickListener;
import unnamed.ShopCallClickListener;
import unnamed.ShopIdRequestClickListener;
import unnamed.ShopItem;
import unnamed.SkuMinorOptionClickListener;
import unnamed.SkuMajorOptionClickListener;
import unnamed.ThirdShopItemClickListener;

/**
 * An item's page: the gallery, title, price and shop, the SKU panel with quantity and total, add to
 * cart and buy now, favourites, the latest comments, and share.
 */
public class WeShopDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemDetail detail;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private InputMethodManager inputMethodManager;

	private AutoGallery gallery;
	private boolean scrollFlag;
	private boolean scrollBackward;

	/**
	 * Boxed and starting at TRUE, so the SKU panel begins collapsed; isCollapsed hands out the
	 * object itself, so callers that unbox it need a non-null value set.
	 */
	private Boolean collapsed = Boolean.TRUE;
	private boolean animating;
	private View expandPanel;
	private View expandArrow;
	private MyBorderTextView[] firstOptionButtons;
	private MyBorderTextView[] secondOptionButtons;
	/**
	 * -1 means no minor option chosen yet.
	 */
	private int minorIndex = -1;
	/**
	 * -1 means no major option chosen yet; refreshMinorOptions needs a real index here.
	 */
	private int majorIndex = -1;
	private TextView stockText;
	private TextView totalPriceText;
	private double unitPrice;
	/**
	 * -1 means no SKU has been resolved from the chosen options.
	 */
	private long skuId = -1;
	private MyRange quantityPicker;

	private TextView cartBadge;
	private CartCountLoadTask cartCountTask;
	private DetailSecondaryTask secondaryTask;

	private ImageView favIcon;
	private TextView favCount;
	private View favEmpty;
	private AdapterView imageList;
	private View moreFavButton;
	private DetailImageAdapter imageAdapter;

	private EditText commentInput;
	private String replyPrefix;
	private long replyTargetId;
	private long replyCommentId;
	private ListView commentListView;
	private CommentAdapter commentAdapter;
	private View commentLayout;
	private View commentBar;
	private View emptyLayout;
	private TextView emptyText;

	private TextView statusText;
	private TextView[] tabs;
	private View descriptionView;
	private LinearLayout shopItemsView;

	public WeShopDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_detail_page, this);
		progressDialog = LoadingDialog.create(context);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void setData(BaseActivity activity, ActionItem actionItem, ItemDetail detail) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;
		activity.setTitleText(detail.itemInfo.title);

		gallery = (AutoGallery) findViewById(R.id.detail_gallery);
		// The gallery shows the album's pictures, and a tap on one goes to
		// DetailAlbumItemListener.
		gallery.setAdapter(new PhotoAdapter(this, detail.album.pictures));
		gallery.setOnItemClickListener(new DetailAlbumItemListener(this));
		// A daemon thread, so it does not keep the process alive; it is started once per setData
		// call and never joined.
		Thread scroller = new Thread(new DetailAutoScrollRunnable(this));
		scroller.setDaemon(true);
		scroller.start();
		findViewById(R.id.detail_pictures).setOnClickListener(new OpenPicturesClickListener(this));

		((TextView) findViewById(R.id.detail_title)).setText(detail.itemInfo.title);
		// The price line joins the symbol and the basePrice string as given, with no number
		// formatting, unlike the total built in buildSkuPanel.
		ItemDetail.PriceInfo price = detail.sku.priceInfo;
		((TextView) findViewById(R.id.detail_price)).setText(price.currencySymbol + price.basePrice);
		((TextView) findViewById(R.id.detail_stock)).setText(activity.getString(R.string.sku_stock).replace("#", "" + detail.itemInfo.stock));
		statusText = (TextView) findViewById(R.id.detail_status);
		statusText.setText(detail.cart.available ? R.string.check_status_on : R.string.check_status_off);
		// The button shows only when a checkAction exists; the runnable is chosen at tap time from
		// cart.available, ImageLoadRunnable when available and CheckStatusRunnable otherwise, each
		// on a new thread.
		showButton(R.id.detail_status, detail.cart.checkAction != null, new OnClickListener() {
			public void onClick(View v) {
				WeShopDetailPageView page = WeShopDetailPageView.this;
				new Thread(page.detail.cart.available ? new ImageLoadRunnable(page) : new CheckStatusRunnable(page)).start();
			}
		});
		TextView shop = (TextView) findViewById(R.id.detail_shop);
		shop.setText(detail.shop.name);
		shop.setOnClickListener(new ShopIdRequestClickListener(this));
		// The seller listener is chosen once here: a linkedHpUid above 0 gets
		// HpUidAltRequestClickListener, 0 or below gets HpUidRequestClickListener.
		findViewById(R.id.detail_seller).setOnClickListener(detail.shop.linkedHpUid > 0 ? new HpUidAltRequestClickListener(this)
				: new HpUidRequestClickListener(this));
		showButton(R.id.detail_contact, detail.itemInfo.contactAction != null, new ContactClickListener(this));
		showButton(R.id.detail_call, detail.shop.callAction != null, new ShopCallClickListener(this));
		showButton(R.id.detail_buy_link, detail.actionInfo.actionUrl != null, new BuyClickListener(this));
		((TextView) findViewById(R.id.detail_description)).setText(detail.itemInfo.description);

		// Comes after activity and detail are assigned, since it reads detail.sku and builds
		// buttons with the activity as their context.
		buildSkuPanel();
		findViewById(R.id.detail_add_cart).setOnClickListener(new ExpandClickListener(this));
		findViewById(R.id.detail_buy).setOnClickListener(new DetailToggleListener(this));
		cartBadge = (TextView) findViewById(R.id.detail_cart_badge);
		cartBadge.setOnClickListener(new unnamed.DetailButtonClickListener(this));
		// The share listener is chosen once here from whether detail.shareItem is present.
		findViewById(R.id.detail_share).setOnClickListener(detail.shareItem != null ? new DetailShareActionClickListener(this)
				: new DetailShareActivityClickListener(this));

		favIcon = (ImageView) findViewById(R.id.detail_fav_icon);
		favIcon.setImageResource(detail.itemInfo.favorited ? R.drawable.fav_on : R.drawable.fav_off);
		favIcon.setOnClickListener(new DetailFavClickListener(this));
		favCount = (TextView) findViewById(R.id.detail_fav_count);
		favEmpty = findViewById(R.id.detail_fav_label);
		imageList = (AdapterView) findViewById(R.id.detail_fav_list);
		moreFavButton = findViewById(R.id.detail_fav_more);
		imageAdapter = new DetailImageAdapter(this, detail.itemInfo.favoriteItems);
		imageList.setAdapter(imageAdapter);
		// With no favourites the label goes GONE while the list only turns INVISIBLE, so the list
		// still takes its space in the layout.
		boolean anyFav = detail.itemInfo.favoriteItems.size() > 0;
		favEmpty.setVisibility(anyFav ? View.VISIBLE : View.GONE);
		imageList.setVisibility(anyFav ? View.VISIBLE : View.INVISIBLE);
		// Judged by favoriteCount, not by the list size: a count of 7 shows the "more" button, 6
		// hides it.
		moreFavButton.setVisibility(detail.itemInfo.favoriteCount > 6 ? View.VISIBLE : View.GONE);
		resetFavState(this);

		commentInput = (EditText) findViewById(R.id.detail_comment_input);
		commentListView = (ListView) findViewById(R.id.detail_comment_list);
		commentLayout = findViewById(R.id.detail_comment_layout);
		commentBar = findViewById(R.id.detail_comment_bar);
		emptyLayout = findViewById(R.id.detail_empty_layout);
		emptyText = (TextView) findViewById(R.id.detail_empty_text);
		// The adapter works over the detail's own comment list, the same one setTab checks for
		// emptiness.
		commentAdapter = new CommentAdapter(this, detail.commentSection.comments);
		commentListView.setAdapter(commentAdapter);
		findViewById(R.id.detail_comment_send).setOnClickListener(new CommentSendClickListener(this));

		descriptionView = findViewById(R.id.detail_description);
		shopItemsView = (LinearLayout) findViewById(R.id.detail_shop_items);
		// One listener per slot, which is why at most three shop items get rows.
		OnClickListener[] itemListeners = { new FirstShopItemClickListener(this), new SecondShopItemClickListener(this),
				new ThirdShopItemClickListener(this) };
		// Both the i < 3 bound and the array of three listeners cap the rows; with fewer shop
		// items only that many rows are added.
		for (int i = 0; i < detail.shopItems.size() && i < 3; i++) {
			TextView row = new TextView(activity);
			// setPadding takes pixels, so the gap does not scale with screen density.
			row.setPadding(8, 8, 8, 8);
			row.setText(((ShopItem) detail.shopItems.get(i)).title);
			row.setOnClickListener(itemListeners[i]);
			shopItemsView.addView(row);
		}
		tabs = new TextView[] { (TextView) findViewById(R.id.detail_tab0), (TextView) findViewById(R.id.detail_tab1),
				(TextView) findViewById(R.id.detail_tab2) };
		tabs[0].setOnClickListener(new DetailTabListener(this));
		tabs[1].setOnClickListener(new DetailTabOneListener(this));
		tabs[2].setOnClickListener(new DetailTabTwoListener(this));
		// Comes after every view that setTab touches has been looked up, or it would hit null
		// fields.
		setTab(0);

		// The activity's content layout now hands its touch events to PopupTouchListener for this
		// page.
		activity.contentLayout.setOndispatchTouchEvent(new PopupTouchListener(this));
		activity.cancelListener = new CancelTasksListener(this);
		// Runs last, once every field and view above has been set.
		new DetailDataLoader(this, detail).onCallback();
	}

	/**
	 * Hidden buttons still get their listener, so one that is shown later works without wiring it
	 * again.
	 */
	private void showButton(int id, boolean shown, OnClickListener listener) {
		findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
		findViewById(id).setOnClickListener(listener);
	}

	/** Minor ("first") options choose within a major ("second") one; a single set is the major. */
	private void buildSkuPanel() {
		expandPanel = findViewById(R.id.detail_sku_panel);
		expandArrow = findViewById(R.id.detail_arrow);
		expandArrow.setOnClickListener(new DetailExpandClickListener(this));
		stockText = (TextView) findViewById(R.id.detail_sku_stock);
		totalPriceText = (TextView) findViewById(R.id.detail_total);
		quantityPicker = (MyRange) findViewById(R.id.detail_quantity);
		quantityPicker.setOnChange(new QuantityChangeListener(this));
		// Minor options go in the "first" row and major ones in the "second" row, each wired to
		// its own listener for every button.
		firstOptionButtons = optionButtons(R.id.detail_minor_options, detail.sku.minorOptions, new SkuMinorOptionClickListener(this));
		secondOptionButtons = optionButtons(R.id.detail_major_options, detail.sku.majorOptions, new SkuMajorOptionClickListener(this));
		// A basePrice that is not a number makes parseDouble throw here and stops setData.
		unitPrice = Double.parseDouble(detail.sku.priceInfo.basePrice);
		// The total is unit price times the picker's value to two places: basePrice "9.9" with
		// quantity 3 gives the symbol followed by 29.70; String.format uses the default locale, so
		// the decimal mark can be a comma.
		totalPriceText.setText(detail.sku.priceInfo.currencySymbol + String.format("%.2f", unitPrice * quantityPicker.getValue()));
	}

	/**
	 * One button per name, in list order, so a button's index in the array is its option's index
	 * in the list; an empty list gives an empty array and no buttons.
	 */
	private MyBorderTextView[] optionButtons(int rowId, java.util.List names, OnClickListener listener) {
		LinearLayout row = (LinearLayout) findViewById(rowId);
		MyBorderTextView[] buttons = new MyBorderTextView[names.size()];
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new MyBorderTextView(activity);
			buttons[i].setText((String) names.get(i));
			buttons[i].setOnClickListener(listener);
			row.addView(buttons[i]);
		}
		return buttons;
	}

	/** Tab 0 is the comments, 1 the description, 2 the shop's items. */
	public void setTab(int tab) {
		// A null list counts the same as an empty one, and both show the empty layout with the "no
		// comments" text on tab 0.
		boolean anyComment = detail.commentSection.comments != null && detail.commentSection.comments.size() > 0;
		commentLayout.setVisibility(tab == 0 && anyComment ? View.VISIBLE : View.GONE);
		emptyLayout.setVisibility(tab == 0 && !anyComment ? View.VISIBLE : View.GONE);
		emptyText.setText(R.string.comment_none);
		// The comment bar shows on tab 0 even with no comments, so a first comment can still be
		// written.
		commentBar.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
		descriptionView.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
		shopItemsView.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
		// The chosen tab gets the first colour and the other two the second.
		for (int i = 0; i < tabs.length; i++)
			tabs[i].setTextColor(i == tab ? 0xffe65100 : 0xff616161);
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ItemDetail getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static ItemDetail getPageHolder(WeShopDetailPageView view) {
		return view.detail;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.detail.itemInfo.itemId;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static AutoGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	/** The gallery is the page's selector while it shows. */
	public static boolean isSelectorActive(WeShopDetailPageView view) {
		// isShown is true only while the gallery and every ancestor are visible, so a hidden
		// parent turns the selector off too.
		return view.gallery.isShown();
	}

	public static AdapterView getSelectorView(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static void setScrollFlag(WeShopDetailPageView view, boolean flag) {
		view.scrollFlag = flag;
	}

	public static boolean isScrollBackward(WeShopDetailPageView view) {
		return view.scrollBackward;
	}

	public static void setScrollBackward(WeShopDetailPageView view, boolean backward) {
		view.scrollBackward = backward;
	}

	public static Boolean isCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
		view.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	public static View getExpandPanel(WeShopDetailPageView view) {
		return view.expandPanel;
	}

	public static View getExpandArrow(WeShopDetailPageView view) {
		return view.expandArrow;
	}

	public static void offsetExpandPanel(WeShopDetailPageView view, int dy) {
		// The sign is flipped, so a positive dy moves the panel up: dy 10 moves it 10 px up. The
		// offset adds to the panel's current position, so repeated calls accumulate.
		view.expandPanel.offsetTopAndBottom(-dy);
	}

	public static MyBorderTextView[] getFirstOptionButtons(WeShopDetailPageView view) {
		return view.firstOptionButtons;
	}

	public static MyBorderTextView[] getSecondOptionButtons(WeShopDetailPageView view) {
		return view.secondOptionButtons;
	}

	public static int getMinorIndex(WeShopDetailPageView view) {
		return view.minorIndex;
	}

	public static void setMinorIndex(WeShopDetailPageView view, int index) {
		view.minorIndex = index;
	}

	public static int getMajorIndex(WeShopDetailPageView view) {
		return view.majorIndex;
	}

	public static void setMajorIndex(WeShopDetailPageView view, int index) {
		view.majorIndex = index;
	}

	/** Only the minor options that are sold with the chosen major one can be chosen. */
	public static void refreshMinorOptions(WeShopDetailPageView view) {
		// records holds one row of count entries per major option, so entry majorIndex * count + i
		// is that pair: with 3 minor options, major 2 and minor 1 read records[7]. A null entry
		// disables the button, and majorIndex must already be 0 or above.
		int count = view.detail.sku.minorOptions.size();
		for (int i = 0; i < view.firstOptionButtons.length; i++)
			view.firstOptionButtons[i].setEnabled(view.detail.sku.records[view.majorIndex * count + i] != null);
	}

	public static TextView getStockText(WeShopDetailPageView view) {
		return view.stockText;
	}

	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return view.totalPriceText;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView view, double price) {
		view.unitPrice = price;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static void setSkuId(WeShopDetailPageView view, long skuId) {
		view.skuId = skuId;
	}

	public static MyRange getQuantityPicker(WeShopDetailPageView view) {
		return view.quantityPicker;
	}

	public static TextView getCartBadge(WeShopDetailPageView view) {
		return view.cartBadge;
	}

	public static CartCountLoadTask getCartCountTask(WeShopDetailPageView view) {
		return view.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView view, CartCountLoadTask task) {
		view.cartCountTask = task;
	}

	public static DetailSecondaryTask getSecondaryTask(WeShopDetailPageView view) {
		return view.secondaryTask;
	}

	public static void setSecondaryTask(WeShopDetailPageView view, DetailSecondaryTask task) {
		view.secondaryTask = task;
	}

	public static ImageView getFavIcon(WeShopDetailPageView view) {
		return view.favIcon;
	}

	public static View getFavEmpty(WeShopDetailPageView view) {
		return view.favEmpty;
	}

	public static AdapterView getImageList(WeShopDetailPageView view) {
		return view.imageList;
	}

	public static View getMoreFavButton(WeShopDetailPageView view) {
		return view.moreFavButton;
	}

	public static DetailImageAdapter getImageAdapter(WeShopDetailPageView view) {
		return view.imageAdapter;
	}

	public static void setImageAdapter(WeShopDetailPageView view, DetailImageAdapter adapter) {
		view.imageAdapter = adapter;
	}

	/** Shows the favourite count as it stands. */
	public static void resetFavState(WeShopDetailPageView view) {
		// Reads the count from detail each time, so it shows whatever count was last stored there.
		view.favCount.setText("" + view.detail.itemInfo.favoriteCount);
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return view.inputMethodManager;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyTargetId(WeShopDetailPageView view) {
		return view.replyTargetId;
	}

	public static void setReplyTargetId(WeShopDetailPageView view, long id) {
		view.replyTargetId = id;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentListView;
	}

	public static CommentAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static View getCommentLayout(WeShopDetailPageView view) {
		return view.commentLayout;
	}

	public static View getEmptyLayout(WeShopDetailPageView view) {
		return view.emptyLayout;
	}

	public static TextView getEmptyText(WeShopDetailPageView view) {
		return view.emptyText;
	}

	public static TextView getStatusText(WeShopDetailPageView view) {
		return view.statusText;
	}

	/**
	 * A short toast on the given activity; the view argument is not used.
	 */
	public static void showToast(WeShopDetailPageView view, BaseActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A dialog titled with the app name; its OK button is wired to DetailPageDialogDismissListener
	 * with this view.
	 */
	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.AppName).setMessage(message)
				.setPositiveButton(R.string.ok, new DetailPageDialogDismissListener(view)).show();
	}
}
