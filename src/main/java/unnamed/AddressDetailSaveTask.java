/*
 * Saves the detail view's receiver through ApiClient.saveReceiver on a worker thread. On success
 * it finishes the activity with result 10003. A failed result posts AddressDetailErrorDialog to
 * the view's handler. An exception shows a generic error through ActionLauncher instead.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressDetailView;

final class AddressDetailSaveTask implements Runnable {
    final AddressDetailSaveClickListener owner; 
    
    AddressDetailSaveTask(AddressDetailSaveClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
	// A save from the detail view always makes this receiver the default address before sending;
	// a failed save puts the flag back.
	boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.owner.view).isDefault;
	WeShopReceiverAddressDetailView.getReceiverInfo(this.owner.view).isDefault = true;
	try {
	    LoadResult result = ApiClient.saveReceiver(WeShopReceiverAddressDetailView.getActivity(owner.view), WeShopReceiverAddressDetailView.getReceiverInfo(owner.view));
	    if (!result.success) {
		WeShopReceiverAddressDetailView.getReceiverInfo(this.owner.view).isDefault = wasDefault;
		WeShopReceiverAddressDetailView.getHandler(this.owner.view).post(new AddressDetailErrorDialog(this, result));
	    } else {
		Intent intent = new Intent();
		WeShopReceiverAddressDetailView.getActivity(this.owner.view).setResult(10003, intent);
		WeShopReceiverAddressDetailView.getActivity(this.owner.view).finish();
	    }
	    // Reached after either branch, including after finish() on success, so the dialog closes
	    // whichever way the save ended.
	    WeShopReceiverAddressDetailView.getProgressDialog(this.owner.view).dismiss();
	} catch (Exception e) {
	    WeShopReceiverAddressDetailView.getProgressDialog(this.owner.view).dismiss();
	    e.printStackTrace();		
	    WeShopReceiverAddressDetailView.getReceiverInfo(this.owner.view).isDefault = wasDefault;
	    // No LoadResult exists on this path, so the generic unknown-error string is shown instead
	    // of a server message.
	    ActionLauncher.showError(WeShopReceiverAddressDetailView.getActivity(owner.view), WeShopReceiverAddressDetailView.getActivity(owner.view).getString(R.string.error_unknow), null);
	}
    }
}
