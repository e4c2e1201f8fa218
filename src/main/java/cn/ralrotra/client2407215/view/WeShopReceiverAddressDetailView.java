/*
 * Shows one receiver address read-only, with one button to edit it and one to make it the default.
 * The constructor does not read the ReceiverInfo extra itself. Instead it installs
 * AddressDetailResultListener and calls it directly with request 60234, result 10001 and the
 * activity's own intent. The fields are filled on first display by that same listener, which also
 * handles later activity results. The constructor never sets receiverInfo; it changes only through
 * setReceiverInfo.
 */
package cn.ralrotra.client2407215.view;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.AddressDetailEditClickListener;
import unnamed.AddressDetailResultListener;
import unnamed.AddressDetailSaveClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * One receiver address (extra ReceiverInfo), with buttons to edit it and to make it the default.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Null until setReceiverInfo assigns it.
	 */
	private ReceiverInfo receiverInfo;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private TextView addressText;
	private TextView nameText;
	private TextView mobileText;
	private TextView postCodeText;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.receiver_detail, this);
		provinceText = (TextView) findViewById(R.id.detail_province);
		cityText = (TextView) findViewById(R.id.detail_city);
		districtText = (TextView) findViewById(R.id.detail_district);
		addressText = (TextView) findViewById(R.id.detail_address);
		nameText = (TextView) findViewById(R.id.detail_name);
		mobileText = (TextView) findViewById(R.id.detail_mobile);
		postCodeText = (TextView) findViewById(R.id.detail_postcode);
		// Created here but not shown; other code reaches it through getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		activity.setTitleText(getResources().getString(R.string.address_detail));
		findViewById(R.id.detail_edit).setOnClickListener(new AddressDetailEditClickListener(this));
		// The default button gets the save listener, bound to this view.
		findViewById(R.id.detail_default).setOnClickListener(new AddressDetailSaveClickListener(this));
		// This must come before the direct call below, which goes through
		// activity.activityResultListener; in the other order the call would reach whatever
		// listener the activity held before.
		activity.activityResultListener = new AddressDetailResultListener(this);
		// the extra fills the fields as an edit's result does
		activity.activityResultListener.onActivityResult(60234, 10001, activity.getIntent());
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView v) {
		return v.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo info) {
		v.receiverInfo = info;
	}

	public static TextView getProvinceText(WeShopReceiverAddressDetailView v) {
		return v.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressDetailView v) {
		return v.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressDetailView v) {
		return v.districtText;
	}

	public static TextView getAddressText(WeShopReceiverAddressDetailView v) {
		return v.addressText;
	}

	public static TextView getNameText(WeShopReceiverAddressDetailView v) {
		return v.nameText;
	}

	public static TextView getMobileText(WeShopReceiverAddressDetailView v) {
		return v.mobileText;
	}

	public static TextView getPostCodeText(WeShopReceiverAddressDetailView v) {
		return v.postCodeText;
	}
}
