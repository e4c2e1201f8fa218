/*
 * Fetches the receiver addresses through ApiClient and updates the management view. A successful
 * reply with items stores them and shows the list. A successful reply without items changes
 * nothing. A failed status opens an error alert with the server message.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressMgtView;

public final class AddressMgtLoadTask implements Runnable {
	private WeShopReceiverAddressMgtView view;
	
	public AddressMgtLoadTask(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}
	@Override
	public final void run() {	
		try {			
			ReceiverAddress result = ApiClient.getReceiverAddress(WeShopReceiverAddressMgtView.getActivity(view));
			if (result.status.success) {
				if (result.hasItems) {
					WeShopReceiverAddressMgtView.setAddressData(view, result);
					WeShopReceiverAddressMgtView.showList(view);
				}
			} else {
				new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view)).setIcon(R.drawable.dialog_error).setTitle(R.string.error)
						.setMessage(result.status.message).setNeutralButton(R.string.ok, new AddressMgtErrorDismissListener(this))
						.show();
			}
		} catch (Exception e) {
			// Exceptions are only printed, and the view is left as it was.
			e.printStackTrace();
		}
	}
}
