/*
 * Launches an image item's first action and, for certain actions, removes that item from the list
 * shown by the owning view.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.view.CListFullView;

final class ItemRemoveClickListener implements OnClickListener {
	private ImageItemAdapter outer;
	private ImageItem item;

	ItemRemoveClickListener(ImageItemAdapter adapter, ImageItem item) {
		outer = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(outer.context, (ActionItem) item.actions.get(0), null);
		// Removal happens when the first action's id is 402, or when the item's type is 4 and the
		// action's type is 1. The list view then gets a fresh ImageItemAdapter over the shortened
		// shared list.
		if (((ActionItem) item.actions.get(0)).actionId == 402
				|| (item.type == 4 && ((ActionItem) item.actions.get(0)).type == 1)) {
			CListFullView.getImageItems(outer.listView).remove(item);
			CListFullView.getListView(outer.listView).setAdapter(new ImageItemAdapter(outer.listView, outer.context,
					CListFullView.getScrollListener(outer.listView), CListFullView.getImageItems(outer.listView)));
		}
	}
}
