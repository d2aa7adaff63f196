/*
 * Relays a colour and mode chosen inside the picker view to the dialog's listener, then dismisses
 * the dialog.
 */
package com.kk.flowpaint;

class ColorPickerCallback implements ColorPickedListener {
	final ColorPickerDialog dialog;

	ColorPickerCallback(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onColorPicked(int color, boolean brushMode) {
		dialog.listener.onColorPicked(color, brushMode);
		dialog.dismiss();
	}
}
