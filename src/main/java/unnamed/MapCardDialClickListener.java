/*
 * Opens the phone dialer with the current card's phone number as a tel: URI. ACTION_DIAL only
 * fills in the number; it does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2407215.MapCardActivity;

final class MapCardDialClickListener implements View.OnClickListener {
    private MapCardUpdateRunnable owner;

    MapCardDialClickListener(MapCardUpdateRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone);
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        this.owner.activity.startActivity(intent);
    }
}
