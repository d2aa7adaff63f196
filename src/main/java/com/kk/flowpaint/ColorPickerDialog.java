/*
 * Builds the colour dialog. The constructor stores the listener and sets the shared brushMode.
 * onCreate inflates the layout, adds a picker view reporting through ColorPickerCallback, and
 * wires Close, Set and the radio group. The picker view, Close and Set each pass a colour and
 * brushMode to listener and dismiss the dialog. The radio group only flips brushMode and shows or
 * hides the picker and Set button.
 */
package com.kk.flowpaint;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Chooses between glow brush mode (brushMode true, radio0) and a solid colour from the picker view
 * (radio1). The static fields are shared with the listener classes.
 */
public class ColorPickerDialog extends Dialog {

	private int initialColor;

	ColorPickedListener listener;

	/**
	 * Read by SetColorClickListener for the Set button's colour; no code in this class assigns it.
	 */
	static Paint pickerPaint;
	static boolean brushMode = true;
	static int originalColor;

	public ColorPickerDialog(Context context, ColorPickedListener listener,
			int initialColor, boolean brush) {
		super(context);

		// brushMode is static, so the most recently constructed dialog sets the mode.
		ColorPickerDialog.brushMode = brush;
		this.listener = listener;
		this.initialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ColorPickerCallback changedListener = new ColorPickerCallback(this);

		setContentView(R.layout.color_picker_layout);

		LinearLayout parentView = (LinearLayout) findViewById(R.id.color_parent_view);
		// The picker view gets brushMode as it stands now, after the constructor set it.
		parentView.addView(new ColorPickerView(getContext(), changedListener,
				initialColor, brushMode));
		// Hidden by default; the mode branch below decides whether it is shown.
		parentView.setVisibility(View.GONE);

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);

		Button closeButton = (Button) findViewById(R.id.btnColorPickerClose);
		closeButton.setOnClickListener(new CloseColorPickerListener(this));

		Button setColor = (Button) findViewById(R.id.btnColorPickerSetColor);

		setColor.setOnClickListener(new SetColorClickListener(this));

		// Glow mode hides both the picker and Set. Solid mode shows the picker and leaves Set as
		// the layout declares it.
		if (brushMode) {
			((RadioButton) findViewById(R.id.radio0)).setChecked(true);
			parentView.setVisibility(View.GONE);
			setColor.setVisibility(View.GONE);
		} else {
			((RadioButton) findViewById(R.id.radio1)).setChecked(true);
			parentView.setVisibility(View.VISIBLE);
		}

		// Registered after setChecked above, so selecting the initial radio button does not run
		// the listener.
		RadioModeListener radioBtnListener = new RadioModeListener(this,
				parentView, setColor);
		radioGroup.setOnCheckedChangeListener(radioBtnListener);

		setTitle("Pick a Color");
	}

}
