package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

final class MessageLoadMoreClickListener implements View.OnClickListener
{
	private MessageHistoryAdapter adapter;

	MessageLoadMoreClickListener(MessageHistoryAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		// The page index must advance before the load task reads it, so nextPage comes before the
		// thread starts.
		v.findViewById(R.id.loadmoreLoading).setVisibility(View.VISIBLE);
		// One load per row: the next page's row gets a listener of its own.
		v.setOnClickListener(null);

		WeShopMessageHistroyListView.nextPage(this.adapter.listView);
		Thread task = new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.listView));
		task.start();
	}
}
