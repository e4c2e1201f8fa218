/*
 * WebView client for the main page. When a page finishes, it turns image loading back on, swaps
 * the loading bar and text for the web view and bottom area, marks the page and content as loaded,
 * and syncs cookies. Links go through ApiClient.parseUrl: action and action-group links launch
 * native actions, passthrough links load in the WebView, and every other link is consumed. SSL
 * errors cancel the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.main;

public final class MainWebViewClient extends WebViewClient
{
	private main activity;
	
	public MainWebViewClient(main activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}
	
	@Override
	public final void onPageFinished(WebView view, String url)
	{
		ApiClient.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.loadingbar).setVisibility(View.GONE);
		activity.findViewById(R.id.loadingtext).setVisibility(View.GONE);
		activity.findViewById(R.id.webview).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.emptyareabottom).setVisibility(View.VISIBLE);
		main.setPageLoaded(true);
		main.setLoadingContent(activity, false);
		CookieSyncManager.getInstance().sync();
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		ApiClient.log("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
		UrlResult result = ApiClient.parseUrl(activity, url);
		
		if (result.type == UrlActionType.ACTION)
		{
			// The value is an index into the state's actions. An index at or past the end is
			// ignored, but the link is still consumed.
			if (main.getState(activity).actions.size() > Integer.parseInt(result.value))
			{
				ActionItem action = (ActionItem) main.getState(activity).actions.get(Integer.parseInt(result.value));
				ActionLauncher.launch(activity, action, null);
			}
			return true;
		}
		else if (result.type == UrlActionType.ACTIONGROUP)
		{
			// Here the value is a group id, not an index. Each group with that id is handled:
			// several items launch with an InnerItem, one item launches alone, and an empty group
			// only sets the flag.
			int j = Integer.parseInt(result.value);
			boolean flag = false;
			
			for (int k = 0; k < main.getState(activity).groups.size(); k++)
			{
				if (((ActionGroup) main.getState(activity).groups.get(k)).id == j)
				{
					if (((ActionGroup) main.getState(activity).groups.get(k)).items.size() > 1)
					{
						InnerItem item = new InnerItem(true, (ActionGroup) main.getState(activity).groups.get(k), null);
						ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getState(activity).groups.get(k)).items.get(0), item);
						flag = true;
					}
					else if (((ActionGroup) main.getState(activity).groups.get(k)).items.size() == 1)
					{
						ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getState(activity).groups.get(k)).items.get(0), null);
						flag = true;
					}
					else
						flag = true;
				}
			}
			
			// When no group has the id, it is passed back to parseUrl as an "actionitems:" url.
			if (!flag)
				ApiClient.parseUrl(activity, "actionitems:" + j);
			return true;
		}
		else if (result.passthrough)
		{
			super.shouldOverrideUrlLoading(view, url);
			// Returning false lets the WebView load the url itself.
			return false;
		}
		else
		{
			return true;
		}
	}
}
