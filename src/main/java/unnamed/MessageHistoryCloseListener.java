/*
 * When the history view closes, sets result code 60235 on its activity; MessageLastResultListener
 * reloads its list on that code.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

public final class MessageHistoryCloseListener implements MessageHistoryCloseCallback
{
	private WeShopMessageHistroyListView listView;

	public MessageHistoryCloseListener(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void onClose()
	{
		WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
	}
}
