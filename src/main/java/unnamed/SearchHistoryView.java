package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Under a search box: the last search, shown while the box is open.
 */
public class SearchHistoryView extends TextView {

	public SearchHistoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show(String keywords) {
		setText(keywords);
		setVisibility(keywords.length() > 0 ? VISIBLE : GONE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
