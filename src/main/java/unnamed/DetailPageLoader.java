/*
 * Fetches commodity detail data for a CommodityDetailPageView on a worker thread and stores it on
 * the view. A loading flag on the view stops a second run while one is in progress. A reply marked
 * unsuccessful is posted to the view's handler for display. A thrown exception clears the flag,
 * closes the loading dialog and posts an error dialog that offers a retry.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CommodityDetailPageView;

/**
 * <p>加载商品详情页面。</p>
 * 
 */
public final class DetailPageLoader implements Runnable {
    public DetailPageLoader(CommodityDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void run() {
        //如果没有处于加载过程中
        if (!CommodityDetailPageView.isLoading(detailView)) {
            // Only the exception path below clears this flag again.
            CommodityDetailPageView.setLoading(detailView, true);
            //开始加载详情
            ApiClient.log("AppDebug", "StartLoadingHtml");
            try {
                //加载详情
                CommodityDetailPageView.setDetailData(detailView, ApiClient.loadDetail(CommodityDetailPageView.getActivity(detailView),
                    CommodityDetailPageView.getActionItem(detailView).zid,
                    CommodityDetailPageView.getActionItem(detailView).actionId, "",
                    CommodityDetailPageView.getActionItem(detailView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(detailView),
                    true));
                    ApiClient.log("AppDebug", "EndLoadingHtml");
                    
                    // A failed reply is handed to the view's handler, because this code runs off
                    // the main thread.
                    if (!CommodityDetailPageView.getDetailData(detailView).loadResult.success) {
                        LoadResult result = CommodityDetailPageView.getDetailData(detailView).loadResult;
                        //抛错回去，不返回
                        CommodityDetailPageView.getHandler(detailView).post(new DetailResultPoster(this, result));
                    } else {
                        //显示详情加载界面
                        detailView.setUI(CommodityDetailPageView.getActivity(detailView),
                            CommodityDetailPageView.getDetailData(detailView).detail.html);
                        // On success, the dialog closes here after setUI has been given the detail
                        // HTML.
                        CommodityDetailPageView.getLoadingDialog(detailView).dismiss();
                    }
            } catch (Exception e) {
                //取消正在加载标志
                CommodityDetailPageView.setLoading(detailView, false);
                //关闭加载提示框
                CommodityDetailPageView.getLoadingDialog(detailView).dismiss();
                //显示失败提示框
                CommodityDetailPageView.getHandler(detailView).post(new DetailLoadErrorDialogRunnable(this, e));
            }
        }
    }

    /**
     * Package-visible for the runnables and listeners that reach the view through this loader.
     */
    final CommodityDetailPageView detailView;
}
