/*
 * Drives paging for a CListView. When a scroll reaches the last item, it advances the page, shows
 * the footer and starts the view's load task on a new thread. The first-visible index is stored on
 * the view, so repeated scroll events at the same bottom position start only one load.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.CListView;

/**
 * <p>滚动监听器。</p>
 * 
 */
public final class CListScrollListener implements ListScrollCallback {
    public CListScrollListener(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //判断如果显示的项目数小于总项目数，并且显示的最后项索引等于总项目数，
        //并且起始项索引不等于上一次的起始项索引（必为底部）
        if (visibleItemCount < totalItemCount &&
            (firstVisibleItem + visibleItemCount) == totalItemCount &&
            (firstVisibleItem != CListView.getLastPosition(this.listView))) {
            //记录本次的起始项索引
            CListView.setLastPosition(listView, firstVisibleItem);
            
            //如果当前页数小于总页数，并且没有处于加载过程中，则尝试加载下一页
            if (CListView.getPageIndex(listView) < CListView.getPageCount(listView) &&
                !CListView.isLoading(listView)) {
                //重置加载状态
                CListView.setLoading(listView, false);
                
                //修改页号
                CListView.nextPage(listView);
                //显示列表页尾视图
                CListView.getFooterView(listView).setVisibility(View.VISIBLE);
                //开始加载
                new Thread(CListView.getLoadTask(listView)).start();
            }
        }
    }

    private CListView listView;
}
