/*
 * Base list adapter that keeps a raw list, a context and an inflater for subclasses. getCount
 * treats a null list as empty.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：setList 直接使用传入的列表对象（可为 null，视作空）
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class MyBaseAdapter extends BaseAdapter {
	protected List list;
	protected Context ctx;
	protected LayoutInflater inflater;

	public MyBaseAdapter(Context ctx) {
		this(new ArrayList(), ctx);
	}

	public MyBaseAdapter(List<?> list, Context ctx) {
		this.list = list;
		this.ctx = ctx;
		this.inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// Neither this method nor addList or clear calls notifyDataSetChanged, so callers must call it
	// for the view to refresh.
	public void setList(List<?> list) {
		this.list = list;
	}

	// Creates a list when none is set, then appends in place to whatever list is held.
	public void addList(List<?> more) {
		if (list == null) {
			list = new ArrayList();
		}
		list.addAll(more);
	}

	public void clear() {
		if (list != null) {
			list.clear();
		}
	}
}
