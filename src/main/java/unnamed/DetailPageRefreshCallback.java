/*
 * Refresh hook for a commodity detail page: on refresh it restarts loading through the view's
 * startLoading, passing in the view's own activity.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CommodityDetailPageView;

/**
 * <p>商品详情刷新回调。</p>
 * 
 */
public final class DetailPageRefreshCallback implements RefreshableCallback {
    public DetailPageRefreshCallback(CommodityDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onRefresh() {
        CommodityDetailPageView.startLoading(detailView, CommodityDetailPageView.getActivity(detailView));
    }

    private CommodityDetailPageView detailView;
}
