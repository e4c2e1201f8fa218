/*
 * Resume hook that shows the detail data already stored on a CommodityDetailPageView through its
 * activity's showDetail, without fetching it again.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CommodityDetailPageView;

/**
 * <p>商品详情恢复回调。</p>
 * 
 */
public final class DetailPageResumeCallback implements ModuleCallback {
    public DetailPageResumeCallback(CommodityDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onResume() {
        //显示详情页面
        CommodityDetailPageView.getActivity(detailView).showDetail(CommodityDetailPageView.getDetailData(detailView));
    }

    private CommodityDetailPageView detailView;
}
