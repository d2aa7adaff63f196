/*
 * Activity base that only forwards onCreate and setContentView(View) to Activity, adding no
 * behaviour of its own.
 */
package com.kk.flowpaint;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(View view) {

		super.setContentView(view);
	}

}
