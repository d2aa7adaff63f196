package com.kk.flowpaint;

import android.view.View;

/**
 * Sends the colour of the static pickerPaint, which must already be non-null when Set is pressed.
 */
class SetColorClickListener implements View.OnClickListener {
	final ColorPickerDialog dialog;

	SetColorClickListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.listener.onColorPicked(
				ColorPickerDialog.pickerPaint.getColor(),
				ColorPickerDialog.brushMode);
		dialog.dismiss();
	}
}
