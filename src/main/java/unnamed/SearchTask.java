package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Runs the search off the UI thread and posts the outcome through the handler.
 */
final class SearchTask implements Runnable {
  final SearchClickListener listener;
  
  SearchTask(SearchClickListener nearShopDetailSearchClickListener) {
    listener = nearShopDetailSearchClickListener;
  }
  
  @Override
  public final void run() {
      try {
        PostResult r;
        // If the input no longer contains the previous keyword, search start and end reset to 0.
        if (WeShopDetailPageView.getSearchKeyword(listener.detailView) == null || WeShopDetailPageView.getSearchInput(listener.detailView).getText().toString().indexOf(WeShopDetailPageView.getSearchKeyword(listener.detailView)) == -1) {
          WeShopDetailPageView.setSearchStart(listener.detailView, 0L);
          WeShopDetailPageView.setSearchEnd(listener.detailView, 0L);
        } 
        r = ApiClient.searchItems(WeShopDetailPageView.getActivity(listener.detailView), 
            WeShopDetailPageView.getLocId(listener.detailView), 
            WeShopDetailPageView.getSearchInput(listener.detailView).getText().toString(), 
            WeShopDetailPageView.getParamA(listener.detailView), 
            WeShopDetailPageView.getParamB(listener.detailView),
            WeShopDetailPageView.getDetail(listener.detailView).shopInfo.shopId, "", "");
     
        // Success posts HistoryAddRunnable and failure posts ShopDetailUpdateRunnable.
        if (r.status.success) {
          WeShopDetailPageView.getHandler(listener.detailView).post(new HistoryAddRunnable(this, r));
        } else {
          WeShopDetailPageView.getHandler(listener.detailView).post(new ShopDetailUpdateRunnable(this, r));
        } 
        WeShopDetailPageView.getProgressDialog(listener.detailView).dismiss();
        } catch (Exception exception) {
          exception.printStackTrace();
          // The progress dialog is dismissed on both the normal and the exception path.
          WeShopDetailPageView.getProgressDialog(listener.detailView).dismiss();
        } 
      } 
}
