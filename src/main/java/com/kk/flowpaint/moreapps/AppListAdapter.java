/*
 * Feeds a ListView from a list of AppItem objects, one row per item showing its name and icon. Row
 * views are inflated once and then recycled, with a ViewHolder tag caching the two child views.
 */
package com.kk.flowpaint.moreapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.flowpaint.R;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
	/**
	 * Raw list; every element must be an AppItem or getView throws ClassCastException.
	 */
	List items ;
	Context context;
	public AppListAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row position doubles as the id, since items carry no id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.app_list_row, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			holder.icon = (ImageView) convertView.findViewById(R.id.imageView1);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so the findViewById lookups are not
			// repeated.
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.title.setText(((AppItem)items.get(position)).getName());
		holder.icon.setImageResource(((AppItem)items.get(position)).getResId());
		return convertView;
	}
}
