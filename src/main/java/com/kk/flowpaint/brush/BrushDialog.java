/*
 * Shows a brush picker: a dialog on a transparent window listing eight brush rows, each an icon
 * and a label, with a cancel button. Picking a row passes its drawable id and index to the
 * subclass's onBrushSelected, then closes the dialog.
 */
package com.kk.flowpaint.brush;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.ListView;

import com.kk.flowpaint.R;
import com.kk.flowpaint.RowAdapter;
import com.kk.flowpaint.items.BrushItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BrushDialog extends Dialog{
	private final Context context;
	
	public BrushDialog(Context context) {
		super(context);
		this.context = context;
		// Color 0 is fully transparent, leaving only the layout itself visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setContentView(R.layout.brush_layout_view);
		Button cancel = (Button)findViewById(R.id.btnCancel);
		cancel.setOnClickListener(new CancelClickListener(this));
		ListView listView = (ListView) findViewById(R.id.listViewBrush);
		List<BrushItem> itemList= new ArrayList<BrushItem>();
		// Parallel to texts by index; the loop follows ids.length, and the click listener maps a
		// row position back into this same array.
		final Integer[] ids = new Integer[]{R.drawable.flow_brush,R.drawable.simple_brush,R.drawable.blur_brush,
				R.drawable.embross_brush,R.drawable.glow_brush,R.drawable.fill_brush,R.drawable.tone__brush,R.drawable.dash_brush};
		
		final String [] texts = {"Flow","Plain","Blur","Embross","Outer Glow","Fill Curve","Toner","Dash Flow"};
		for(int i = 0; i < ids.length;i++){
			BrushItem item = new BrushItem();
			item.setName(texts[i]);
			item.setResId(ids[i]);
			itemList.add(item);
		}
				
		listView.setAdapter(new RowAdapter(context, itemList));
		listView.setOnItemClickListener(new BrushItemClickListener(this,ids));
	}
	
	protected abstract void onBrushSelected(int id, int index);
	
	@Override
	public void cancel() {
		super.cancel();
	}

}
