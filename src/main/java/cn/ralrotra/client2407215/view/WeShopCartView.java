/*
 * Shows the cart's rows and keeps the total of the checked ones. setData stores the activity and
 * the loaded cart, hands the activity's result listener to this view, and runs CartRefreshTask at
 * once to fill the list. Later loads go through refreshCart, which runs CartLoadTask on a new
 * thread, and refreshTotals, which posts CartRefreshTask back through the view's handler. Each
 * row's checked state is kept both on its CartItem and in checkStates by row index, and checkAll
 * rebuilds the total from those rows. The static accessors let those tasks and listeners read and
 * write the view's private state, and the adapter sits in a static field that every instance
 * shares.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.CartActivityResultListener;
import unnamed.CartItem;
import unnamed.CartItemAdapter;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartResponse;
import unnamed.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The cart: the rows by shop with check boxes, the total of the checked rows, check all, and
 * checkout of the checked rows.
 */
public class WeShopCartView extends LinearLayout {
	/**
	 * Static, so one adapter is shared by all cart views; checkAll calls notifyDataSetChanged on
	 * it, so setAdapterRef has to run before the check-all icon can be tapped.
	 */
	private static CartItemAdapter adapterRef;

	/**
	 * Checked state by row index; checkAll keeps it in step with each CartItem's own checked flag.
	 */
	public HashMap<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();
	private BaseActivity activity;
	private CartResponse cartData;
	private ArrayList<CartItem> cartItems = new ArrayList<CartItem>();
	private double total;
	private TextView totalText;
	private ImageView checkAllIcon;
	private ListView listView;
	/**
	 * -1 means no row is focused.
	 */
	private int focusedPosition = -1;
	private int focusedQuantity;
	/**
	 * Set to true by settle just before checkout opens; other code reads and clears it through
	 * needsRefresh and setNeedsRefresh.
	 */
	private boolean needsRefresh;
	/**
	 * Created in the constructor, so it posts to the thread that built the view; refreshTotals
	 * uses it so CartRefreshTask runs there and not on the loading thread.
	 */
	private Handler handler = new Handler();

	public WeShopCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_cart, this);
		listView = (ListView) findViewById(R.id.cart_list);
		totalText = (TextView) findViewById(R.id.cart_total);
		checkAllIcon = (ImageView) findViewById(R.id.cart_check_all);
		// The icon toggles: when every row with an innerItem is already checked it unchecks all,
		// otherwise it checks all.
		checkAllIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				checkAll(!isAllChecked(WeShopCartView.this));
			}
		});
		findViewById(R.id.cart_settle).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				settle();
			}
		});
	}

	/**
	 * CartRefreshTask runs directly on the caller's thread here, while refreshTotals posts the
	 * same task to the UI thread, so this call should come from the UI thread.
	 */
	public void setData(BaseActivity activity, CartResponse data) {
		this.activity = activity;
		cartData = data;
		activity.activityResultListener = new CartActivityResultListener(this);
		new CartRefreshTask(this).run();
	}

	/**
	 * The total starts from zero each time and only rows with an innerItem add to it, e.g. rows
	 * priced "12.50" with quantity 2 and "3" with quantity 1 give 28.0. Unchecking leaves the
	 * total at 0, and a price that is not a number makes parseDouble throw.
	 */
	private void checkAll(boolean checked) {
		total = 0;
		for (int i = 0; i < cartItems.size(); i++) {
			CartItem item = (CartItem) cartItems.get(i);
			item.checked = checked;
			checkStates.put(i, checked);
			if (checked && item.innerItem != null)
				total += Double.parseDouble(item.innerItem.getPrice()) * item.quantity;
		}
		// The icon shows the state just applied, not a recount of the rows.
		checkAllIcon.setImageResource(checked ? R.drawable.quan_icon : R.drawable.button_checkbox);
		totalText.setText(DensityUtil.formatPrice(total));
		adapterRef.notifyDataSetChanged();
	}

	/** Opens the checkout of the checked rows; the cart loads again when it comes back. */
	private void settle() {
		// Collects the cartId of each checked row that has an innerItem; the comma goes in only
		// once ids is non-empty, so ids 7 and 9 give "7,9" with no leading comma.
		String ids = "";
		for (int i = 0; i < cartItems.size(); i++) {
			CartItem item = (CartItem) cartItems.get(i);
			if (item.checked && item.innerItem != null)
				ids += (ids.length() == 0 ? "" : ",") + item.innerItem.cartId;
		}
		// With nothing checked the user gets a toast and no screen opens.
		if (ids.length() == 0) {
			Toast.makeText(activity, R.string.cart_none_checked, Toast.LENGTH_SHORT).show();
			return;
		}
		// Checkout opens as a new BaseActivity carrying an ActionItem of type 1500 with the id
		// list as its param; 60234 is the request code its result returns under.
		ActionItem action = new ActionItem();
		action.type = 1500;
		action.title = activity.getString(R.string.cart_settle);
		action.actionParam = ids;
		// Set before the activity starts, so the flag is already in place when the result comes
		// back.
		needsRefresh = true;
		activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", action), 60234);
	}

	public static BaseActivity getActivity(WeShopCartView v) {
		return v.activity;
	}

	public static CartResponse getCartData(WeShopCartView v) {
		return v.cartData;
	}

	public static void setCartData(WeShopCartView v, CartResponse data) {
		v.cartData = data;
	}

	public static ArrayList<CartItem> getCartItems(WeShopCartView v) {
		return v.cartItems;
	}

	public static void setCartItems(WeShopCartView v, ArrayList<CartItem> items) {
		v.cartItems = items;
	}

	public static void updateItems(WeShopCartView v, ArrayList<CartItem> items) {
		v.cartItems = items;
	}

	public static double getTotal(WeShopCartView v) {
		return v.total;
	}

	public static void setTotal(WeShopCartView v, double total) {
		v.total = total;
	}

	public static TextView getTotalText(WeShopCartView v) {
		return v.totalText;
	}

	public static ImageView getCheckAllIcon(WeShopCartView v) {
		return v.checkAllIcon;
	}

	/**
	 * Rows without an innerItem are skipped, so an empty cart, or one holding only such rows,
	 * counts as all checked; a tap on the icon then calls checkAll(false).
	 */
	public static boolean isAllChecked(WeShopCartView v) {
		for (int i = 0; i < v.cartItems.size(); i++)
			if (!((CartItem) v.cartItems.get(i)).checked && ((CartItem) v.cartItems.get(i)).innerItem != null)
				return false;
		return true;
	}

	public static int getFocusedPosition(WeShopCartView v) {
		return v.focusedPosition;
	}

	public static void setFocusedPosition(WeShopCartView v, int position) {
		v.focusedPosition = position;
	}

	public static void setFocusedQuantity(WeShopCartView v, int quantity) {
		v.focusedQuantity = quantity;
	}

	public static boolean needsRefresh(WeShopCartView v) {
		return v.needsRefresh;
	}

	public static void setNeedsRefresh(WeShopCartView v, boolean refresh) {
		v.needsRefresh = refresh;
	}

	/** Loads the cart off the UI thread. */
	public static void refreshCart(WeShopCartView v) {
		new Thread(new CartLoadTask(v)).start();
	}

	/** Shows the loaded cart, on the UI thread. */
	public static void refreshTotals(WeShopCartView v) {
		v.handler.post(new CartRefreshTask(v));
	}

	public static ListView getListView(WeShopCartView v) {
		return v.listView;
	}

	public static CartItemAdapter getAdapterRef() {
		return adapterRef;
	}

	public static void setAdapterRef(CartItemAdapter adapter) {
		adapterRef = adapter;
	}
}
