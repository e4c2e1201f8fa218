package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A paging list: its first row is a header, and its owner marks when the last page has loaded.
 */
public class XListView extends ListView {
	public boolean isLastPage;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addHeaderView(new View(context), null, false);
	}
}
