/*
 * Saves a bitmap as a JPEG in a Flow_paint folder under external storage and registers it with the
 * media store. saveBitmap shows a progress dialog and starts SaveImageTask on a new thread. That
 * task compresses the bitmap and calls writeToGallery. The two handlers report the outcome on the
 * looper of the thread that built this object, and both hide the dialog. imgPath and img stay set
 * for SaveSuccessHandler to open the share dialog.
 */
package com.kk.flowpaint;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {

	Context context;
	/**
	 * Read once, when the saver is constructed.
	 */
	String folderPath = Environment.getExternalStorageDirectory().toString();
	Handler successHandler = new SaveSuccessHandler(this),
			failureHandler = new SaveFailureHandler(this);

	public ImageSaver(Context context) {
		this.context = context;

	}

	ProgressDialog dialog;

	String imgPath;
	Bitmap img;

	final void writeToGallery(ByteArrayOutputStream baos, String fileName)
			throws IOException {
		// Byte count taken before writing; it is stored as the media row's _size.
		int imageSize = baos.size();

		String galleryPath = folderPath + "/Flow_paint";

		File file = new File(galleryPath);
		if (!file.exists()) {
			// Creates any missing parent folders; the result is not checked, so a failure surfaces
			// when the file is created.
			file.mkdirs();
		}

		imgPath = folderPath + "/Flow_paint/" + fileName + ".jpg";

		File f = new File(imgPath);
		// If the file already exists, createNewFile returns false and the stream below overwrites
		// it.
		f.createNewFile();
		OutputStream outF = new FileOutputStream(f);
		try {
			outF.write(baos.toByteArray());
			outF.flush();
		} finally {
			// Closed in finally, so the handle is released even if the write or flush throws.
			outF.close();
		}

		ContentValues image = new ContentValues();

		image.put(Media.TITLE, fileName);
		image.put(Media.DISPLAY_NAME, fileName);
		image.put(Media.DESCRIPTION, fileName + "Flow paint application");
		image.put(Media.DATE_ADDED, fileName);
		image.put(Media.DATE_TAKEN, fileName);
		image.put(Media.DATE_MODIFIED, fileName);
		image.put(Media.MIME_TYPE, "image/jpg");
		image.put(Media.ORIENTATION, 0);
		File parent = new File(folderPath + "/Flow_paint", fileName + ".jpg").getParentFile();
		String path = parent.toString().toLowerCase();
		String name = parent.getName().toLowerCase();
		// The bucket is keyed by the hash of the lowercased folder path and named after the
		// lowercased folder, flow_paint.
		image.put(Media.BUCKET_ID, path.hashCode());
		image.put(Media.BUCKET_DISPLAY_NAME, name);
		image.put("_size", imageSize);
		image.put(Media.DATA, f.getAbsolutePath());

		// Any failure here throws back to SaveImageTask, which reports it through the failure
		// handler.
		context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, image);

	}

	public void saveBitmap(Bitmap bitmap) {
		// Kept so SaveSuccessHandler can preview the same bitmap.
		this.img = bitmap;
		dialog = new ProgressDialog(context);

		dialog.setMessage("Image Saving...");
		dialog.show();
		new Thread(new SaveImageTask(this, bitmap)).start();
	}

}
