/*
 * Opens the edit screen for the receiver address at this row's position. It puts the address into
 * the intent as a Serializable, adds an ActionItem of type 200004, and starts BaseActivity for a
 * result with request code 60234. startActivityForResult returns at once, so the loading dialog is
 * shown and dismissed within this same call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverEditListener implements View.OnClickListener
{
    private ReceiverAddressAdapter owner;
    
    private int position;
    
    ReceiverEditListener(ReceiverAddressAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public final void onClick(View arg0)
    {
        // 编辑按钮
        WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).show();
        
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        // The address is read from the view's current data when the tap happens, so the position
        // must still index that list.
        intent.putExtra("ReceiverInfo",
                (Serializable) WeShopReceiverAddressMgtView.getAddressData(owner.view).addresses.get(position));
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200004;
        intent.putExtra("ActionItem", actionItem);
        owner.activity.startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).dismiss();
    }
}
