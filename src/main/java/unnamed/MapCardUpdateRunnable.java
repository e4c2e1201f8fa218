/*
 * Fills the map card screen from the activity's current card. It loads the card image from a URL
 * built from the card path and the activity's latitude and longitude. It then sets the name,
 * address, hours and phone texts, attaches the dial listener and puts the name in the title bar.
 */
package unnamed;

import cn.ralrotra.client2407215.MapCardActivity;

public final class MapCardUpdateRunnable implements Runnable {
    final MapCardActivity activity;

    public MapCardUpdateRunnable(MapCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The same latitude and longitude are passed to both the URL builder and the image loader.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildUrl(this.activity, MapCardActivity.getCard(this.activity).path, MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity)), MapCardActivity.getCardType(this.activity), this.activity.imageOptions, MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity), null, 0);
        MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).name);
        MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
        MapCardActivity.getHoursView(this.activity).setText(MapCardActivity.getCard(this.activity).hours);
        MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
        MapCardActivity.getDialButton(this.activity).setOnClickListener(new MapCardDialClickListener(this));
        this.activity.initTitleBar(MapCardActivity.getCard(this.activity).name, null);
    }
}
