/*
 * Opens the address edit screen for the receiver shown in the detail view, with IsModify true, the
 * current receiver info and an ActionItem of type 213, under request code 60234.
 * AddressDetailResultListener picks up the edited receiver when that screen returns result 10001.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressDetailView;

public final class AddressDetailEditClickListener implements View.OnClickListener {
    private WeShopReceiverAddressDetailView view;
    
    public AddressDetailEditClickListener(WeShopReceiverAddressDetailView view) {
	this.view = view;
    }
    @Override
    public final void onClick(View view) {
	WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();

	Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
	intent.putExtra("IsModify", true);				
	intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
	ActionItem item = new ActionItem();
	item.type = 213;
	intent.putExtra("ActionItem", item);
	WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
	
	// startActivityForResult returns without waiting, so the dialog is shown only while the intent
	// is built and sent.
	WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
    }	
}
