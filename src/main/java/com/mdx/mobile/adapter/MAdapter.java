package com.mdx.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over its own copy of the rows; subclasses write getView. */
public abstract class MAdapter<T> extends BaseAdapter {
	private Context context;
	private List<T> list;

	public MAdapter(Context context, List<T> list) {
		this.context = context;
		// A copy: later changes to the caller's list do not reach the adapter. Edit getList() and
		// call notifyDataSetChanged instead.
		this.list = new ArrayList<T>(list);
	}

	public T get(int position) {
		return list.get(position);
	}

	public List<T> getList() {
		return list;
	}

	public Context getContext() {
		return context;
	}

	public LayoutInflater getLayoutInflater() {
		return LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when rows move.
		return position;
	}
}
