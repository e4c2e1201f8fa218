/*
 * Runs on the add screen's handler after a failed modify save. It shows the LoadResult message
 * through the view's showMessage, reaching the view via the save task and its click listener.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

final class AddressModifyFailurePoster implements Runnable {
    private AddressSaveTask owner;
    private LoadResult result;
    AddressModifyFailurePoster(AddressSaveTask owner, LoadResult result) {
        this.owner = owner;
        this.result = result;
    }
    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(owner.owner.view, WeShopReceiverAddressAddView.getActivity(owner.owner.view), result.message);
    }
}
