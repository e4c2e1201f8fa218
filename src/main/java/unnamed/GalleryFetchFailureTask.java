/*
 * Runs on the gallery view's handler after the server returns a failure status, and shows the
 * status dialog for that result on the gallery's activity. GalleryFetchTask builds it with the
 * result's status and message, and the message is kept as the title.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 取得画廊基础数据返回失败状态时的处理
 */
final class GalleryFetchFailureTask implements Runnable {
	/**
	 * 取得画廊基础数据
	 */
	private GalleryFetchTask fetchTask;

	/**
	 * 获取的返回结果
	 */
	private LoadResult data;

	/**
	 * 提示信息
	 */
	private String title;

	/**
	 * 构造函数
	 * 
	 * @param fetchTask
	 *            取得画廊基础数据
	 * @param data
	 *            获取的返回结果
	 * @param title
	 *            提示信息
	 */
	GalleryFetchFailureTask(GalleryFetchTask fetchTask, LoadResult data, String title) {
		this.fetchTask = fetchTask;
		this.data = data;
		this.title = title;
	}

	@Override
	public final void run() {
		fetchTask.galleryView.showStatusDialog(CListGalleryView.getActivity(fetchTask.galleryView), data);
		ArrayList values = new ArrayList();
		HashMap value = new HashMap();
		value.put("text", title);
		values.add(value);
	}
}
