/*
 * Turns a tap on brush row pos into the drawable id at ids[pos], reports both to the dialog, then
 * closes it.
 */
package com.kk.flowpaint.brush;

import android.view.View;
import android.widget.AdapterView;

class BrushItemClickListener implements AdapterView.OnItemClickListener {
	final BrushDialog dialog;
	private final Integer[] ids;
	BrushItemClickListener(BrushDialog dialog, Integer[] ids) {
		this.dialog = dialog;
		this.ids = ids;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		dialog.onBrushSelected(ids[pos], pos);
		dialog.cancel();
	}
}
