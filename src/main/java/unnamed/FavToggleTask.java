/*
 * Toggles the item's favorite on a worker thread. A favorited item is removed through
 * ApiClient.removeFavorite; otherwise it is added with a direct WsUserFavAdd request built from
 * the item id and group id. On success favoriteCount is adjusted here, then a success or failure
 * runnable is posted to the page's handler for the UI changes. The progress dialog is dismissed on
 * both the normal and the exception path.
 */
package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class FavToggleTask implements Runnable {
	final DetailFavClickListener listener;

	FavToggleTask(DetailFavClickListener detailfavclicklistener) {
		listener = detailfavclicklistener;
	}

	@Override
	public final void run() {
		try {
			// The favorited flag read here picks the direction; only the success runnables flip
			// it, so a failed request leaves it as it was.
			if (WeShopDetailPageView.getDetail(listener.detailView).itemInfo.favorited) {
				FavResult result = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(listener.detailView),
						WeShopDetailPageView.getDetail(listener.detailView).itemInfo.itemId, WeShopDetailPageView
								.getDetail(listener.detailView).itemInfo.groupId);
				// The count changes on this thread before the runnable is posted, so the success
				// runnables read the updated count when deciding on the more button.
				if (result.status.success)
					WeShopDetailPageView.getDetail(listener.detailView).itemInfo.favoriteCount--;
				if (!result.status.success)
					WeShopDetailPageView.getHandler(listener.detailView).post(
							new FavRemoveFailRunnable(this, result));
				else
					WeShopDetailPageView.getHandler(listener.detailView).post(
							new FavRemoveSuccessRunnable(this, result));
			} else {
				BaseActivity context = WeShopDetailPageView.getActivity(listener.detailView);
				long itemId = WeShopDetailPageView.getDetail(listener.detailView).itemInfo.itemId;
				long groupId = WeShopDetailPageView.getDetail(listener.detailView).itemInfo.groupId;
				String baseUrl = ApiUrls.getBaseUrl(context, "");
				String suffix = ApiUrls.extension;
				String commonParams = ApiUrls.getCommonParams(context);
				String url = (new StringBuilder()).append(baseUrl)
						.append("/weshop/item/WsUserFavAdd.").append(suffix)
						.append("?ItemId=").append(itemId).append("&gid=")
						.append(groupId).append(commonParams).toString();
				FavResult reusltFav = new FavResult(HttpClient.request(context, url, 0, true, false));
				if (reusltFav.status.success)
					WeShopDetailPageView.getDetail(listener.detailView).itemInfo.favoriteCount++;
				if (!reusltFav.status.success)
					WeShopDetailPageView.getHandler(listener.detailView).post(
							new FavAddFailRunnable(this, reusltFav));
				else
					WeShopDetailPageView.getHandler(listener.detailView).post(
							new FavAddSuccessRunnable(this, reusltFav));
			}
			WeShopDetailPageView.getProgressDialog(listener.detailView).dismiss();
			return;
		} catch (Exception e) {
			WeShopDetailPageView.getProgressDialog(listener.detailView).dismiss();
			e.printStackTrace();
		}
	}
}
