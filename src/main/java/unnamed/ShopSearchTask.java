/*
 * Runs one page of a shop item search. It builds the request URL from the shop, category, tag,
 * keywords and current page, and sends it with HttpClient.request. It then updates the view's item
 * and paging state and posts a success, failure or error task to the view's handler. Those tasks
 * update the UI, while this method only changes data and the list's last-page flag. Paging state
 * is read from the view when the task runs, so setCurrentPage and setLoadMore must be called
 * before it starts.
 */
package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class ShopSearchTask implements Runnable
{
    final WeShopShopHomeView shopHomeView;
    
    private long categoryId;
    
    private String tag;
    
    private String keywords;
    
    /**
     * 构造器。
     */
    public ShopSearchTask(WeShopShopHomeView view, long categoryId, String tag, String keywords)
    {
        this.shopHomeView = view;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }
    
    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopShopHomeView.getActivity(shopHomeView);
            
            // The shop's query string is inserted directly after "?", so it must already be in
            // key=value form.
            String shopId = WeShopShopHomeView.getShopInfo(shopHomeView).queryString;
            long categoryId = this.categoryId;
            String tag = this.tag;
            String keywords = this.keywords;
            int currentPage = WeShopShopHomeView.getCurrentPage(shopHomeView);
            String urlPrefix = ApiUrls.getBaseUrl(activity, "");
            
            // For category 5, empty tag, keywords "shoe" on page 1, this gives prefix +
            // "/weshop/shop/WsSearchItems.<extension>?<shop
            // query>&cid=5&tag=&keywords=shoe&CurrentPage=1&PageSize=20", followed by the common
            // parameters. Only the keywords are URL-encoded.
            String listUrl = urlPrefix + "/weshop/shop/WsSearchItems." + ApiUrls.extension + "?" + shopId +
                    "&cid=" + categoryId +
                    "&tag=" + tag +
                    "&keywords=" + URLEncoder.encode(keywords) +
                    "&CurrentPage=" + currentPage +
                    "&PageSize=20" +
                    ApiUrls.getCommonParams(activity);
            
            String responseStr = HttpClient.request(activity,
                    listUrl,
                    0,
                    true, false);
            ShopSearchResponse result = new ShopSearchResponse(responseStr);
            
            if (!result.status.success)
            {
                // On a failed status the shared item list and paging state are left untouched.
                WeShopShopHomeView.getHandler(shopHomeView).post(new ShopSearchFailureTask(this,result));
                return;
            }
            // Each successful page is appended to the view's full item list, even when the display
            // below is built from this page alone.
            WeShopShopHomeView.getItems(shopHomeView).addAll(result.items);
            // When loading more pages, the display summary is rebuilt from every item loaded so
            // far; otherwise it holds only this response's items.
            if (WeShopShopHomeView.isLoadMore(shopHomeView))
            {
                // 加载后续页面时使用全部已加载的条目
                WeShopShopHomeView.setDisplayItems(shopHomeView,
                        WeShopShopHomeView.buildSummary(shopHomeView,
                                WeShopShopHomeView.getItems(shopHomeView)));
                WeShopShopHomeView.setLoadMore(shopHomeView, false);
            }
            else
            {
                WeShopShopHomeView.setDisplayItems(shopHomeView,
                        WeShopShopHomeView.buildSummary(shopHomeView, result.items));
            }
            // Total count and page count come from the response and replace the earlier values.
            WeShopShopHomeView.setTotalCount(shopHomeView, result.page.totalCount);
            WeShopShopHomeView.setTotalPages(shopHomeView, result.page.totalPages);
            // no match comes as 0 pages: that one page is the last too
            if (WeShopShopHomeView.getCurrentPage(shopHomeView) >=
                    WeShopShopHomeView.getTotalPages(shopHomeView))
            {
                // For example, current page 2 of 3 leaves more to load, while page 3 of 3, or page
                // 1 with 0 pages, sets isLastPage.
                WeShopShopHomeView.getListView(shopHomeView).isLastPage = true;
            }
            else
            {
                WeShopShopHomeView.getListView(shopHomeView).isLastPage = false;
            }
            // The load-more flag is cleared on every successful path, so each further page needs
            // it set again.
            WeShopShopHomeView.setLoadMore(shopHomeView, false);
            WeShopShopHomeView.getHandler(shopHomeView).post(new ShopSearchSuccessTask(this));
        }
        catch (Exception e)
        {
            // Any exception, parse errors included, ends in the error task, which closes the
            // loading dialog and shows an error.
            WeShopShopHomeView.getHandler(shopHomeView).post(new ShopSearchErrorTask(this));
            e.printStackTrace();
        }
    }
}
