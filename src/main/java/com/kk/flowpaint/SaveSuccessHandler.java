/*
 * Hides the progress dialog and confirms the save. It then opens a share dialog for the saved
 * image.
 */
package com.kk.flowpaint;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SaveSuccessHandler extends Handler {
	final ImageSaver saver;

	SaveSuccessHandler(ImageSaver saver) {
		super();
		this.saver = saver;
	}

	public void dispatchMessage(Message msg) {
		saver.dialog.hide();
		Toast.makeText(saver.context, "File Saved.", Toast.LENGTH_SHORT)
				.show();

		// Only a non-empty path set by writeToGallery opens the share dialog.
		if (saver.imgPath != null && saver.imgPath.length() > 0) {
			ShareDialog shareDialog = new ShareDialog(saver.context,
					saver.img, saver.imgPath);
			shareDialog.show();
		}
	}
}
