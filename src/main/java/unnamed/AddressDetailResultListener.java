/*
 * Applies the edit screen's result to the detail view. When request 60234 returns 10001, the code
 * AddressSaveTask sets after a successful modify, it replaces the view's receiver info and
 * refreshes every shown field. Other request or result codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener implements ActivityResultListener {
    private WeShopReceiverAddressDetailView view;
    
    public AddressDetailResultListener(WeShopReceiverAddressDetailView view) {
	this.view = view;
	
    }
    @Override
    public final void onActivityResult(int reqCode, int resCode, Intent data) { 
	if (reqCode == 60234 && resCode == 10001) {
	    ReceiverInfo info = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
	    WeShopReceiverAddressDetailView.setReceiverInfo(view, info);
	    // Full address is "province city district address"; the address itself may contain spaces
	    String[] parts = info.fullAddress.split(" ", 4);
	    WeShopReceiverAddressDetailView.getProvinceText(view).setText(parts[0]);
	    WeShopReceiverAddressDetailView.getCityText(view).setText(parts[1]);
	    WeShopReceiverAddressDetailView.getDistrictText(view).setText(parts[2]);
	    WeShopReceiverAddressDetailView.getAddressText(view).setText(parts[3]);
	    WeShopReceiverAddressDetailView.getNameText(view).setText(info.receiverName);
	    WeShopReceiverAddressDetailView.getMobileText(view).setText(info.mobileNumber);
	    WeShopReceiverAddressDetailView.getPostCodeText(view).setText(info.postCode);
	}
    }
}
