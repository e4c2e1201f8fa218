/*
 * Starts the add-address screen from the management list, with IsModify and IsFirst both false and
 * an ActionItem of type 211, under request code 60234. AddressMgtResultListener refreshes the list
 * when that screen finishes with 10003, the code AddressSaveTask sets after a successful add.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressMgtView;

final class AddressMgtAddClickListener implements View.OnClickListener {
    private AddressMgtInitTask owner;
    
    AddressMgtAddClickListener(AddressMgtInitTask owner) {
	this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
	WeShopReceiverAddressMgtView.getLoadingDialog(this.owner.view).show();
	Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.view), BaseActivity.class);
	ActionItem item = new ActionItem();
	item.type = 211;
	intent.putExtra("IsModify", false);
	intent.putExtra("IsFirst", false);
	intent.putExtra("ActionItem", item);
	WeShopReceiverAddressMgtView.getActivity(owner.view).startActivityForResult(intent, 60234); 
	WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).dismiss();
    }
}
