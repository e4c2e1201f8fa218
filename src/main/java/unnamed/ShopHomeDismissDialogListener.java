/*
 * Dialog button listener that only dismisses the dialog it was clicked in.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopShopHomeView;

public final class ShopHomeDismissDialogListener implements DialogInterface.OnClickListener
{
    /**
     * The shop home view argument is not kept.
     */
    public ShopHomeDismissDialogListener(WeShopShopHomeView shopHomeView)
    {
        
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
