package com.kk.flowpaint;

import com.google.android.gms.ads.AdListener;

class AdClosedRetryListener extends AdListener
{
    final FingerPaint activity;

    AdClosedRetryListener(final FingerPaint activity) {
        super();
        this.activity=activity;
    }

    public void onAdClosed() {

        // Posts an empty message to interstitialHandler 70 seconds after the ad closes.
        activity.interstitialHandler.sendEmptyMessageDelayed(0, 70000L);
        super.onAdClosed();
    }
}
