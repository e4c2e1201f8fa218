/*
 * Applies a row picked in the list-selection popup. It stores the row's action as the gallery
 * view's selected action and then reloads the gallery, in that order so that the reload sees the
 * new selection.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 监听 列表选项窗口 点击事件
 */
final class GalleryListItemClickListener implements View.OnClickListener {

    /** 列表选择弹窗适配器 */
    private GalleryListAdapter adapter;

    /** 列表信息 */
    private ActionItem item;

    /**
     * 构造函数
     * @param adapter      列表选择弹窗适配器
     * @param thumbAction  列表信息
     */
    GalleryListItemClickListener(GalleryListAdapter adapter, ActionItem thumbAction) {
        this.adapter = adapter;
        item = thumbAction;
    }

    @Override
    public final void onClick(View v) {
        CListGalleryView.setSelectedAction(adapter.galleryView, item);
        CListGalleryView.reload(adapter.galleryView);
    }
}
