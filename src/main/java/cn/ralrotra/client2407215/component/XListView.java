package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import unnamed.ListFooter;
import unnamed.XListViewClickListener;

/**
 * A paging list: its first row is a header, and its owner marks when the last page has loaded.
 */
public class XListView extends ListView {
	public boolean isLastPage;
	private ListFooter footer;
	private Runnable loadMoreTask;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addHeaderView(new View(context), null, false);
	}

	/** Adds a footer to the list; a tap on it runs the task, which loads the next page. */
	public ListFooter setLoadMoreTask(Runnable task) {
		loadMoreTask = task;
		footer = new ListFooter(this, getContext());
		footer.setOnClickListener(new XListViewClickListener(this));
		addFooterView(footer, null, false);
		return footer;
	}

	/** The footer shows the next page loading; nothing loads past the last page. */
	public void startLoadMore() {
		if (isLastPage || loadMoreTask == null)
			return;
		footer.setState(2);
		loadMoreTask.run();
	}
}
