/*
 * Background save job. It compresses the bitmap to JPEG at quality 100 in memory and writes it
 * under a name ending in the current time in milliseconds. It then signals success or failure
 * through the saver's handlers.
 */
package com.kk.flowpaint;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.Date;

class SaveImageTask implements Runnable {
	final ImageSaver saver;
	private final Bitmap bitmap;

	SaveImageTask(ImageSaver saver, Bitmap bitmap) {
		this.saver = saver;
		this.bitmap = bitmap;
	}

	public void run() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			String fileName = "Flow_paint_" + new Date().getTime();
			saver.writeToGallery(baos, fileName);
			saver.successHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			Log.v("hair Styler", "Exception " + e);
			saver.failureHandler.sendEmptyMessage(0);
		}
	}
}
