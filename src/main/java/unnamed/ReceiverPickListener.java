/*
 * Returns the address at this row's position to the screen that opened the list. It sets result
 * 10002 with the address under "ReceiverInfo" and then finishes the activity. The loading dialog
 * is dismissed after finish(), because finish only schedules the activity to close.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 类功能描述：地址的选择监听器<br>
 */
final class ReceiverPickListener implements View.OnClickListener
{
    private ReceiverAddressAdapter owner;
    
    private int position;
    
    ReceiverPickListener(ReceiverAddressAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }
    
    /**
     * 重写父类方法：<br>
     * 
     */
    @Override
    public final void onClick(View arg0)
    {
        // 返回所选地址
        WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).show();
        
        Intent intent = new Intent();
        // The address is cast to Serializable, so the list entries must implement it, or a
        // ClassCastException is thrown.
        intent.putExtra("ReceiverInfo",
                (Serializable) WeShopReceiverAddressMgtView.getAddressData(owner.view).addresses.get(position));
        owner.activity.setResult(10002, intent);
        owner.activity.finish();
        WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).dismiss();
    }
}
