package com.kk.flowpaint;

import android.view.View;

/**
 * Close still reports a result: the static sendColor with the current mode. sendColor is 0 if it
 * was never set.
 */
class CloseColorPickerListener implements android.view.View.OnClickListener {
	final ColorPickerDialog dialog;

	CloseColorPickerListener(ColorPickerDialog colorpickerdialog) {
		dialog = colorpickerdialog;
	}

	public void onClick(View v) {
		dialog.listener.onColorPicked(ColorPickerDialog.sendColor,
				ColorPickerDialog.isMargin);
		dialog.dismiss();
	}
}
