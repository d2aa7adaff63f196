/*
 * Robolectric tests of the painting screen. MotionEvents built here drive drawingView, button
 * clicks and the seek bar drive the brush panel and pen size, and the dialogs shown are reached
 * through ShadowDialog. Results are read from FingerPaint's paint and glowPaint, from fields such
 * as penSize and currentTool, and from pixels of drawingView.bitmap, where unpainted and erased
 * points have alpha 0. Each test starts a fresh app through Start.startApp, so no state carries
 * between tests.
 */
package com.kk.flowpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 to 9: drawing, brush styles and patterns, pen size, colour, eraser, wipe and undo. */
@RunWith(RobolectricTestRunner.class)
public class PaintingTest {

    private FingerPaint paint;

    @Before
    public void startApp() throws Exception {
        paint = (FingerPaint) Start.startApp();
    }

    /**
     * Down and event times are 0 and meta state is 0. The event goes through the view's own touch
     * handling and is recycled afterwards, because obtain takes it from a pool.
     */
    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger stroke in ten moves from (x0, y0) to (x1, y1). */
    static void stroke(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            // Step i lands at x0 + (x1 - x0) * i / 10, so from 40 to 200 the moves fall at 56, 72,
            // and so on up to 200, and the last move coincides with the ACTION_UP point.
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** A stroke along a horizontal line at height y, from x 40 to x 200. */
    static void stroke(View view, float y) {
        stroke(view, 40, y, 200, y);
    }

    private SeekBar seekBar() {
        return (SeekBar) paint.findViewById(R.id.seekBar1);
    }

    /**
     * Reads the stroke bitmap, not what the view shows on screen.
     */
    private int pixel(int x, int y) {
        return paint.drawingView.bitmap.getPixel(x, y);
    }

    /**
     * True when the pixel is not transparent and each channel is within 39 of the pure colour. For
     * example, 0xFFF01010 still counts as red, with differences of 15, 16 and 16.
     */
    private static boolean isPure(int colour, int pure) {
        return Color.alpha(colour) > 0 && Math.abs(Color.red(colour) - Color.red(pure)) < 40
                && Math.abs(Color.green(colour) - Color.green(pure)) < 40
                && Math.abs(Color.blue(colour) - Color.blue(pure)) < 40;
    }

    @Test
    public void glowStrokesPaintTheBitmapInPaletteOrder() {
        stroke(paint.drawingView, 60);
        stroke(paint.drawingView, 120);
        // The first two strokes take red and then green. Directly on the line at y 60 the pixel
        // reads white while 5 px below it reads red, and the empty middle at y 90 stays
        // transparent.
        assertTrue(isPure(pixel(120, 65), Color.RED));
        assertTrue(isPure(pixel(120, 125), Color.GREEN));
        assertTrue(isPure(pixel(120, 60), Color.WHITE));
        assertEquals(0, Color.alpha(pixel(120, 90)));
    }

    @Test
    public void paletteWrapsToRedAtTheNinthStroke() {
        // Eight taps, each a down and an up with no moves, step the palette eight times and leave
        // orange as the colour. The ninth down wraps back to red, so the colour changes on each
        // ACTION_DOWN.
        for (int i = 0; i < 8; i++) {
            touch(paint.drawingView, MotionEvent.ACTION_DOWN, 50, 50);
            touch(paint.drawingView, MotionEvent.ACTION_UP, 50, 50);
        }
        assertEquals(Color.rgb(255, 128, 0), paint.paint.getColor());
        touch(paint.drawingView, MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(Color.RED, paint.paint.getColor());
    }

    @Test
    public void brushButtonShowsStylePanelWhoseButtonsChangeThePaint() {
        paint.findViewById(R.id.btnBrush).performClick();
        assertEquals(View.VISIBLE, paint.compoLayout.getVisibility());
        paint.findViewById(R.id.btnBlur).performClick();
        assertTrue(paint.paint.getMaskFilter() instanceof BlurMaskFilter);
        paint.findViewById(R.id.btnEmbross).performClick();
        assertTrue(paint.paint.getMaskFilter() instanceof EmbossMaskFilter);
        paint.findViewById(R.id.btnPlain).performClick();
        assertNull(paint.paint.getMaskFilter());
        paint.findViewById(R.id.btnTone).performClick();
        assertEquals(BlendMode.SRC_ATOP, paint.paint.getBlendMode());
        assertEquals(90, paint.paint.getAlpha());
        paint.findViewById(R.id.btnsd2).performClick();
        assertEquals(Paint.Style.FILL, paint.paint.getStyle());
        // Close hides the panel with GONE, so it also gives up its layout space.
        paint.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, paint.compoLayout.getVisibility());
    }

    @Test
    public void brushPreviewOpensPatternListWhosePickSetsToolAndPreview() {
        // The brush preview opens an 8-row pattern list. Picking row 1, Plain, goes through
        // PatternPickerDialog.onBrushSelected, which sets tool 1, turns glow off and changes the
        // preview image.
        paint.imgBrushView.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) list.findViewById(R.id.listViewBrush);
        assertEquals(8, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("Plain", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        rows.performItemClick(row, 1, 1);
        assertFalse(list.isShowing());
        assertEquals(1, paint.currentTool);
        assertFalse(paint.glowOn);
        assertEquals(R.drawable.simple_brush,
                shadowOf(paint.imgBrushView.getDrawable()).getCreatedFromResId());

        paint.imgBrushView.performClick();
        list = ShadowDialog.getLatestDialog();
        // Cancel closes the list without changing the tool picked before.
        list.findViewById(R.id.btnCancel).performClick();
        assertFalse(list.isShowing());
        assertEquals(1, paint.currentTool);
    }

    @Test
    public void sliderSetsPenSizeAboveFive() {
        // setProgress fires the slider's listener as if the user had dragged it. The value 20
        // becomes the pen size, the stroke width and the label, which has two spaces before the
        // colon.
        seekBar().setProgress(20);
        assertEquals(20, paint.penSize);
        assertEquals(20f, paint.paint.getStrokeWidth(), 0f);
        assertEquals("20  :Px", paint.txtSize.getText().toString());
        // A progress of 4 is ignored, leaving all three at 20.
        seekBar().setProgress(4);
        assertEquals(20, paint.penSize);
        assertEquals(20f, paint.paint.getStrokeWidth(), 0f);
        assertEquals("20  :Px", paint.txtSize.getText().toString());
    }

    @Test
    public void sliderKeepsTheDashOnlyForTheDashBrush() {
        paint.imgBrushView.performClick();
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewBrush);
        // performItemClick with a null view still reaches the list's item listener. Row 7 is the
        // dash brush, which leaves a DashPathEffect on glowPaint with the slider's width.
        rows.performItemClick(null, 7, 7);
        seekBar().setProgress(12);
        assertTrue(paint.glowPaint.getPathEffect() instanceof DashPathEffect);
        assertEquals(12f, paint.glowPaint.getStrokeWidth(), 0f);

        paint.imgBrushView.performClick();
        rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewBrush);
        // After row 0 is picked and the slider moves, glowPaint has no path effect.
        rows.performItemClick(null, 0, 0);
        seekBar().setProgress(14);
        assertNull(paint.glowPaint.getPathEffect());
    }

    /**
     * Opens the colour dialog and selects radio1, the mode that shows the colour ring and the Set
     * button. radio0 hides both.
     */
    private Dialog openColourMode() {
        paint.findViewById(R.id.btnColor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radio1).performClick();
        return dialog;
    }

    /**
     * The ring is the first child of color_parent_view. Touch coordinates are local to it, and
     * these tests treat (110, 110) as its centre.
     */
    private static View ring(Dialog dialog) {
        return ((LinearLayout) dialog.findViewById(R.id.color_parent_view)).getChildAt(0);
    }

    @Test
    public void colourModeRingThenCentreSetsThePaintAndStopsTheCycling() {
        Dialog dialog = openColourMode();
        View ring = ring(dialog);
        // Left of the centre is half way round the ring, between blue and cyan.
        touch(ring, MotionEvent.ACTION_DOWN, 20, 110);
        // A second DOWN at the centre followed by an UP there applies the colour touched on the
        // ring, 0xFF0080FF, and closes the dialog.
        touch(ring, MotionEvent.ACTION_DOWN, 110, 110);
        touch(ring, MotionEvent.ACTION_UP, 110, 110);
        assertFalse(dialog.isShowing());
        assertEquals(0xFF0080FF, paint.paint.getColor());
        // A stroke after the pick keeps that colour, which shows that palette cycling has stopped.
        stroke(paint.drawingView, 60);
        assertEquals(0xFF0080FF, paint.paint.getColor());
    }

    @Test
    public void colourDialogRadiosSetAndClose() {
        Dialog dialog = openColourMode();
        View set = dialog.findViewById(R.id.btnColorPickerSetColor);
        View parent = dialog.findViewById(R.id.color_parent_view);
        dialog.findViewById(R.id.radio0).performClick();
        assertEquals(View.GONE, parent.getVisibility());
        assertEquals(View.GONE, set.getVisibility());
        dialog.findViewById(R.id.radio1).performClick();
        assertEquals(View.VISIBLE, parent.getVisibility());
        assertEquals(View.VISIBLE, set.getVisibility());

        // Above the centre is three quarters round, between green and yellow.
        View ring = ring(dialog);
        touch(ring, MotionEvent.ACTION_DOWN, 110, 20);
        touch(ring, MotionEvent.ACTION_DOWN, 110, 110);
        // Lifting on the ring rather than at the centre applies nothing, so the dialog stays open
        // and the paint stays red until Set is pressed.
        touch(ring, MotionEvent.ACTION_UP, 110, 20);
        assertTrue(dialog.isShowing());
        assertEquals(Color.RED, paint.paint.getColor());
        set.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0xFFBFFF00, paint.paint.getColor());

        paint.findViewById(R.id.btnColor).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Touching the ring and then pressing Close leaves the paint at the colour that was last
        // set.
        touch(ring(dialog), MotionEvent.ACTION_DOWN, 20, 110);
        dialog.findViewById(R.id.btnColorPickerClose).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0xFFBFFF00, paint.paint.getColor());
    }

    @Test
    public void rubberErasesToTheBackgroundWithAtLeastForty() {
        stroke(paint.drawingView, 60);
        paint.findViewById(R.id.btnBrush).performClick();
        // The rubber hides the panel and raises the default 7 px pen to 40 px.
        paint.findViewById(R.id.btnRubber).performClick();
        assertEquals(View.GONE, paint.compoLayout.getVisibility());
        assertEquals(40f, paint.paint.getStrokeWidth(), 0f);
        // A vertical rub at x 120 clears the red line there to alpha 0, while x 180 on the same
        // line keeps its paint.
        stroke(paint.drawingView, 120, 40, 120, 80);
        assertEquals(0, Color.alpha(pixel(120, 60)));
        assertTrue(Color.alpha(pixel(180, 60)) > 0);
        // The bitmap is transparent where it was erased, so the whole view is drawn into a new
        // bitmap to see what shows through: the 0xFF222222 background.
        Bitmap shown = Bitmap.createBitmap(paint.drawingView.getWidth(),
                paint.drawingView.getHeight(), Bitmap.Config.ARGB_8888);
        paint.drawingView.draw(new Canvas(shown));
        assertEquals(0xFF222222, shown.getPixel(120, 60));

        // With the pen size set to 45 first, the rubber keeps 45 rather than dropping to 40.
        seekBar().setProgress(45);
        paint.findViewById(R.id.btnRubber).performClick();
        assertEquals(45f, paint.paint.getStrokeWidth(), 0f);
    }

    @Test
    public void wipeClearsTheCanvasAtTheTurnThenRestoresTheTool() {
        stroke(paint.drawingView, 60);
        View wipe = paint.findViewById(R.id.btnWipe);
        wipe.performClick();
        // Wipe disables its own button and drops the mask filter at once.
        assertFalse(wipe.isEnabled());
        assertNull(paint.paint.getMaskFilter());
        // At 400 ms the bitmap is already cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, Color.alpha(pixel(120, 65)));
        // By 800 ms the button is enabled again, wiperView is INVISIBLE and the blur filter of the
        // default brush is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(wipe.isEnabled());
        assertEquals(View.INVISIBLE, paint.wiperView.getVisibility());
        assertTrue(paint.paint.getMaskFilter() instanceof BlurMaskFilter);
    }

    @Test
    public void undoRemovesTheLastStrokeOnly() {
        stroke(paint.drawingView, 60);
        stroke(paint.drawingView, 120);
        // Undo goes back to the state before the second stroke, so the first stroke remains.
        paint.findViewById(R.id.btnUndo).performClick();
        assertTrue(Color.alpha(pixel(120, 65)) > 0);
        assertEquals(0, Color.alpha(pixel(120, 125)));
        // A stroke drawn after an undo is undone in turn, not kept in the snapshot shown.
        stroke(paint.drawingView, 180);
        paint.findViewById(R.id.btnUndo).performClick();
        assertTrue(Color.alpha(pixel(120, 65)) > 0);
        assertEquals(0, Color.alpha(pixel(120, 185)));
    }

    @Test
    public void undoStepsBackThroughAtMostSixSnapshots() {
        for (int i = 0; i < 7; i++) {
            // Seven strokes at y 20, 55, 90, and so on up to 230.
            stroke(paint.drawingView, 20 + 35 * i);
        }
        View undo = paint.findViewById(R.id.btnUndo);
        undo.performClick();
        // One undo removes the stroke at 230 (pixel at 235) and keeps the one at 195 (pixel at
        // 200).
        assertEquals(0, Color.alpha(pixel(120, 235)));
        assertTrue(Color.alpha(pixel(120, 200)) > 0);
        for (int i = 0; i < 9; i++) {
            undo.performClick();
        }
        // Ten undos in all remove only the five strokes from 230 down to 90. The strokes at 20 and
        // 55 stay, and the extra clicks change nothing.
        assertTrue(Color.alpha(pixel(120, 25)) > 0);
        assertTrue(Color.alpha(pixel(120, 60)) > 0);
        assertEquals(0, Color.alpha(pixel(120, 95)));
    }
}
