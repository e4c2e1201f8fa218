package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that is loaded page by page.
 */
public class XListView extends ListView {
	/** set once the last page is loaded */
	public boolean hasMore;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
