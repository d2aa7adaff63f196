/*
 * Finger-painting surface: touches build a smoothed Path that is drawn live over an offscreen
 * bitmap, and on release the path is painted into that bitmap with the activity's paint, plus
 * glowPaint when glow is on. After each stroke a PaintState snapshot is added to history, which
 * undo steps back through. The bitmap, its canvas and the first history entry are created in
 * onSizeChanged. clear() swaps in a fresh screen-sized bitmap and resets history to one blank
 * state. Stroke width, color and glow live on the activity and are shared with
 * StrokeWidthListener.
 */
package com.kk.flowpaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.kk.flowpaint.items.PaintState;

import java.util.ArrayList;
import java.util.Random;

public class DrawingView extends View {

	final FingerPaint activity;

	private Canvas canvas;
	Bitmap bitmap;
	private Path path;
	private Paint paint;
	/**
	 * PaintState snapshots, oldest first; after a stroke, the last entry matches the committed
	 * bitmap.
	 */
	private ArrayList history;
	private Context context;
	private int counter=0;
	private float pointX,pointY;
    private boolean circleMode=false;
    private int colorIndex=0;
    private int [] palette={Color.RED,Color.GREEN,
    		Color.BLUE,Color.MAGENTA,Color.CYAN,Color.YELLOW,Color.rgb(58, 1, 223),Color.rgb(255, 128, 0)};
    private Random random=new Random();
	public DrawingView(FingerPaint activity,Context context) {
        super(context);
        this.activity=activity;
        this.context=context;
        path = new Path();
        paint = new Paint(Paint.DITHER_FLAG);
        history = new ArrayList();
    }

	private void startStroke(float touchX, float touchY) {
		if(activity.brushMode){
		// In brush mode each stroke takes the next palette color; after eight strokes colorIndex
		// is 8, 8 % 8 == 0 resets it, and the cycle restarts at red.
		if(colorIndex%(palette.length)==0){
			colorIndex=0;
		}
		activity.paint.setColor(palette[colorIndex]);
			colorIndex++;
		}
		path.reset();
		path.moveTo(touchX, touchY);
		pointX = touchX;
		pointY = touchY;
	}

	private void continueStroke(float touchX, float touchY) {
		float dx = Math.abs(touchX - pointX);
		float dy = Math.abs(touchY - pointY);
		// Moves under 4 px on both axes are skipped. The previous point becomes the curve's
		// control point and the midpoint its end, which smooths the line.
		if (dx >= 4 || dy >= 4) {
			path.quadTo(pointX, pointY, (touchX + pointX) / 2,
					(touchY + pointY) / 2);
			pointX = touchX;
			pointY = touchY;
            if(circleMode){
                // Circle mode adds a circle with a radius of a quarter of the pen size at each
                // accepted point.
                path.addCircle(pointX,pointY, activity.penSize/4, Path.Direction.CW);
            }
		}

	}

	private void finishStroke() {
		// Commits the stroke into the bitmap, with glow on top when glow is on. The path is then
		// reset so onDraw stops drawing it live.
		path.lineTo(pointX, pointY);
		canvas.drawPath(path, activity.paint);
		if (activity.glowOn) {
			canvas.drawPath(path, activity.glowPaint);
		}
		path.reset();
	}

	public void clear() {
		path.reset();
			// Sized from the default display, not from the view as in onSizeChanged.
			bitmap = Bitmap.createBitmap(activity.getWindowManager()
					.getDefaultDisplay().getWidth(), activity
					.getWindowManager().getDefaultDisplay().getHeight(),
					Bitmap.Config.ARGB_8888);

			canvas = new Canvas(bitmap);
			invalidate();
		// History restarts with a single snapshot holding the blank bitmap and an empty path.
		history.clear();
		PaintState paintState = new PaintState();
		Bitmap bitmap1 = Bitmap.createBitmap(bitmap);
		paintState.setBitmap(bitmap1);
		paintState.setCanvas(new Canvas(bitmap1));
		paintState.setPath(new Path(path));
		history.add(paintState);

	}

	public void undo() {
		PaintState paintState;
		if (!history.isEmpty()) {
			if (history.size() != 1) {
				Log.v("FLOW====", String.valueOf(history.size()));
				// With exactly two entries, the older snapshot becomes the current bitmap, and
				// history is rebuilt to contain only that entry.
				if (history.size() == 2) {
					paintState = (PaintState) history.get(history.size() - 2);
					clear();
					history.clear();
					canvas=paintState.getCanvas();
					bitmap=paintState.getBitmap();
					path=paintState.getPath();
					canvas.drawPath(path, activity.paint);
					Bitmap bitmap1 = Bitmap.createBitmap(bitmap);
					paintState.setBitmap(bitmap1);
					paintState.setCanvas(new Canvas(bitmap1));
					paintState.setPath(new Path(path));
					history.add(paintState);
					path.reset();
					invalidate();
					activity.selectTool(activity.currentTool);
					return;
				} else {
					if (history.size() > 2) {
						// Reached only with more than two entries: the newest snapshot is dropped
						// and a copy of the one before it becomes the drawing surface.
						history.remove(history.size() - 1);
					}
						paintState = (PaintState) history.get(history.size() - 1);
						bitmap=Bitmap.createBitmap(paintState.getBitmap());
						canvas=new Canvas(bitmap);
						path=paintState.getPath();
						canvas.drawPath(path, activity.paint);
					path.reset();
					invalidate();
					Log.v("FLOW",String.valueOf(history.size()));
				}
			}
		}
		activity.selectTool(activity.currentTool);
	}

	protected void onDraw(Canvas canvas)

	{
		// Dark gray background first, then the committed bitmap, then the in-progress stroke on
		// top.
		canvas.drawColor(0xff222222);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.drawPath(path, activity.paint);
		if (activity.glowOn) {
			canvas.drawPath(path, activity.glowPaint);
		}
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new blank bitmap replaces the drawing on every size change, and a snapshot is appended
		// without clearing history.
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		PaintState paintState = new PaintState();
		Bitmap bitmap1 = Bitmap.createBitmap(bitmap);
		paintState.setBitmap(bitmap1);
		paintState.setCanvas(new Canvas(bitmap1));
		paintState.setPath(new Path(path));
		history.add(paintState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		PaintState paintState;
		switch (event.getAction()) {
		default:
			break;

		case MotionEvent.ACTION_DOWN:
			startStroke(x, y);
			invalidate();
			return true;

		case MotionEvent.ACTION_MOVE:
			continueStroke(x, y);
			invalidate();
			return true;

		case MotionEvent.ACTION_UP:
			finishStroke();
			invalidate();
			try {
				// keep at most six undo states
				if (history.size() == 6) {
					history.remove(0);
				}
				paintState = new PaintState();
				Bitmap bitmap1 = Bitmap.createBitmap(bitmap);
				paintState.setBitmap(bitmap1);
				paintState.setCanvas(new Canvas(bitmap1));
				// finishStroke has already reset the path, so this snapshot's path is empty and
				// undo's drawPath adds nothing.
				paintState.setPath(new Path(path));
				history.add(paintState);
			} catch (Exception e) {
			}
			return true;
		}
		return true;

	}
	public void setCircle(boolean mode){
		circleMode=mode;
	}

    /**
     * Writes activity.glowOn, which gates glowPaint here and in StrokeWidthListener.
     */
    public void setGlow(boolean mode){
        activity.glowOn=mode;
    }
}
