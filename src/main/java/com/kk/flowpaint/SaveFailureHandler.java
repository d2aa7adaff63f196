/*
 * Hides the saver's progress dialog and shows a short failure toast after a save fails.
 */
package com.kk.flowpaint;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SaveFailureHandler extends Handler {
	final ImageSaver saver;

	SaveFailureHandler(ImageSaver saver) {
		super();
		this.saver = saver;
	}

	public void dispatchMessage(Message msg) {
		saver.dialog.hide();
		Toast.makeText(saver.context, "File Not Saved.", Toast.LENGTH_SHORT)
				.show();
	}
}
