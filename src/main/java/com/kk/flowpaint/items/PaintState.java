/*
 * Groups a Canvas, a Bitmap and a Path into one holder with plain getters and setters; it does not
 * link them, so callers must keep them consistent.
 */
package com.kk.flowpaint.items;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

public class PaintState {

	private Canvas canvas;
	private Bitmap bitmap;
	private Path path;

	public Canvas getCanvas(){
		return canvas;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}
	public void setPath(Path path) {
		this.path = path;
	}
	public Bitmap getBitmap() {
		return bitmap;
	}
	public Path getPath() {
		return path;
	}
}
