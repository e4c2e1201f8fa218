/*
 * Runs on the add screen's handler after a failed add request. It shows the server's status
 * message from the ReceiverSaveResponse through the view's showMessage, reaching the view via the
 * save task and its click listener.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

final class AddressAddFailurePoster implements Runnable {
    private AddressSaveTask owner;
    private ReceiverSaveResponse result;
    AddressAddFailurePoster(AddressSaveTask owner, ReceiverSaveResponse response) {
        this.owner = owner;
        this.result = response;
    }
    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(owner.owner.view, WeShopReceiverAddressAddView.getActivity(owner.owner.view), result.status.message);
    }
}
