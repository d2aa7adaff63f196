/*
 * Forwards the delayed splash message to startHandler as message 0 with no further delay.
 */
package com.kk.flowpaint;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		super();
		this.activity = activity;
	}

	public void dispatchMessage(Message msg) {
		activity.startHandler.sendEmptyMessageDelayed(0, 0L);
	}
}
