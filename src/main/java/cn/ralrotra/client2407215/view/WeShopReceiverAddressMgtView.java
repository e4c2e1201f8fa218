package cn.ralrotra.client2407215.view;

import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.AddressMgtInitTask;
import unnamed.AddressMgtLoadTask;
import unnamed.AddressMgtResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;

/**
 * The user's receiver addresses: a tap picks one for the caller, a row's button opens it, and the
 * add button opens the form for a new one.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private Button addButton;
	private ListView listView;
	private LoadingDialog loadingDialog;
	private ReceiverAddress addressData;
	private Handler handler = new Handler();

	public WeShopReceiverAddressMgtView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.receiver_list, this);
		addButton = (Button) findViewById(R.id.receiver_add);
		listView = (ListView) findViewById(R.id.receiver_list);
		loadingDialog = LoadingDialog.create(activity);
		new AddressMgtInitTask(this).run();
		activity.activityResultListener = new AddressMgtResultListener(this);
		refreshList(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
		return v.activity;
	}

	public static Button getAddButton(WeShopReceiverAddressMgtView v) {
		return v.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView v) {
		return v.listView;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView v) {
		return v.loadingDialog;
	}

	public static ReceiverAddress getAddressData(WeShopReceiverAddressMgtView v) {
		return v.addressData;
	}

	public static void setAddressData(WeShopReceiverAddressMgtView v, ReceiverAddress data) {
		v.addressData = data;
	}

	public static void showList(WeShopReceiverAddressMgtView v) {
		((BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
	}

	/** The list loads on the UI thread's queue, where its task shows the rows or the error. */
	public static void refreshList(WeShopReceiverAddressMgtView v) {
		v.handler.post(new AddressMgtLoadTask(v));
	}
}
