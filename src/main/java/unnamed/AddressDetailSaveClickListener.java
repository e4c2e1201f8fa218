/*
 * Handles the detail view's save button by showing the progress dialog, then running
 * AddressDetailSaveTask on a new thread, which dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressDetailView;

public final class AddressDetailSaveClickListener implements View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public AddressDetailSaveClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }
    
    @Override
    public final void onClick(View view) {
	WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
	
	new Thread(new AddressDetailSaveTask(this)).start();
    }
}
