/*
 * Loads one page of the user's coupons on a background thread and keeps the paging state in the
 * activity. It requests the current page with a page size of 20 and stores the parsed result on
 * the activity. It takes the server's page number and count when they are given, sets the list
 * view's last-page flag and merges the coupons. It then posts CouponPageShowRunnable or
 * CouponPageEmptyRunnable to update the UI on the main thread.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponPageLoadRunnable
  implements Runnable
{
  final MyCouponActivity activity;

  public CouponPageLoadRunnable(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }
  public final void run() {
    try {
      Context context = MyCouponActivity.getContext(this.activity);
      int page = MyCouponActivity.getCurrentPage(this.activity);

      String url = ApiUrls.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + page + "&PageSize=" + 20 + ApiUrls.getCommonParams(context);

      MyCouponActivity.setCouponListResult(this.activity, new CouponListResult(HttpClient.request(context, url, 0, true, false)));
      if (MyCouponActivity.getCouponListResult(this.activity).status.success) {
        if (MyCouponActivity.getCouponListResult(this.activity).pageInfo != null) {
          // The server's paging info overrides the requested page, so the last-page check and the
          // append-or-replace choice below use the server's numbers.
          MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getCouponListResult(this.activity).pageInfo.currentPage);

          MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getCouponListResult(this.activity).pageInfo.pageCount);
        }
        // For example, page 3 of 3 sets the flag, while page 2 of 3 clears it.
        if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity))
          MyCouponActivity.getListView(this.activity).isLastPage = true;
        else {
          MyCouponActivity.getListView(this.activity).isLastPage = false;
        }
        // Page 1 replaces the list with this result's list, and later pages append to it. This has
        // to come first because otherCoupons is then added into whichever list is current.
        if (MyCouponActivity.getCurrentPage(this.activity) > 1)
          MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getCouponListResult(this.activity).coupons);
        else {
          MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getCouponListResult(this.activity).coupons);
        }

        if ((MyCouponActivity.getCouponListResult(this.activity).otherCoupons != null) && (MyCouponActivity.getCouponListResult(this.activity).otherCoupons.size() > 0)) {
          MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getCouponListResult(this.activity).otherCoupons);
        }

        if ((MyCouponActivity.getCoupons(this.activity) != null) && (MyCouponActivity.getCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new CouponPageShowRunnable(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new CouponPageEmptyRunnable(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
