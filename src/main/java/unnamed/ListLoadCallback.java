/*
 * Module callback whose onResume hook tells the owning CListFullView, through onLoadFinished, that
 * loading has finished.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListFullView;

public final class ListLoadCallback implements ModuleCallback {
	private CListFullView listView;

	public ListLoadCallback(CListFullView cListFullView) {
		listView = cListFullView;
	}

	@Override
	public final void onResume() {
		CListFullView.onLoadFinished(listView);
	}
}
