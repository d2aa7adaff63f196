package com.kk.flowpaint;

import com.google.android.gms.ads.AdListener;

class AdClosedHandlerListener extends AdListener
{
    final FingerPaint activity;

    AdClosedHandlerListener(final FingerPaint activity) {
        super();
        this.activity=activity;
    }

    public void onAdClosed() {

        // Posts an empty message to interstitialHandler 70 seconds after the ad closes.
        activity.interstitialHandler.sendEmptyMessageDelayed(0, 70000L);
        super.onAdClosed();
    }
}
