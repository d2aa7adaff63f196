/*
 * Feeds BrushItem rows to a list view. getCount and getItem read the untyped items list, and
 * getView binds each item's name and resource id to a recycled row. Every element must be a
 * BrushItem; any other type fails the cast when its row is requested.
 */
package com.kk.flowpaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.flowpaint.items.BrushItem;

import java.util.List;

/* Adapter that fills list rows with the title and icon of brush items. */
public class RowAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	private Context context;

	public RowAdapter(Context context, List details) {
		this.context = context;
		this.items = details;
		inflater = LayoutInflater.from(context);
	}

	public BrushItem getItemAt(int position) {
		// Unchecked cast; an out-of-range position throws from the list itself.
		return (BrushItem) items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public long getItemId(int position) {
		// The id is the position, so ids shift if the list is reordered.
		return position;
	}

	// Inflates the row layout once and reuses it through a holder
	public View getView(int position, View convertView, ViewGroup parent) {
		ListRowHolder holder;

		if (convertView == null) {
			// Inflated with no parent, so layout parameters from the row's root are not applied.
			convertView = inflater.inflate(R.layout.list_row, null);

			holder = new ListRowHolder();

			holder.title = (TextView) convertView.findViewById(R.id.txtTitle);

			holder.icon = (ImageView) convertView.findViewById(R.id.imgArrow);

			convertView.setTag(holder);

		} else {
			// Reuses the holder stored by setTag when this row was first inflated.
			holder = (ListRowHolder) convertView.getTag();
		}

		holder.title.setText(((BrushItem) items.get(position)).getName());

		// The resource is set as the background, not as the image source.
		holder.icon.setBackgroundResource((((BrushItem) items.get(position))
				.getResId()));

		return convertView;
	}

}
