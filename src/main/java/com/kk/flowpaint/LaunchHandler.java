/*
 * Ignores the message content. It opens FingerPaint and finishes the splash, so back does not
 * return to it.
 */
package com.kk.flowpaint;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LaunchHandler extends Handler {
	final SplashActivity activity;

	LaunchHandler(SplashActivity activity) {
		super();
		this.activity = activity;
	}

	public void dispatchMessage(Message msg) {
		Intent intent = new Intent(activity, FingerPaint.class);

		activity.startActivity(intent);

		activity.finish();
	}
}
