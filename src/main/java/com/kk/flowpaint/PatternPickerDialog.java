/*
 * Connects the brush-pattern dialog to the painting activity, so that picking a pattern resets the
 * activity's paint, brush preview image and current tool to match the pick.
 */
package com.kk.flowpaint;

import android.content.Context;

import com.kk.flowpaint.brush.BrushDialog;

class PatternPickerDialog extends BrushDialog
{
    /**
     * Kept to reach the activity's drawing fields when a brush is picked.
     */
    final FingerPaint activity;

    PatternPickerDialog(final FingerPaint activity, final Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onBrushSelected(final int drawableId, final int toolType)
    {
        // Choosing a brush pattern turns off glow and dashes and restores full opacity.
        activity.drawingView.setGlow(false);
        activity.isDash = false;
        activity.paint.setAlpha(0xFF);
        activity.imgBrushView.setImageResource(drawableId);
        // currentTool must be set before selectTool, which is handed that field.
        activity.currentTool = toolType;
        activity.selectTool(activity.currentTool);
    }
}
