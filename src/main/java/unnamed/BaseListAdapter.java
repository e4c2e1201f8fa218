/*
 * Base list adapter that serves its items list by position and hands row building to getItemView;
 * the activity and scroll listener are only stored for subclasses.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2407215.BaseActivity;

import java.util.List;

/**
 * An adapter of a host screen's list: one row for each of its items; subclasses make the rows.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseActivity activity;
	protected ScrollStateListener scrollListener;
	/**
	 * The list is read on every call, so a null list makes getCount throw.
	 */
	public List items;

	public BaseListAdapter(BaseActivity activity, ScrollStateListener scrollListener, List items) {
		this.activity = activity;
		this.scrollListener = scrollListener;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Row ids are just positions, so they change when items move.
	 */
	public long getItemId(int position) {
		return position;
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
