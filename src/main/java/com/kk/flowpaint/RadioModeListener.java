/*
 * Reacts to the picker dialog's radio group. radio1 shows the colour view and Set button and
 * clears the shared brushMode. radio0 hides both and sets brushMode.
 */
package com.kk.flowpaint;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class RadioModeListener implements RadioGroup.OnCheckedChangeListener {
	final ColorPickerDialog dialog;
	private final LinearLayout parentView;
	private final Button setColor;

	RadioModeListener(ColorPickerDialog dialog,
			LinearLayout parentView, Button setColor) {
		this.dialog = dialog;
		this.parentView = parentView;
		this.setColor = setColor;
	}

	public void onCheckedChanged(RadioGroup radiogroup, int checkId) {
		// When the group is cleared, checkId is -1 and rb is null. No case matches, so rb is never
		// dereferenced.
		RadioButton rb = (RadioButton) dialog.findViewById(checkId);

		switch (checkId) {
		case R.id.radio1:
			if (rb.isChecked()) {
				parentView.setVisibility(View.VISIBLE);
				ColorPickerDialog.brushMode = false;

				setColor.setVisibility(View.VISIBLE);

			}
			break;
		case R.id.radio0:
			if (rb.isChecked()) {
				parentView.setVisibility(View.GONE);
				ColorPickerDialog.brushMode = true;

				setColor.setVisibility(View.GONE);

			}
			break;
		}
	}
}
