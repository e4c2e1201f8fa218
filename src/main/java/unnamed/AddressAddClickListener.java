/*
 * Validates the new-address form when its save button is clicked and copies each field into the
 * view's receiver info. It then shows the progress dialog and hands the save to AddressSaveTask on
 * a new thread. Checks run in a fixed order: region ids, address, name, mobile, post code. The
 * first failing check shows its toast and returns. Fields that passed before it have already been
 * written into the receiver info.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener {
    /**
     * AddressSaveTask and both failure posters reach the screen through this field, via their
     * owner chain.
     */
    final WeShopReceiverAddressAddView view;

    public AddressAddClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v) {
        // An id of 0 counts as not chosen, so province, city and district must all be picked
        // before any text field is checked.
        if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0
                || WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0
                || WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_error_city, Toast.LENGTH_SHORT).show();
            return;
        }
        if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_error_address, Toast.LENGTH_SHORT).show();
            return;
        }
        // The address is stored only after its emptiness check. A later failed check leaves this
        // value already set.
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
        
        if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_error_name, Toast.LENGTH_SHORT).show();
            return;
        }
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();
        
        if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_error_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
        if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_error_postcode, Toast.LENGTH_SHORT).show();
            return;
        }
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();
        // Full address is "province city district address"
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = WeShopReceiverAddressAddView.getProvinceText(this.view).getText() + " "
                + WeShopReceiverAddressAddView.getCityText(this.view).getText() + " "
                + WeShopReceiverAddressAddView.getDistrictText(this.view).getText() + " "
                + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
        
        // The dialog stays up until AddressSaveTask dismisses it, after the request succeeds,
        // fails or throws.
        this.view.progressDialog.show();
        
        // The request runs off the click handler. Results come back either by finishing the
        // activity or by runnables posted to the view's handler.
        new Thread(new AddressSaveTask(this)).start();
    }
}
