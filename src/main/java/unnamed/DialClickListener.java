/*
 * Opens the phone dialer with the shop's number when that number is non-empty. An empty number
 * makes the click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopAroundDetailView;

public final class DialClickListener implements View.OnClickListener {
    private ShopInfo info;
    private WeShopAroundDetailView view;

    public DialClickListener(WeShopAroundDetailView detailView, ShopInfo shopInfo) {
        this.view = detailView;
        this.info = shopInfo;
    }

    @Override
    public final void onClick(View v) {
        if (!this.info.phone.equals("")) {
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.info.phone));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the dialer activity starts in a new task.
            phoneIntent.setFlags(268435456);
            WeShopAroundDetailView.getActivity(this.view).startActivity(phoneIntent);
        }
    }
}
