/*
 * Posted by DetailPageLoader to the view's handler, so that an unsuccessful load result is shown
 * by the detail view on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CommodityDetailPageView;

final class DetailResultPoster implements Runnable {
    DetailResultPoster(DetailPageLoader loader, LoadResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        loader.detailView.showResult(CommodityDetailPageView.getActivity(loader.detailView), result);
    }

    private DetailPageLoader loader;
    private LoadResult result;
}
