/*
 * Handles a tap in a choice dialog whose entries are the items of a load result followed by one
 * extra entry. A tap either launches an item's action or fetches more items.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 画廊 选项窗口 点击监听器
 */
public final class GalleryChoiceClickListener implements DialogInterface.OnClickListener {
	/**
	 * 列表頁面類
	 */
	private CListGalleryView galleryView;

	/**
	 * 获取的返回结果
	 */
	private LoadResult choiceData;

	/**
	 * 选项窗口上下文
	 */
	private Context context;

	/**
	 * 选项
	 */
	private CharSequence[] choices;

	/**
	 * 构造函数
	 * 
	 * @param galleryView
	 *            列表頁面類
	 * @param choiceData
	 *            获取的返回结果
	 * @param context
	 *            选项窗口上下文
	 * @param choices
	 *            选项
	 */
	public GalleryChoiceClickListener(CListGalleryView galleryView, LoadResult choiceData,
			Context context, CharSequence[] choices) {
		this.galleryView = galleryView;
		this.choiceData = choiceData;
		this.context = context;
		this.choices = choices;
	}

	@Override
	public final void onClick(DialogInterface dialog, int item) {
		// An index below the item count launches that item's action. The index just past the items
		// starts another fetch on a new thread, but only while not all items are loaded. For
		// example, with 5 items, index 5 fetches more, and index 6 or higher neither launches nor
		// fetches.
		if (item < choiceData.items.size()) {
			ActionLauncher.launch(context,
					(ActionItem) choiceData.items.get(item), null);
		} else if (item == choiceData.items.size() && !choiceData.allLoaded) {
			new Thread(CListGalleryView.getFetchTask(galleryView)).start();
		} else {
			CharSequence[] temp = choices;
		}
	}
}
