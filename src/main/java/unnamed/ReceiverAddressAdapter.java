/*
 * Adapts the address list held by WeShopReceiverAddressMgtView to a ListView. The count and rows
 * are read from the screen's current ReceiverAddress on every call, so replacing that data and
 * notifying the adapter shows the new list. Rows reuse recycled views through a holder kept in the
 * tag, and each row gets pick and edit listeners that carry its position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressMgtView;

/**
 * The rows of the address list: a tap picks the address, its button edits it.
 */
public final class ReceiverAddressAdapter extends BaseAdapter {
	final WeShopReceiverAddressMgtView view;
	final BaseActivity activity;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
	}

	public int getCount() {
		// No data loaded yet counts as an empty list.
		ReceiverAddress data = WeShopReceiverAddressMgtView.getAddressData(view);
		return data == null ? 0 : data.addresses.size();
	}

	public Object getItem(int position) {
		// No null check here: the list asks only for positions below getCount(), which is 0 while
		// the data is null.
		return WeShopReceiverAddressMgtView.getAddressData(view).addresses.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiverViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.receiver_item, null);
			holder = new ReceiverViewHolder(view);
			holder.nameText = (TextView) convertView.findViewById(R.id.receiver_name);
			holder.addressText = (TextView) convertView.findViewById(R.id.receiver_address);
			holder.phoneText = (TextView) convertView.findViewById(R.id.receiver_phone);
			holder.zipText = (TextView) convertView.findViewById(R.id.receiver_zip);
			holder.defaultText = (TextView) convertView.findViewById(R.id.receiver_default);
			convertView.setTag(holder);
		} else
			holder = (ReceiverViewHolder) convertView.getTag();
		ReceiverInfo info = (ReceiverInfo) getItem(position);
		holder.nameText.setText(info.receiverName);
		holder.addressText.setText(info.fullAddress);
		// The mobile number is shown first; the landline number appears only when the mobile
		// string is empty.
		holder.phoneText.setText(info.mobileNumber.length() > 0 ? info.mobileNumber : info.phoneNumber);
		holder.zipText.setText(info.postCode);
		holder.defaultText.setVisibility(info.isDefault ? View.VISIBLE : View.GONE);
		// Listeners are set on every bind, not only on inflate, because a recycled row now stands
		// for a different position.
		convertView.setOnClickListener(new ReceiverPickListener(this, position));
		convertView.findViewById(R.id.receiver_edit).setOnClickListener(new ReceiverEditListener(this, position));
		return convertView;
	}
}
