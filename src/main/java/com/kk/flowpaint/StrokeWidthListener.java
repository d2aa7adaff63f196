/*
 * Applies the stroke-width seek bar to the activity's shared penSize, paint and glowPaint. While
 * dragging, values above 5 set the pen width and size label, and with glow on also the glow width
 * and dash. When the drag stops, the final value is applied again and the dash is rebuilt whether
 * or not glow is on. Values of 5 or less change nothing, so the previous width stays.
 */
package com.kk.flowpaint;

import android.graphics.DashPathEffect;
import android.graphics.PathEffect;
import android.widget.SeekBar;

class StrokeWidthListener implements SeekBar.OnSeekBarChangeListener
{

    final FingerPaint activity;

    StrokeWidthListener(final FingerPaint activity)
    {
        super();
        this.activity = activity;
    }

    public void onProgressChanged(final SeekBar seekbar, final int progress,
                                  final boolean fromUser)
    {
        if (progress > 5) {
            activity.penSize = progress;
            activity.paint.setStrokeWidth(activity.penSize);
            activity.txtSize.setText(progress + "  :Px");
            if (activity.glowOn) {
                activity.glowPaint.setStrokeWidth(activity.penSize);
                activity.glowPaint.setPathEffect(null);
                if (activity.isDash) {
                    // Dash of penSize px and gap of penSize + 1 px; progress 10 gives 10 px dashes
                    // with 11 px gaps.
                    final PathEffect pathEffect = new DashPathEffect(new float[] {
                            activity.penSize, activity.penSize + 1}, 0);
                    activity.glowPaint.setPathEffect(pathEffect);
                }
            }
        }
    }

    public void onStartTrackingTouch(final SeekBar seekbar) {}

    public void onStopTrackingTouch(final SeekBar seekbar) {
        final int progress = seekbar.getProgress();
        if (progress > 5) {
            activity.penSize = progress;
            activity.paint.setStrokeWidth(activity.penSize);
            // Unlike onProgressChanged, this leaves glowPaint's stroke width and the size label
            // untouched.
            activity.glowPaint.setPathEffect(null);
            if (activity.isDash) {
                final PathEffect pathEffect = new DashPathEffect(new float[] {
                        activity.penSize, activity.penSize + 1}, 0.0f);
                activity.glowPaint.setPathEffect(pathEffect);
            }
        }
    }
}
