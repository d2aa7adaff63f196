/*
 * Closes the brush dialog when its cancel button is clicked.
 */
package com.kk.flowpaint.brush;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final BrushDialog dialog;
	CancelClickListener(BrushDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
