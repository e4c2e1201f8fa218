package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2407215.BaseActivity;

import java.util.List;

/**
 * An adapter of a host screen's list: subclasses make the rows.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseActivity activity;
	protected ListStyle listStyle;

	public BaseListAdapter(BaseActivity activity, ListStyle listStyle, List items) {
		this.activity = activity;
		this.listStyle = listStyle;
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
