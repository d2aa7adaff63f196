/*
 * Sends every message dispatched to this Handler, even a posted Runnable, which is then never run,
 * to FingerPaint's showInterstitial.
 */
package com.kk.flowpaint;

import android.os.Handler;
import android.os.Message;

class InterstitialHandler extends Handler
{
    final FingerPaint activity;

    InterstitialHandler(final FingerPaint activity) {
        this.activity = activity;
    }

    /**
     * Every message, whatever it contains, triggers showInterstitial.
     */
    public void dispatchMessage(final Message msg) {
        activity.showInterstitial();
    }
}
