/*
 * Fills the shop detail screen from the view's stored shop info. It touches views, so it must run
 * on the UI thread. Each field is applied only when non-empty, and some fields get fallback text
 * instead. When no shop info is stored, the run does nothing.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopAroundDetailView;

public final class DetailUpdater implements Runnable {
    private WeShopAroundDetailView view;

    public DetailUpdater(WeShopAroundDetailView weShopAroundDetailView) {
        this.view = weShopAroundDetailView;
    }

    @Override
    public final void run() {
        // Every string field read below must be non-null, because equals is called on it directly.
        // An empty name leaves the name view unchanged and sets a default title resource.
        if (WeShopAroundDetailView.getShopInfo(this.view) != null) {
            if (!WeShopAroundDetailView.getShopInfo(this.view).name.equals("")) {
                WeShopAroundDetailView.getNameView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).name);
                WeShopAroundDetailView.getActivity(this.view).setTitleText(WeShopAroundDetailView.getShopInfo(this.view).name);
            } else {
                WeShopAroundDetailView.getActivity(this.view).setTitle(R.string.shop_detail_title);
            }
            if (!WeShopAroundDetailView.getShopInfo(this.view).imageUrl.equals("")) {
                WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.view), WeShopAroundDetailView.getShopInfo(this.view).imageUrl, WeShopAroundDetailView.getImageView(this.view), null, 70, 70, "", 0);
            }
            if (!WeShopAroundDetailView.getShopInfo(this.view).hours.equals("")) {
                // Hours always get the same label prefix. Empty hours show that label with a
                // placeholder, so old text is not left behind.
                WeShopAroundDetailView.getHoursView(this.view).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(this.view).hours);
            } else {
                WeShopAroundDetailView.getHoursView(this.view).setText("营业时间: 暂无");
            }
            if (!WeShopAroundDetailView.getShopInfo(this.view).address.equals("")) {
                WeShopAroundDetailView.getAddressView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).address);
            }
            if (!WeShopAroundDetailView.getShopInfo(this.view).description.equals("")) {
                WeShopAroundDetailView.getDescView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).description);
            }
            if (!WeShopAroundDetailView.getShopInfo(this.view).phone.equals("")) {
                WeShopAroundDetailView.getPhoneView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).phone);
            } else {
                // Address, description and text keep their previous content when empty. An empty
                // phone instead shows the no-phone string resource.
                WeShopAroundDetailView.getPhoneView(this.view).setText(R.string.shop_no_phone);
            }
            if (!WeShopAroundDetailView.getShopInfo(this.view).url.equals("")) {
                WeShopAroundDetailView.getWebView(this.view).loadUrl(WeShopAroundDetailView.getShopInfo(this.view).url);
            }
            if (!WeShopAroundDetailView.getShopInfo(this.view).text.equals("")) {
                WeShopAroundDetailView.getTextView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).text);
            }
            // Discount type 1 shows the marker text on a red background. Any other value hides the
            // marker with INVISIBLE, so it still takes its layout space. Either case is the last
            // step of run.
            switch (WeShopAroundDetailView.getShopInfo(this.view).discountType) {
                case 1:
                    WeShopAroundDetailView.getDiscountView(this.view).setText("折");
                    WeShopAroundDetailView.getDiscountView(this.view).setBackgroundColor(this.view.getResources().getColor(R.color.red));
                    return;
                default:
                    WeShopAroundDetailView.getDiscountView(this.view).setVisibility(4);
                    return;
            }
        }
    }
}
