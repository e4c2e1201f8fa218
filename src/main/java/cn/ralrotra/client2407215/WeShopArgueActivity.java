/*
 * Sets up the complaint form and gives the submit and back buttons their listeners. The submit
 * listener reaches the loading dialog, the typed message and the order through the static getters.
 * The order's queryParams are copied straight from the "ActionParam" extra, so they are null when
 * that extra is missing.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ArgueClickListener;
import unnamed.BackClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderInfo;

/**
 * A complaint about an order (action 1703; its param names the order). A sent complaint returns
 * 60235 so that the order's screen reloads.
 */
public class WeShopArgueActivity extends Activity {
	private LoadingDialog progressDialog;
	private EditText messageInput;
	/**
	 * Created together with the field, so getOrder never returns null, even before onCreate.
	 */
	private OrderInfo order = new OrderInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_argue);
		order.queryParams = getIntent().getStringExtra("ActionParam");
		progressDialog = LoadingDialog.create(this);
		messageInput = (EditText) findViewById(R.id.argue_input);
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueClickListener(this));
		findViewById(R.id.argue_back).setOnClickListener(new BackClickListener(this));
	}

	public static LoadingDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static OrderInfo getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}
}
