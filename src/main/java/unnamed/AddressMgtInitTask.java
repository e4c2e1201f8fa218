/*
 * Wires up the address management view when run. The add button gets an
 * AddressMgtAddClickListener, which reaches the view through this task, and the list view gets a
 * new ReceiverAddressAdapter.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressMgtView;

public final class AddressMgtInitTask implements Runnable {
    final WeShopReceiverAddressMgtView view; 
    
    public AddressMgtInitTask(WeShopReceiverAddressMgtView view) {
        this.view = view; 
    }
    
    @Override
    public final void run() {
        WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddressMgtAddClickListener(this));
        
        ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(view, WeShopReceiverAddressMgtView.getActivity(view)); 
        WeShopReceiverAddressMgtView.getListView(view).setAdapter(adapter);
    }
}
