/*
 * Refreshes the address management list when the screen started under request code 60234 returns
 * 10003, as AddressSaveTask does after an add. Any other result is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener implements ActivityResultListener {
    private WeShopReceiverAddressMgtView view;

    public AddressMgtResultListener(WeShopReceiverAddressMgtView view) {
	this.view = view;
    }
    @Override
    public final void onActivityResult(int reqCode, int resCode, Intent data) {
	if (reqCode == 60234 && resCode == 10003) { 	    
	   WeShopReceiverAddressMgtView.refreshList(this.view);
	}
    }
}
