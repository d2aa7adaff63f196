/*
 * Splash screen. After 1.5 s SplashHandler posts to startHandler, which opens FingerPaint and
 * finishes this activity. onDestroy removes pending message 0 from both handlers, so a splash
 * closed early does not launch the main screen.
 */
package com.kk.flowpaint;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class SplashActivity extends Activity {

	ImageView logoView;

	Handler splashHandler = new SplashHandler(this),
			startHandler = new LaunchHandler(this);
	private int state = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		logoView = (ImageView) findViewById(R.id.imgLogo);

		splashHandler.sendEmptyMessageDelayed(0, 1500);

	}

	@Override
	protected void onDestroy() {
		splashHandler.removeMessages(0);
		startHandler.removeMessages(0);
		super.onDestroy();
	}

}
