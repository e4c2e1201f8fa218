/*
 * Shows the error alert for a failed detail-view save, using the LoadResult message as its text.
 * AddressDetailSaveTask posts it to the view's handler, so the dialog is built there. The OK
 * button passes this runnable to AddressDetailErrorDismissListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressDetailView;

final class AddressDetailErrorDialog implements Runnable {
        private AddressDetailSaveTask owner;
        private LoadResult result;

        AddressDetailErrorDialog(AddressDetailSaveTask owner, LoadResult result) {
            this.owner = owner;
            this.result = result;
        }
        @Override
        public final void run() {
            new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(owner.owner.view)).setIcon(R.drawable.dialog_error).setTitle(R.string.error)
                    .setMessage(result.message).setNeutralButton(R.string.ok, new AddressDetailErrorDismissListener(this))
                    .show();
        }
}
