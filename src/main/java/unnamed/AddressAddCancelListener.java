/*
 * Dialog button handler for the address add screen; it keeps no reference to the view, and a click
 * changes no state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

public final class AddressAddCancelListener implements DialogInterface.OnClickListener {
    public AddressAddCancelListener(WeShopReceiverAddressAddView view) {
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {           
    }
}
