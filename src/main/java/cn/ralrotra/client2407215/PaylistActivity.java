/*
 * Lists two ways to pay for the ActionItem passed in the intent and keeps the state the pay flow
 * needs between calls. onCreate reads the item, uses it as the title, makes the PayResultHandler
 * and adds entries 1 and 2 of pay_type_names as options. Static setters let the pay code store its
 * result and the dialog that dismissProgress closes later.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.PayResult;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistOption;

import java.util.ArrayList;

/**
 * The pay list of an action (type 3): Alipay or UnionPay for the action's payment.
 */
public class PaylistActivity extends Activity {
	public ActionItem actionItem;
	public ActionItem orderInfo;
	public ArrayList payOptions = new ArrayList();
	private Dialog progressDialog;
	private PayResult payResult;
	private Handler payHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		// If the "ActionItem" extra is missing this is null, and setTitle below throws.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// orderInfo is the same object as actionItem, not a copy, so a change to one shows in the
		// other.
		orderInfo = actionItem;
		setTitle(actionItem.title);
		payHandler = new PayResultHandler(this);
		String[] names = getResources().getStringArray(R.array.pay_type_names);
		// Entry 0 of the array is skipped. Each option's number matches its index in the array.
		payOptions.add(new PaylistOption(this, names[1], 1));
		payOptions.add(new PaylistOption(this, names[2], 2));
		((ListView) findViewById(R.id.paylist_list)).setAdapter(new PaylistAdapter(this, this));
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	/** The handler that the Alipay client reports to. */
	public static Handler getPayHandler(PaylistActivity a) {
		return a.payHandler;
	}

	public static PayResult getPayResult(PaylistActivity a) {
		return a.payResult;
	}

	public static void setPayResult(PaylistActivity a, PayResult result) {
		a.payResult = result;
	}

	/**
	 * This setter and setWaitDialog write the same field, so the dialog set last is the one
	 * dismissProgress closes.
	 */
	public static void setProgressDialog(PaylistActivity a, Dialog dialog) {
		a.progressDialog = dialog;
	}

	public static void setWaitDialog(PaylistActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}
}
