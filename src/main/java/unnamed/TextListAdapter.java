package unnamed;

import android.widget.SimpleAdapter;

import cn.ralrotra.client2407215.BaseActivity;

import java.util.ArrayList;

/** Rows of texts, each row's map giving the text of each view. */
public class TextListAdapter extends SimpleAdapter {
	public TextListAdapter(BaseActivity activity, ArrayList rows, int layout, String[] from, int[] to) {
		super(activity, rows, layout, from, to);
	}
}
