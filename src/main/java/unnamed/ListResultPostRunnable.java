/*
 * Runs on the UI thread after a failed list load. It shows the failure status on the list view and
 * replaces the adapter with a one-row text list that holds the status message.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListResultPostRunnable implements Runnable {
	private ListLoadRunnable task;
	private LoadResult result;
	private String text;

	ListResultPostRunnable(ListLoadRunnable task, LoadResult result,
			String text) {
		this.task = task;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		task.listView.showStatus(result);
		// The single map's "text" key is bound to the list_text view by the from and to arrays
		// passed to the adapter.
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);
		TextListAdapter adapter = new TextListAdapter(
				CListFullView.getHostActivity(task.listView), list, R.layout.list_text_item,
				new String[] { "text" }, new int[] { R.id.list_text });
		CListFullView.getListView(task.listView).setAdapter(adapter);
	}
}
