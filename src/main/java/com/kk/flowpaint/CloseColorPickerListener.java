package com.kk.flowpaint;

import android.view.View;

/**
 * Close still reports a result: the static originalColor with the current mode. originalColor is
 * 0 if it was never set.
 */
class CloseColorPickerListener implements View.OnClickListener {
	final ColorPickerDialog dialog;

	CloseColorPickerListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.listener.onColorPicked(ColorPickerDialog.originalColor,
				ColorPickerDialog.brushMode);
		dialog.dismiss();
	}
}
