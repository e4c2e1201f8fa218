/*
 * Builds the receiver-address form and, when the host activity's intent has IsModify set, fills it
 * from the ReceiverInfo extra. The constructor wires three listeners, each handed this view: one
 * for the region row, one for the save button, and the activity's result listener for the city
 * picker. The static accessors give those listeners read and write access to the private fields.
 * selectedCities stays null until setSelectedCities is called. Errors appear through showMessage,
 * an alert whose single button runs a cancel listener bound to this view.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.AddressAddCancelListener;
import unnamed.AddressAddClickListener;
import unnamed.CityPickResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAddClickListener;
import unnamed.ReceiverInfo;

import java.util.ArrayList;

/**
 * The form for a new receiver address, or for editing one (extra IsModify with its ReceiverInfo).
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Both dialogs are created the same way from the activity in the constructor; being public,
	 * code holding the view can show or dismiss either without an accessor.
	 */
	public LoadingDialog progressDialog;
	public LoadingDialog loadingDialog;
	private BaseActivity activity;
	private Handler handler = new Handler();
	private boolean modify;
	/**
	 * In edit mode this is the deserialized extra, otherwise a fresh ReceiverInfo; getReceiverInfo
	 * hands out this same object.
	 */
	private ReceiverInfo receiverInfo;
	/**
	 * Null until setSelectedCities stores a list, so readers must allow for null.
	 */
	private ArrayList selectedCities;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private EditText addressEdit;
	private EditText nameEdit;
	private EditText mobileEdit;
	private EditText postCodeEdit;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.receiver_add, this);
		provinceText = (TextView) findViewById(R.id.address_province);
		cityText = (TextView) findViewById(R.id.address_city);
		districtText = (TextView) findViewById(R.id.address_district);
		addressEdit = (EditText) findViewById(R.id.address_address);
		nameEdit = (EditText) findViewById(R.id.address_name);
		mobileEdit = (EditText) findViewById(R.id.address_mobile);
		postCodeEdit = (EditText) findViewById(R.id.address_postcode);
		defaultCheck = (CheckBox) findViewById(R.id.address_default);
		progressDialog = LoadingDialog.create(activity);
		loadingDialog = LoadingDialog.create(activity);
		Intent intent = activity.getIntent();
		modify = intent.getBooleanExtra("IsModify", false);
		// In edit mode the intent must carry a ReceiverInfo extra; without it this is null and the
		// fullAddress read below throws.
		receiverInfo = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		if (modify) {
			// The limit 4 keeps any further spaces in the last part: "A B C D E" gives "A", "B",
			// "C", "D E", and only the first three are used here. fullAddress needs at least two
			// spaces, or parts[2] is out of range.
			String[] parts = receiverInfo.fullAddress.split(" ", 4);
			provinceText.setText(parts[0]);
			cityText.setText(parts[1]);
			districtText.setText(parts[2]);
			addressEdit.setText(receiverInfo.address);
			nameEdit.setText(receiverInfo.receiverName);
			mobileEdit.setText(receiverInfo.mobileNumber);
			postCodeEdit.setText(receiverInfo.postCode);
			defaultCheck.setChecked(receiverInfo.isDefault);
		}
		activity.setTitleText(getResources().getString(modify ? R.string.address_edit : R.string.address_add));
		findViewById(R.id.address_region).setOnClickListener(new ReceiverAddressAddClickListener(this));
		findViewById(R.id.address_save).setOnClickListener(new AddressAddClickListener(this));
		// The activity holds a single result listener, so this replaces any earlier one and sends
		// the city picker's result to this form.
		activity.activityResultListener = new CityPickResultListener(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView v) {
		return v.handler;
	}

	public static boolean isModify(WeShopReceiverAddressAddView v) {
		return v.modify;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
		return v.receiverInfo;
	}

	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView v) {
		return v.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList cities) {
		v.selectedCities = cities;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
		return v.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView v) {
		return v.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
		return v.districtText;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView v) {
		return v.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView v) {
		return v.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
		return v.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
		return v.postCodeEdit;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
		// Reads the checkbox's current state, not the isDefault value loaded into receiverInfo.
		return v.defaultCheck.isChecked();
	}

	/**
	 * The dialog is built on the given activity, and its one button runs a cancel listener bound
	 * to v.
	 */
	public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_error).setTitle(R.string.error).setMessage(message)
				.setNeutralButton(R.string.ok, new AddressAddCancelListener(v)).show();
	}
}
