/*
 * Loads the checkout data for the cart ids held in the activity's action parameter on a background
 * thread, then posts back to the UI thread to fill four parallel per-group lists: titles, item
 * rows, options and one selection per group. The list shows one summary row per group, and tapping
 * a row opens a dialog of that group's option titles whose clicks go to an external listener. The
 * static helpers expose totals, views and the receiver id to the listener classes, which change
 * the deduction and fee totals. Submitting needs a positive receiver id, sends the selected option
 * ids in group order, and finishes the activity on success.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.CartAddressResultListener;
import unnamed.CartDismissDialogListener;
import unnamed.CartItemRow;
import unnamed.CartOption;
import unnamed.CartOptionItemClickListener;
import unnamed.CartOptionSelection;
import unnamed.CartReceiverClickListener;
import unnamed.LoadResult;
import unnamed.OrderSubmitResult;

import java.util.ArrayList;

/**
 * Checkout of the checked cart rows (the action's parameter): the rows by shop with each shop's
 * option and shipping fee, the receiver picked from the address list, the total, and submit.
 */
public class WeShopOrderCartView extends LinearLayout {
	/**
	 * Parallel to cartGroups, groupTitles and optionSelections by group index: show adds exactly
	 * one entry to each per group, and the adapter, showOptions and submit all index them by the
	 * same position.
	 */
	public ArrayList<ArrayList<CartOption>> optionGroups = new ArrayList<ArrayList<CartOption>>();
	/**
	 * One selection per group, in group order; submit joins their selectedId values in this order.
	 */
	public ArrayList<CartOptionSelection> optionSelections = new ArrayList<CartOptionSelection>();
	public ArrayList<ArrayList<CartItemRow>> cartGroups = new ArrayList<ArrayList<CartItemRow>>();
	private ArrayList<String> groupTitles = new ArrayList<String>();
	private BaseActivity activity;
	/**
	 * Created on the constructing thread, so the Runnables posted from worker threads run on that
	 * thread and may touch views.
	 */
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * Set once from the server's PriceTotal in show.
	 */
	private double priceTotal;
	/**
	 * Changed only through addOptionAmount and removeOptionAmount.
	 */
	private double deductionTotal;
	/**
	 * Grows through applyShippingFee and goes back to 0 in setLastReceiverId.
	 */
	private double feeTotal;
	private String pricePrefix = "";
	/**
	 * Stays 0 until setReceiverId is called; submit refuses any value of 0 or below.
	 */
	private long receiverId;
	private int lastReceiverId = -1;
	private BaseAdapter cartAdapter;

	public WeShopOrderCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart, this);
		progressDialog = new ProgressDialog(activity);
		// Replaces any result listener the activity held with one bound to this view.
		activity.activityResultListener = new CartAddressResultListener(this);
		findViewById(R.id.order_cart_receiver).setOnClickListener(new CartReceiverClickListener(this));
		findViewById(R.id.order_cart_submit).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				submit();
			}
		});
		cartAdapter = new GroupAdapter();
		ListView list = (ListView) findViewById(R.id.order_cart_list);
		list.setAdapter(cartAdapter);
		list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			public void onItemClick(android.widget.AdapterView parent, View view, int position, long id) {
				showOptions(position);
			}
		});
		// The load runs off the UI thread. An exception is only printed, so on failure the list
		// stays empty and the total is never set.
		new Thread() {
			public void run() {
				try {
					// The same cart id string is sent again by submit.
					final JSONObject data = ApiClient.loadOrderCart(WeShopOrderCartView.this.activity, getCartIds(WeShopOrderCartView.this));
					handler.post(new Runnable() {
						public void run() {
							show(data);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Runs on the UI thread. The groups are appended to the lists, which start empty, and on a
	 * failed status only the message dialog is shown.
	 */
	private void show(JSONObject data) {
		LoadResult status = new LoadResult(data.optJSONObject("StatusInfo"));
		if (!status.success) {
			showMessage(this, activity, status.message);
			return;
		}
		JSONArray groups = data.optJSONArray("Groups");
		for (int i = 0; i < groups.length(); i++) {
			JSONObject group = groups.optJSONObject(i);
			groupTitles.add(group.optString("Title"));
			ArrayList<CartItemRow> rows = new ArrayList<CartItemRow>();
			// The Items and Options arrays are fetched again on each pass. A group missing either
			// array has optJSONArray return null, and the length call then throws.
			for (int j = 0; j < group.optJSONArray("Items").length(); j++)
				rows.add(new CartItemRow(group.optJSONArray("Items").optJSONObject(j)));
			cartGroups.add(rows);
			ArrayList<CartOption> options = new ArrayList<CartOption>();
			for (int j = 0; j < group.optJSONArray("Options").length(); j++)
				options.add(new CartOption(group.optJSONArray("Options").optJSONObject(j)));
			optionGroups.add(options);
			optionSelections.add(new CartOptionSelection(this));
		}
		// optString returns an empty string when PriceTotal is missing, and parseDouble rejects
		// that with a NumberFormatException.
		priceTotal = Double.parseDouble(data.optString("PriceTotal"));
		pricePrefix = data.optString("CurrencySymbol");
		cartAdapter.notifyDataSetChanged();
		// For example, a priceTotal of 12.5 with the symbol "$" shows "$12.50".
		getTotalPriceView(this).setText(pricePrefix + String.format("%.2f", priceTotal));
	}

	/**
	 * The group is the list position, because the adapter has one row per group.
	 */
	private void showOptions(int group) {
		ArrayList titles = new ArrayList();
		for (int i = 0; i < optionGroups.get(group).size(); i++)
			titles.add(optionGroups.get(group).get(i).title);
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, titles));
		// The dialog is created before the listener is attached so that the listener can be given
		// the dialog to close it.
		Dialog dialog = new AlertDialog.Builder(activity).setTitle(groupTitles.get(group)).setView(list).create();
		list.setOnItemClickListener(new CartOptionItemClickListener(this, group, dialog));
		dialog.show();
	}

	/** One order of the rows to the receiver; without a receiver it is refused. */
	private void submit() {
		if (receiverId <= 0) {
			showMessage(this, activity, activity.getString(R.string.order_no_receiver));
			return;
		}
		String options = "";
		// For three groups whose selections hold 5, 0 and 7 this builds "5,0,7", with no comma
		// before the first entry.
		for (int i = 0; i < optionSelections.size(); i++)
			options += (i == 0 ? "" : ",") + optionSelections.get(i).selectedId;
		// Copied into a final local so the anonymous thread can capture it.
		final String optionIds = options;
		progressDialog.show();
		new Thread() {
			public void run() {
				try {
					final OrderSubmitResult result = ApiClient.submitOrderCart(activity, getCartIds(WeShopOrderCartView.this), receiverId, optionIds);
					handler.post(new Runnable() {
						public void run() {
							// Dismissed before the status check, so the progress dialog closes on
							// both outcomes.
							progressDialog.dismiss();
							if (!result.status.success) {
								showMessage(WeShopOrderCartView.this, activity, result.status.message);
								return;
							}
							Toast.makeText(activity, result.status.message, Toast.LENGTH_LONG).show();
							// On success the toast shows the server's message and the checkout
							// screen closes.
							activity.finish();
						}
					});
				} catch (Exception e) {
					progressDialog.dismiss();
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** A shop's rows, its shipping fee and its chosen option. */
	private class GroupAdapter extends BaseAdapter {
		public int getCount() {
			return cartGroups.size();
		}

		public Object getItem(int position) {
			return cartGroups.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			// Rows are plain TextViews, and a recycled view is reused as one.
			TextView text = view == null ? new TextView(activity) : (TextView) view;
			text.setPadding(12, 12, 12, 12);
			text.setTextColor(getResources().getColor(R.color.color_default));
			// For the title "Shop A" and one row "Pen" at price 2 with quantity 3 and the prefix
			// "$", the text starts "Shop A\nPen  $2 x 3".
			String summary = groupTitles.get(position);
			for (int i = 0; i < cartGroups.get(position).size(); i++) {
				CartItemRow row = cartGroups.get(position).get(i);
				summary += "\n" + row.name + "  " + pricePrefix + row.price + " x " + row.quantity;
			}
			// The fee line comes from the group's first row only, and it is left out when that
			// row's fee label is empty.
			CartItemRow first = cartGroups.get(position).get(0);
			if (first.feeLabel.length() > 0)
				summary += "\n" + first.feeLabel + " " + first.feeText;
			// Each option marked checked adds its title as a line of its own.
			for (int i = 0; i < optionGroups.get(position).size(); i++)
				if (optionGroups.get(position).get(i).checked)
					summary += "\n" + optionGroups.get(position).get(i).title;
			text.setText(summary);
			return text;
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static BaseAdapter getCartAdapter(WeShopOrderCartView v) {
		return v.cartAdapter;
	}

	/**
	 * The cart ids are the activity's action parameter, passed unchanged to both the load and the
	 * submit.
	 */
	public static String getCartIds(WeShopOrderCartView v) {
		return v.activity.actionItem.actionParam;
	}

	public static double getPriceTotal(WeShopOrderCartView v) {
		return v.priceTotal;
	}

	public static double getDeductionTotal(WeShopOrderCartView v) {
		return v.deductionTotal;
	}

	public static double getFeeTotal(WeShopOrderCartView v) {
		return v.feeTotal;
	}

	/** A chosen option's amount comes off the total. */
	public static void addOptionAmount(WeShopOrderCartView v, double amount) {
		v.deductionTotal += amount;
	}

	/**
	 * Subtracts an amount added by addOptionAmount. The two calls must come in balanced pairs to
	 * keep deductionTotal right.
	 */
	public static void removeOptionAmount(WeShopOrderCartView v, double amount) {
		v.deductionTotal -= amount;
	}

	/**
	 * Fees add up across calls until setLastReceiverId resets feeTotal to 0.
	 */
	public static void applyShippingFee(WeShopOrderCartView v, double fee) {
		v.feeTotal += fee;
	}

	public static String getPricePrefix(WeShopOrderCartView v) {
		return v.pricePrefix;
	}

	public static TextView getTotalPriceView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_total);
	}

	public static Handler getHandler(WeShopOrderCartView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopOrderCartView v) {
		return v.progressDialog;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_receiver_name);
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_receiver_address);
	}

	public static View getNoAddressView(WeShopOrderCartView v) {
		return v.findViewById(R.id.order_cart_no_address);
	}

	public static long getReceiverId(WeShopOrderCartView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView v, long id) {
		v.receiverId = id;
	}

	public static int getLastReceiverId(WeShopOrderCartView v) {
		return v.lastReceiverId;
	}

	/** A new receiver's fees replace the old ones. */
	public static void setLastReceiverId(WeShopOrderCartView v, int id) {
		v.lastReceiverId = id;
		v.feeTotal = 0;
	}

	/**
	 * The OK button's handler is bound to this view.
	 */
	public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.AppName).setMessage(message)
				.setPositiveButton(R.string.ok, new CartDismissDialogListener(v)).show();
	}
}
