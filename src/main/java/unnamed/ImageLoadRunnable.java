/*
 * Fetches the check result for the shop's checkId on the calling thread and posts
 * ToastResultRunnable to the page's handler only when the status succeeds. An unsuccessful status
 * posts nothing, and exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class ImageLoadRunnable implements Runnable
{
	final WeShopDetailPageView pageView;
	
	public ImageLoadRunnable(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void run()
	{
		try {
			CheckResult imgBmp = ApiClient.fetchCheckResult(this.pageView.getContext(), WeShopDetailPageView.getDetail(this.pageView).shop.checkInfo.checkId);
			if (imgBmp.status.success)
			{
				WeShopDetailPageView.getHandler(this.pageView).post(new ToastResultRunnable(this, imgBmp));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
