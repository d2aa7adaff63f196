/*
 * Draws a color ring with a center swatch and turns touches into a picked color. A touch on the
 * ring maps its angle to a point along the colors array, and the interpolated color is written
 * into ColorPickerDialog.pickerPaint, which the swatch draws. A press that starts in the swatch
 * and is released inside it reports that color and ColorPickerDialog.brushMode to the listener.
 * The constructor writes the dialog's static brushMode, originalColor and pickerPaint, so those
 * shared fields follow the most recently built view.
 */
package com.kk.flowpaint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

class ColorPickerView extends View {
    // Half the side of the square view; also the center of the ring.
    private static final int PICKER_SIZE = 110;
    // Radius of the center circle that shows the picked color.
    private static final int PICKER_RADIUS = 38;

    private Paint ringPaint;
    private ColorPickedListener listener;
    /**
     * Set only when ACTION_DOWN lands in the center circle; while it is set, moves don't change
     * the color.
     */
    private boolean pressed;
    /**
     * True while a center press is still over the circle; it chooses an opaque or half-transparent
     * press ring.
     */
    private boolean inside;
    /**
     * Stops for both the sweep gradient and interpolateColor; it starts and ends with black so
     * both ends of the sweep meet in one color.
     */
    private final int[] colors;

    ColorPickerView(final Context context, final ColorPickedListener listener, final int color,
                           final boolean brushMode) {
        super(context);
        this.listener = listener;
        ColorPickerDialog.brushMode = brushMode;
        ColorPickerDialog.originalColor = color;
        colors = new int[] {
                Color.BLACK, Color.WHITE, Color.RED, Color.MAGENTA, Color.BLUE,
                Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED,
                Color.BLACK};
        // Centered at the origin because onDraw translates the canvas to the view center; with
        // null positions the ten colors are spread evenly around the full turn.
        SweepGradient sweep = new SweepGradient(0.0F, 0.0F, colors, null);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setShader(sweep);
        ringPaint.setStyle(Style.STROKE);
        ringPaint.setStrokeWidth(40.0F);
        ColorPickerDialog.pickerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ColorPickerDialog.pickerPaint.setColor(color);
        ColorPickerDialog.pickerPaint.setStrokeWidth(8.0F);
    }

    /**
     * Rounds a + (b - a) * t; for example a=0, b=255, t=0.5 gives round(127.5) = 128.
     */
    private int lerpChannel(final int a, final int b, final float t) {
        final int delta = b - a;
        return (Math.round(delta * t) + a);
    }

    /**
     * With ten colors and scalar 0.5: p = 4.5, i = 4 (BLUE), t = 0.5 toward CYAN, giving alpha
     * 255, red 0, green 128, blue 255. The early returns keep i + 1 inside the array.
     */
    private int interpolateColor(final int[] _colors, final float scalar) {
        if (scalar <= 0f) {
            return _colors[0];
        } else if(scalar >= 1f) {
            return _colors[_colors.length - 1];
        }

        final float p = scalar * (_colors.length - 1);
        final int i = (int)p;
        final float t = p - i;

        final int c0 = _colors[i];
        final int c1 = _colors[i + 1];

        final int a = lerpChannel(Color.alpha(c0), Color.alpha(c1), t);
        final int r = lerpChannel(Color.red(c0), Color.red(c1), t);
        final int g = lerpChannel(Color.green(c0), Color.green(c1), t);
        final int b = lerpChannel(Color.blue(c0), Color.blue(c1), t);

        return Color.argb(a, r, g, b);
    }


    @Override
    protected final void onDraw(final Canvas canvas) {
        // Radius is 110 - 40/2 = 90, so the 40 px stroke spans radius 70 to 110 and its outer edge
        // touches the view bounds.
        final float r = PICKER_SIZE - ringPaint.getStrokeWidth() * 0.5f;
        canvas.translate(PICKER_SIZE, PICKER_SIZE);
        canvas.drawOval(new RectF(-r, -r, r, r), ringPaint);
        canvas.drawCircle(0, 0, PICKER_RADIUS, ColorPickerDialog.pickerPaint);

        // Draws a press ring of radius 38 + 8 = 46 around the swatch. setAlpha alters the paint's
        // color, so the saved color and FILL style are restored afterwards for the next draw.
        if(pressed) {
            int color = ColorPickerDialog.pickerPaint.getColor();
            ColorPickerDialog.pickerPaint.setStyle(Style.STROKE);
            if(inside) {
                ColorPickerDialog.pickerPaint.setAlpha(0xFF);
            } else {
                ColorPickerDialog.pickerPaint.setAlpha(0x80);
            }
            canvas.drawCircle(0, 0, PICKER_RADIUS
                    + ColorPickerDialog.pickerPaint.getStrokeWidth(), ColorPickerDialog.pickerPaint);

            ColorPickerDialog.pickerPaint.setStyle(Style.FILL);
            ColorPickerDialog.pickerPaint.setColor(color);
        }
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec,
                                   final int heightMeasureSpec) {
        // Always 220 by 220 px, whatever the parent's measure specs allow.
        setMeasuredDimension(PICKER_SIZE * 2, PICKER_SIZE * 2);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        final float x = event.getX() - PICKER_SIZE;
        final float y = event.getY() - PICKER_SIZE;
        // Inside the swatch when the distance from the center is at most 38 px.
        final boolean inCenter = Math.sqrt(x * x + y * y) <= PICKER_RADIUS;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = inCenter;
                if(inCenter) {
                    inside = true;
                    invalidate();
                    break;
                }
                // a touch outside the center picks a color right away
            case MotionEvent.ACTION_MOVE:
                if(pressed) {
                    if(inside != inCenter) {
                        inside = inCenter;
                        invalidate();
                    }
                } else {
                    // atan2 returns -PI..PI with y pointing down. A touch straight below gives
                    // PI/2, or unit 0.25; straight above gives -PI/2, so unit -0.25 becomes 0.75.
                    float angle = (float)Math.atan2(y, x);
// need to turn angle [-PI ... PI] into unit [0 ... 1]
                    float unit = angle / 6.283185F;
                    if (unit < 0) {
                        unit += 1F;
                    }
                    ColorPickerDialog.pickerPaint.setColor(interpolateColor(colors, unit));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release reports a color only if the press began in the swatch and ends inside
                // it; releasing after a drag on the ring reports nothing.
                if(pressed) {
                    if(inCenter) {
                        listener.onColorPicked(ColorPickerDialog.pickerPaint.getColor(), ColorPickerDialog.brushMode);
                    }
                    pressed = false;
                    invalidate();
                }
                break;
        }
        // Always consumes the event so this view keeps receiving the gesture's moves and its
        // release.
        return true;
    }
}
